/*
 * Stores one audio-visual category per row, keyed by `audio_visuals_category_id` and grouped by
 * componentId.
 */
package com.quaderel.data.database.model.audiovisualcategories

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "audio_visuals_categories")
data class AudioVisualCategory(
    @PrimaryKey @ColumnInfo(name = "audio_visuals_category_id") val id: Int,
    val componentId: Int,
    val name: String?
)

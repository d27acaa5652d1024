package com.quaderel.data.database.model.interactivemap

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

/** An interactive map (a floor plan image) of a maps component. */
@Entity(tableName = "interactive_maps")
data class InteractiveMapEntity(
    @PrimaryKey @ColumnInfo(name = "interactive_map_id") val id: Int,
    val componentId: Int,
    val name: String?,
    val order: Int,
    @Embedded(prefix = "image_") val image: Attachment?
)

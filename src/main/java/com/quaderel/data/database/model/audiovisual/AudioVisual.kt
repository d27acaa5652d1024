package com.quaderel.data.database.model.audiovisual

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

/** An audio or video item of an audio-visual category. */
@Entity(tableName = "audio_visuals")
data class AudioVisual(
    @PrimaryKey @ColumnInfo(name = "audio_visual_id") val id: Int,
    val audioVisualsCategoryId: Int,
    val title: String?,
    val type: String?,
    val linkUrl: String?,
    @Embedded(prefix = "audio_visual_attachment_") val attachment: Attachment?
)

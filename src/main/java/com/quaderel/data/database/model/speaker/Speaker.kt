package com.quaderel.data.database.model.speaker

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

/** A speaker of a speakers component, as listed. */
@Entity(tableName = "speakers")
data class Speaker(
    @PrimaryKey @ColumnInfo(name = "speaker_id") val speakerId: String,
    val speakerComponentId: Int,
    val uuid: String?,
    val order: Int,
    val firstName: String?,
    val lastName: String?,
    @ColumnInfo(name = "vip") val isVip: Boolean,
    val position: String?,
    val company: String?,
    @Embedded(prefix = "attachment_") val attachment: Attachment?
)

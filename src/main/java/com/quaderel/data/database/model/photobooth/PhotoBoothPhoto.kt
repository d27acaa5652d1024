package com.quaderel.data.database.model.photobooth

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

/** A photo posted to a photo booth component, with the user's like and report state. */
@Entity(tableName = "photo_booth_photos")
data class PhotoBoothPhoto(
    @PrimaryKey @ColumnInfo(name = "photo_booth_photo_id") val id: Int,
    val userId: String?,
    val componentId: Int,
    val createdAtTimestamp: Long,
    val likesCounter: Int,
    @Embedded(prefix = "photo_booth_") val attachment: Attachment?,
    val isLiked: Boolean,
    val isReported: Boolean
)

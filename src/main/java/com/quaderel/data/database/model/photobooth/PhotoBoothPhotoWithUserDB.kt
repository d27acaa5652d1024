/*
 * Pairs a photo with the user whose id equals its userId; user is null when no user matches.
 */
package com.quaderel.data.database.model.photobooth

import androidx.room.Embedded
import androidx.room.Relation
import com.quaderel.data.database.model.user.User

data class PhotoBoothPhotoWithUserDB(
    @Embedded val photo: PhotoBoothPhoto,
    @Relation(parentColumn = "userId", entityColumn = "id") val user: User?
)

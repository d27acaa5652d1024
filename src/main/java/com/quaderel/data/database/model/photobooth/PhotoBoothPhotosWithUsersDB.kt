package com.quaderel.data.database.model.photobooth

import com.quaderel.data.database.model.user.User

/**
 * One page of photos and the users who took them.
 */
data class PhotoBoothPhotosWithUsersDB(
    val photoBoothPhotos: List<PhotoBoothPhoto>,
    val users: List<User>
) {
    val photos: List<PhotoBoothPhoto> get() = photoBoothPhotos
}

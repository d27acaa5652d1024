/*
 * Event, component and photo ids, plus the like state to set.
 */
package com.quaderel.domain.photobooth.model

data class UpdatePhotoIsLikedStatusDomainBody(
    val eventId: Int,
    val componentId: Int,
    val photoId: Int,
    val isLiked: Boolean
)

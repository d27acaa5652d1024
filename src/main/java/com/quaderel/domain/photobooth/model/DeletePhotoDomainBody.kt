/*
 * Ids naming the event, component and photo to delete.
 */
package com.quaderel.domain.photobooth.model

data class DeletePhotoDomainBody(
    val eventId: Int,
    val componentId: Int,
    val photoId: Int
)

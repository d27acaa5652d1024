/*
 * Ids naming the event, the photo-booth component and the attachment to add.
 */
package com.quaderel.domain.photobooth.model

data class AddPhotoDomainBody(
    val eventId: Int,
    val componentId: Int,
    val attachmentId: Int
)

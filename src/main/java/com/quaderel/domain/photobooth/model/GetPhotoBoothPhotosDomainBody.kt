/*
 * Event and component ids naming one photo booth's photo list.
 */
package com.quaderel.domain.photobooth.model

data class GetPhotoBoothPhotosDomainBody(
    val eventId: Int,
    val componentId: Int
)

/*
 * Page request; componentId comes before eventId, and pageId may be null.
 */
package com.quaderel.domain.photobooth.model

data class LoadPhotoBoothPhotosDomainBody(
    val componentId: Int,
    val eventId: Int,
    val pageId: Long?
)

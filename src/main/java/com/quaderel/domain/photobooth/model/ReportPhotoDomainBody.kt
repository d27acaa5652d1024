/*
 * Event, component and photo ids of the photo to report.
 */
package com.quaderel.domain.photobooth.model

data class ReportPhotoDomainBody(
    val eventId: Int,
    val componentId: Int,
    val photoId: Int
)

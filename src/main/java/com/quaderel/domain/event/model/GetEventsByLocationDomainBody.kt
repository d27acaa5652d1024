package com.quaderel.domain.event.model

/**
 * nextPageEventId is null for the first page.
 */
data class GetEventsByLocationDomainBody(
    val latitude: Double,
    val longitude: Double,
    val nextPageEventId: Int?
)

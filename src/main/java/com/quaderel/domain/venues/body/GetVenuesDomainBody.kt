/*
 * Request holding the event id and component id used to load venues.
 */
package com.quaderel.domain.venues.body

data class GetVenuesDomainBody(
    val eventId: Int,
    val componentId: Int
)

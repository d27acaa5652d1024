/*
 * Pairs a component id with the query text for a venue search.
 */
package com.quaderel.domain.venues.body

data class SearchVenuesDomainBody(
    val componentId: Int,
    val query: String
)

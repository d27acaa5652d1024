/*
 * Venue category of a component, with its sort order and venue count.
 */
package com.quaderel.domain.venues.model

data class VenuesCategoryWithCountDomainModel(
    val id: Int,
    val componentId: Int,
    val name: String,
    val order: Int,
    val venuesCount: Int
)

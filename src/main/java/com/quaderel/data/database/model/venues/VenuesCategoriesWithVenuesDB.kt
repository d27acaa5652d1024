package com.quaderel.data.database.model.venues

/**
 * A component's venue categories and the venues of all of them.
 */
data class VenuesCategoriesWithVenuesDB(
    val venuesCategories: List<VenuesCategoryDB>,
    val venues: List<Venue>
)

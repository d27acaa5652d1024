package com.quaderel.data.database.model.venues

import androidx.room.Embedded

/**
 * Holds a venue and its category embedded from one result row.
 */
data class VenueWithCategory(
    @Embedded val venue: Venue?,
    @Embedded val category: VenuesCategoryDB?
)

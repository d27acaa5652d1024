package com.quaderel.data.database.model.venues

import androidx.room.Embedded

/** A venues category with the number of its venues. */
data class VenuesCategoryWithCountDB(
    @Embedded val venuesCategory: VenuesCategoryDB,
    val venuesCount: Int
)

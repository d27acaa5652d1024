package com.quaderel.data.rest

import com.quaderel.data.database.model.venues.VenuesCategoriesWithVenuesDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.venues.VenuesCategoryResponse

/**
 * Maps [VenuesCategoryResponse] by using [RestResponseMapper].
 *
 * @property mapper does the mapping.
 */
class VenuesCategoriesWithVenuesMapping(
    private val mapper: RestResponseMapper
) : (List<VenuesCategoryResponse>) -> VenuesCategoriesWithVenuesDB {

    /**
     * A list of categories collapses into one VenuesCategoriesWithVenuesDB. The return type is
     * non-null, so an empty list must still give an object or an exception from the mapper.
     */
    override fun invoke(
        venuesCategoryResponses: List<VenuesCategoryResponse>
    ): VenuesCategoriesWithVenuesDB = mapVenuesCategoriesWithVenues(venuesCategoryResponses)

    /**
     * Maps [VenuesCategoryResponse] into [VenuesCategoriesWithVenuesDB].
     * @param venuesCategoryResponses contains the venue categories.
     * @return the [VenuesCategoriesWithVenuesDB].
     */
    fun mapVenuesCategoriesWithVenues(
        venuesCategoryResponses: List<VenuesCategoryResponse>
    ): VenuesCategoriesWithVenuesDB {
        // Venues are linked to their categories by the mapper. This class passes the list through
        // unchanged.
        return mapper.toVenuesCategoriesWithVenuesDB(venuesCategoryResponses)
    }
}

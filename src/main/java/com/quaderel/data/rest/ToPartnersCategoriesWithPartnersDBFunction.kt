/*
 * Converts a list of partner category responses into one
 * PartnersCategoriesWithPartnersAndContactPersonsDB, leaving all of the work to the injected
 * RestResponseMapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.partners.PartnersCategoriesWithPartnersAndContactPersonsDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.partners.PartnersCategoryResponse

class ToPartnersCategoriesWithPartnersDBFunction(
    private val mapper: RestResponseMapper
) : (List<PartnersCategoryResponse>) -> PartnersCategoriesWithPartnersAndContactPersonsDB {

    /**
     * Implements the function type so callers can use the instance as a lambda; it only forwards
     * to map.
     */
    override fun invoke(response: List<PartnersCategoryResponse>): PartnersCategoriesWithPartnersAndContactPersonsDB =
        map(response)

    fun map(response: List<PartnersCategoryResponse>): PartnersCategoriesWithPartnersAndContactPersonsDB =
        mapper.toPartnersCategoriesWithPartnersAndContactPersonsDB(response)
}

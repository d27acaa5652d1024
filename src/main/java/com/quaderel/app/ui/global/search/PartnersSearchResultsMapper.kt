/*
 * Converts partner domain models into search results, delegating the whole list to a single
 * UIMapper call.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.partners.model.PartnerDomainModel

class PartnersSearchResultsMapper(
    private val uiMapper: UIMapper
) : (List<PartnerDomainModel>) -> List<SearchResult> {

    /**
     * Function-type entry point that forwards to toPartnersSearchResults.
     */
    override fun invoke(partners: List<PartnerDomainModel>): List<SearchResult> =
        toPartnersSearchResults(partners)

    fun toPartnersSearchResults(partners: List<PartnerDomainModel>): List<SearchResult> {
        return uiMapper.toPartnersSearchResult(partners)
    }

}

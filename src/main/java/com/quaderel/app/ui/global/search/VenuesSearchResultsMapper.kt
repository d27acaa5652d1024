/*
 * Maps venue domain models to search results by delegating the whole list to UIMapper.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.venues.model.VenueDomainModel

class VenuesSearchResultsMapper(
    private val uiMapper: UIMapper
): (List<VenueDomainModel>) -> List<SearchResult> {

    /**
     * Function-call entry point that forwards unchanged to toVenuesSearchResults.
     */
    override fun invoke(
        venues: List<VenueDomainModel>
    ): List<SearchResult> = toVenuesSearchResults(venues)

    fun toVenuesSearchResults(
        venues: List<VenueDomainModel>
    ): List<SearchResult> {
        return uiMapper.toVenuesSearchResult(venues)
    }

}

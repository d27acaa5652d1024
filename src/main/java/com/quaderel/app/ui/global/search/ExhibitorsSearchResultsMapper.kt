/*
 * Maps exhibitor domain models to search results; the list goes to UIMapper in one call, so any
 * per-item handling lives there.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel

class ExhibitorsSearchResultsMapper(
    private val uiMapper: UIMapper
): (List<ExhibitorDomainModel>) -> List<SearchResult> {

    /**
     * Function-call entry point that forwards the list as is.
     */
    override fun invoke(
        exhibitors: List<ExhibitorDomainModel>
    ): List<SearchResult> = toExhibitorsSearchResults(exhibitors)

    fun toExhibitorsSearchResults(
        exhibitors: List<ExhibitorDomainModel>
    ): List<SearchResult> {
        return uiMapper.toExhibitorsSearchResult(exhibitors)
    }

}

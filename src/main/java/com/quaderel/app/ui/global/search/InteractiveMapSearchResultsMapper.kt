/*
 * Maps interactive map locations to search results by delegating the entire list to
 * UIMapper.toInteractiveMapSearchResult.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel

class InteractiveMapSearchResultsMapper(
    private val uiMapper: UIMapper
): (List<InteractiveMapLocationDomainModel>) -> List<SearchResult> {

    /**
     * Invoking the instance and calling toInteractiveMapSearchResults are equivalent; this one
     * only forwards, so changes belong in the other.
     */
    override fun invoke(
        locations: List<InteractiveMapLocationDomainModel>
    ): List<SearchResult> = toInteractiveMapSearchResults(locations)

    fun toInteractiveMapSearchResults(
        locations: List<InteractiveMapLocationDomainModel>
    ): List<SearchResult> = uiMapper.toInteractiveMapSearchResult(locations)

}

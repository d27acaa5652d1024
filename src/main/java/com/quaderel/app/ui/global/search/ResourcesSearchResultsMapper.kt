/*
 * Maps resource domain models to search results by handing the list to one UIMapper call.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.resources.ResourceDomainModel

class ResourcesSearchResultsMapper(
    private val uiMapper: UIMapper
): (List<ResourceDomainModel>) -> List<SearchResult> {

    /**
     * Forwards to toResourcesSearchResults so the object works as a function value with identical
     * output.
     */
    override fun invoke(resources: List<ResourceDomainModel>): List<SearchResult> {
        return toResourcesSearchResults(resources)
    }

    fun toResourcesSearchResults(resources: List<ResourceDomainModel>): List<SearchResult> {
        return uiMapper.toResourceSearchResult(resources)
    }

}

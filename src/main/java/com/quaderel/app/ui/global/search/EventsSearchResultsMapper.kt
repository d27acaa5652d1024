/*
 * Converts event domain models into search results by delegating the whole list to UIMapper.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.event.model.EventDomainModel

class EventsSearchResultsMapper(
    private val uiMapper: UIMapper
): (List<EventDomainModel>) -> List<SearchResult> {

    /**
     * Lets the mapper be used as a plain function, forwarding the list unchanged.
     */
    override fun invoke(list: List<EventDomainModel>): List<SearchResult> {
        return toEventsSearchResults(list)
    }

    fun toEventsSearchResults(list: List<EventDomainModel>): List<SearchResult> {
        return uiMapper.toEventsSearchResult(list)
    }

}

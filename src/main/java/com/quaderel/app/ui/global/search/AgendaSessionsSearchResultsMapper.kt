/*
 * Maps agenda sessions to search results by passing the entire list to one UIMapper call.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.agenda.AgendaSessionDomainModel

class AgendaSessionsSearchResultsMapper(
    private val uiMapper: UIMapper
): (List<AgendaSessionDomainModel>) -> List<SearchResult> {

    /**
     * Function-call syntax routes here, so invoking the object and calling toSessionsSearchResults
     * give the same result.
     */
    override fun invoke(
        sessions: List<AgendaSessionDomainModel>
    ): List<SearchResult> = toSessionsSearchResults(sessions)

    fun toSessionsSearchResults(
        sessions: List<AgendaSessionDomainModel>
    ): List<SearchResult> {
        return uiMapper.toSessionsSearchResult(sessions)
    }

}

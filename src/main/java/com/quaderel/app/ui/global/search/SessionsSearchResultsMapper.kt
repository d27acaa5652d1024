/*
 * Maps agenda sessions to search results through UIMapper.toSessionsSearchResult, the same call
 * AgendaSessionsSearchResultsMapper makes.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.agenda.AgendaSessionDomainModel

class SessionsSearchResultsMapper(
    private val uiMapper: UIMapper
): (List<AgendaSessionDomainModel>) -> List<SearchResult> {

    /**
     * Function-call entry point that forwards the list unchanged to toSessionsSearchResults.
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

/*
 * Turns ticket reservation items into UI search results by handing the entire list to
 * UIMapper.toTicketReservationSearchResult in a single call.
 */
package com.quaderel.app.ui.global.search

import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.tickets.model.TicketReservationSearchResultItem

class TicketReservationSearchResultsMapper(
    private val uiMapper: UIMapper
): (List<TicketReservationSearchResultItem>) -> List<SearchResult> {

    /**
     * Invoking the object forwards to toTicketReservationSearchResults, so it can be passed
     * wherever a list-to-results function is expected.
     */
    override fun invoke(
        ticketReservationSearchResults: List<TicketReservationSearchResultItem>
    ): List<SearchResult> = toTicketReservationSearchResults(ticketReservationSearchResults)

    fun toTicketReservationSearchResults(
        ticketReservationSearchResults: List<TicketReservationSearchResultItem>
    ): List<SearchResult> {
        return uiMapper.toTicketReservationSearchResult(ticketReservationSearchResults)
    }

}

package com.quaderel.domain.tickets.model

/**
 * A row of the ticket search results: a group title, or an event or session ticket reservation.
 */
sealed class TicketReservationSearchResultItem {
    data class Title(val title: String) : TicketReservationSearchResultItem()
    data class EventTicketReservation(val reservation: EventTicketReservationDomainModel) :
        TicketReservationSearchResultItem()
    data class AgendaSessionTicketReservation(val reservation: AgendaSessionTicketReservationDomainModel) :
        TicketReservationSearchResultItem()
}

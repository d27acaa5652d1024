/*
 * Ticket search results: events with their tickets and separate session reservations, flattened
 * into one list per reservation kind.
 */
package com.quaderel.domain.tickets.body

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventWithAllTicketsDomainModel

data class TicketReservationsSearchResultsDomainBody(
    val events: List<EventWithAllTicketsDomainModel>,
    val agendaSessions: List<AgendaSessionTicketReservationDomainModel>
) {
    /**
     * Events whose eventTicket is null are dropped, so this can be shorter than events.
     */
    val eventTicketReservations: List<EventTicketReservationDomainModel>
        get() = events.mapNotNull { it.eventTicket }

    val agendaSessionTicketReservations: List<AgendaSessionTicketReservationDomainModel>
        get() = agendaSessions
}

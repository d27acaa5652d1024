package com.quaderel.domain.tickets.model

/**
 * An event with the user's ticket for it (null when only session tickets were bought) and the
 * session tickets.
 */
data class EventWithAllTicketsDomainModel(
    val eventDisplayData: EventDisplayDataDomainModel,
    val eventTicket: EventTicketReservationDomainModel?,
    val ticketSessions: List<AgendaSessionTicketReservationDomainModel>
) {
    val event: EventDisplayDataDomainModel
        get() = eventDisplayData

    val reservation: EventTicketReservationDomainModel?
        get() = eventTicket

    val sessionTickets: List<AgendaSessionTicketReservationDomainModel>
        get() = ticketSessions
}

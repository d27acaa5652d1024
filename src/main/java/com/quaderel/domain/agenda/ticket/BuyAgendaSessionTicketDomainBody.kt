/*
 * Names the ticket to buy for one agenda session by event, component, session and ticket ids.
 */
package com.quaderel.domain.agenda.ticket

data class BuyAgendaSessionTicketDomainBody(
    val eventId: Int,
    val agendaComponentId: Int,
    val agendaSessionId: Int,
    val ticketId: Int
)

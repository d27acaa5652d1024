package com.quaderel.domain.tickets.body

import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventWithAllTicketsDomainModel

data class TicketReservationsSearchResultsDomainBody(
    val events: List<EventWithAllTicketsDomainModel>,
    val agendaSessions: List<AgendaSessionTicketReservationDomainModel>
)

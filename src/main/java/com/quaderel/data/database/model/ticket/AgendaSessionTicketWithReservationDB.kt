package com.quaderel.data.database.model.ticket

import com.quaderel.data.database.model.session.SessionTicket

/**
 * A bought session ticket with its reservation.
 */
data class AgendaSessionTicketWithReservationDB(
    val agendaSessionTicketDB: SessionTicket,
    val agendaSessionTicketReservation: AgendaSessionTicketReservationDB
)

package com.quaderel.domain.tickets.model

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import java.io.Serializable

/**
 * The user's ticket for a session: code is the reservation token the QR code carries, subname the
 * ticket class.
 */
data class AgendaSessionTicketReservationDomainModel(
    val id: Int,
    val code: String,
    val subname: String,
    val event: EventDisplayDataDomainModel,
    val session: AgendaSessionDomainModel
) : Serializable {
    val agendaSession: AgendaSessionDomainModel
        get() = session
}

/*
 * A session ticket reservation with its session and event; being Serializable, every field type
 * must be serializable too, or writing it fails at runtime.
 */
package com.quaderel.domain.tickets.model

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import java.io.Serializable

data class AgendaSessionTicketReservationDomainModel(
    val reservationId: Int,
    val reservationToken: String,
    val eventId: Int,
    val agendaSession: AgendaSessionDomainModel,
    val ticketName: String,
    val event: EventDisplayDataDomainModel
) : Serializable {
    /**
     * id, code, subname and session only alias constructor fields, so equals and copy ignore them.
     */
    val id: Int
        get() = reservationId

    val code: String
        get() = reservationToken

    val subname: String
        get() = ticketName

    val session: AgendaSessionDomainModel
        get() = agendaSession
}

/*
 * One reservation of an agenda session ticket, with its id and token, the display data of both the
 * event and the session, and the ticket itself. Every nested object is typed non-null.
 */
package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.agenda.AgendaSessionDisplayDataResponse
import com.quaderel.data.rest.model.event.EventDisplayDataResponse

data class AgendaSessionTicketReservationResponse(
    @SerializedName("reservationId") val reservationId: Int,
    @SerializedName("reservationToken") val reservationToken: String,
    @SerializedName("eventDisplayData") val eventDisplayData: EventDisplayDataResponse,
    @SerializedName("agendaSessionDisplayData") val agendaSessionDisplayData: AgendaSessionDisplayDataResponse,
    @SerializedName("agendaSessionTicket") val agendaSessionTicket: AgendaSessionTicketResponse
)

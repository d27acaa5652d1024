/*
 * One event ticket reservation with an id, a token, the event display data, and a ticket that
 * carries only its name.
 */
package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.event.EventDisplayDataResponse

data class EventTicketReservationResponse(
    @SerializedName("reservationId") val reservationId: Int,
    @SerializedName("reservationToken") val reservationToken: String,
    @SerializedName("eventDisplayData") val eventDisplayData: EventDisplayDataResponse,
    @SerializedName("eventTicket") val eventTicket: EventTicketResponse
)

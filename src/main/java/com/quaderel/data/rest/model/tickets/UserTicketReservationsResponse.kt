/*
 * Reservations split into event ticket reservations and agenda session reservations, the latter
 * under the agendaSessionTickets key.
 */
package com.quaderel.data.rest.model.tickets

import com.google.gson.annotations.SerializedName

data class UserTicketReservationsResponse(
    @SerializedName("eventTicketReservations") val eventTicketReservations: List<EventTicketReservationResponse>,
    @SerializedName("agendaSessionTickets") val agendaSessionTickets: List<AgendaSessionTicketReservationResponse>
)

package com.quaderel.domain.tickets.model

import java.io.Serializable

data class EventTicketReservationDomainModel(
    val reservationId: Int,
    val reservationToken: String,
    val name: String
) : Serializable {
    val id: Int get() = reservationId
}

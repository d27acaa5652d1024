package com.quaderel.domain.tickets.model

data class EventTicketReservationDomainModel(
    val reservationId: Int,
    val reservationToken: String,
    val name: String
)

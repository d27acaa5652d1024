/*
 * An event ticket reservation; id, code and subname only alias reservationId, reservationToken and
 * name and stay outside equals.
 */
package com.quaderel.domain.tickets.model

import java.io.Serializable

data class EventTicketReservationDomainModel(
    val reservationId: Int,
    val reservationToken: String,
    val name: String,
    val event: EventDisplayDataDomainModel
) : Serializable {
    val id: Int
        get() = reservationId

    val code: String
        get() = reservationToken

    val subname: String
        get() = name
}

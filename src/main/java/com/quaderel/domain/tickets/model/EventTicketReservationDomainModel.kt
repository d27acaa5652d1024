package com.quaderel.domain.tickets.model

import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import java.io.Serializable

/**
 * The user's ticket for an event: code is the reservation token the QR code carries, name the
 * ticket class.
 */
data class EventTicketReservationDomainModel(
    val id: Int,
    val code: String,
    val name: String,
    val event: EventDisplayDataDomainModel
) : Serializable {
    val subname: String
        get() = name
}

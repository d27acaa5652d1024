package com.quaderel.domain.agenda

import java.io.Serializable

/**
 * A ticket class of a session: how many are left and how many the user holds.
 */
data class AgendaSessionAvailabilityDomainModel(
    val id: Int,
    val availableCount: Int,
    val purchasedCount: Int
) : Serializable {
    val ticketClassId: Int
        get() = id

    val seatsLeft: Int
        get() = availableCount

    val reservedCount: Int
        get() = purchasedCount
}

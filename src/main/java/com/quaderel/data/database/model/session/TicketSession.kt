package com.quaderel.data.database.model.session

import androidx.room.Embedded

/** The session a ticket reservation is for. */
data class TicketSession(
    val id: Int,
    val agendaComponentId: Int,
    val eventId: Int,
    val name: String?,
    val startTimestamp: Long,
    val endTimestamp: Long,
    @Embedded(prefix = "place_") val location: SessionLocation?
)

package com.quaderel.data.database.model.ticket

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.event.EventDisplayDB

/** The user's reservation of an event (entrance) ticket. */
@Entity(tableName = "event_ticket_reservations")
data class EventTicketReservationDB(
    @PrimaryKey @ColumnInfo(name = "event_ticket_reservation_id") val id: Int,
    @Embedded(prefix = "event_") val event: EventDisplayDB?,
    val ticketName: String?,
    val reservationToken: String?
)

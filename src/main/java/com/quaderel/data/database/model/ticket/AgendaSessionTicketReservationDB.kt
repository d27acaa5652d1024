package com.quaderel.data.database.model.ticket

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.event.EventDisplayDB
import com.quaderel.data.database.model.session.TicketSession

/** The user's reservation of a session ticket. */
@Entity(tableName = "agenda_session_ticket_reservations")
data class AgendaSessionTicketReservationDB(
    @PrimaryKey @ColumnInfo(name = "agenda_session_ticket_reservation_id") val id: Int,
    @Embedded(prefix = "event_") val eventDisplay: EventDisplayDB?,
    @Embedded(prefix = "session_") val ticketSession: TicketSession?,
    val ticketName: String?,
    val reservationToken: String?
)

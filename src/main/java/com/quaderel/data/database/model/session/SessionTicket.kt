package com.quaderel.data.database.model.session

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A ticket that can be reserved for an agenda session. */
@Entity(tableName = "session_tickets")
data class SessionTicket(
    @PrimaryKey @ColumnInfo(name = "session_ticket_id") val sessionTicketId: Int,
    val agendaSessionId: Int,
    val name: String?,
    val description: String?,
    val price: Int,
    val quantity: Int,
    val ticketsLeft: Int,
    val currency: String?
)

package com.quaderel.data.database.model.attendance

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The latest schedule change of a session made on this device ("insert" or "delete"), kept until
 * the server has it.
 */
@Entity(tableName = "sessions_attendances")
data class SessionAttendance(
    @PrimaryKey val agendaSessionId: Int,
    val actionType: String?,
    val eventId: Int,
    val updatedAt: String?,
    val userId: String?
)

package com.quaderel.domain.agenda.assembly

/**
 * One change of the user's schedule: command is "insert" or "delete", stamped with the ISO time it
 * was made, so the server can order offline changes.
 */
data class SessionAttendanceDomainModel(
    val command: String,
    val sessionId: Int,
    val timestampIsoString: String
)

package com.quaderel.domain.agenda.assembly

/** One change to the user's schedule: `command` is "insert" or "delete" for the session. */
data class SessionAttendanceDomainModel(
    val command: String,
    val sessionId: Int,
    val timestampIsoString: String
)

/*
 * Builds attendance change records for a session: "insert" adds the session and "delete" removes
 * it. The timestamp string is passed through unchanged.
 */
package com.quaderel.domain.agenda.myschedule

import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel

object SessionAttendanceUtils {

    /**
     * Marks the session as attended from the given timestamp.
     */
    fun createAdditionSessionAttendance(sessionId: Int, timestamp: String): SessionAttendanceDomainModel {
        return SessionAttendanceDomainModel(
            command = "insert",
            sessionId = sessionId,
            timestampIsoString = timestamp
        )
    }

    /**
     * Same shape as the insert record; only the command differs.
     */
    fun createRemovalSessionAttendance(sessionId: Int, timestamp: String): SessionAttendanceDomainModel {
        return SessionAttendanceDomainModel(
            command = "delete",
            sessionId = sessionId,
            timestampIsoString = timestamp
        )
    }

}

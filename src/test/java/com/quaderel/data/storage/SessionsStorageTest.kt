package com.quaderel.data.storage

import com.quaderel.data.storage.agenda.SessionsStorage
import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel
import com.quaderel.domain.agenda.myschedule.body.ChangeMyScheduleDomainBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Schedule changes made on the device wait in the database until they are sent. */
@RunWith(RobolectricTestRunner::class)
class SessionsStorageTest {

    private val stack = ServerStack()
    private val db = stack.database

    private val sessions = SessionsStorage(
        stack.context, db.componentDao(), stack.settings, db.sessionDao(), db.eventDayDao(), db.sessionAttachmentDao(),
        db.sessionAttendanceDao(), db.sessionTicketDao(), db.agendaSessionTicketReservationDao(), db.sessionSpeakerJoinDao(),
        db.sessionDiscussionDao(), db.mySessionDao(), db.speakerDao(), db.userDao(), stack.rest, db
    )

    @After
    fun stopServer() = stack.stop()

    @Test
    fun theLastChangeOfASessionWinsAndUnassignedChangesGetTheSignedInUser() {
        val changes = listOf(
            SessionAttendanceDomainModel("insert", 5, "2026-01-01T10:00:00Z"),
            SessionAttendanceDomainModel("insert", 6, "2026-01-01T10:01:00Z"),
            SessionAttendanceDomainModel("delete", 5, "2026-01-01T10:02:00Z")
        )

        val result = sessions.saveAttendancesAndChangeMyScheduleLocally(ChangeMyScheduleDomainBody(null, 1, changes)).blockingGet()
        sessions.assignUnassignedSessionsAttendances("u1").blockingAwait()

        assertEquals(listOf(true, true, false), result.map { it.isAdded })
        assertEquals(
            mapOf(5 to "delete", 6 to "insert"),
            sessions.getSessionsAttendancesFromEvent(1).blockingGet().associate { it.sessionId to it.command }
        )
        assertEquals(setOf("u1"), db.sessionAttendanceDao().getAttendancesFromEvent(1).map { it.userId }.toSet())
    }
}

/*
 * Tests the agenda storage pair over ServerStack: GeneralScheduleStorage loads an agenda component
 * from the server and observes it day by day, while SessionsStorage answers the per-session,
 * per-speaker and per-event queries and keeps schedule changes made on the device. Both are built
 * on the same database, so what one loads the other can read. The agenda component comes from
 * first loading event 1 with EventsStorage, which also stores the component row the later queries
 * use. Attendance changes are checked through the storage and straight through the DAO.
 */
package com.quaderel.data.storage

import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.storage.agenda.GeneralScheduleStorage
import com.quaderel.data.storage.agenda.SessionsStorage
import com.quaderel.data.storage.events.EventsStorage
import com.quaderel.domain.agenda.generalschedule.body.LoadAgendaComponentDomainBody
import com.quaderel.domain.agenda.generalschedule.body.ObserveAgendaComponentsDomainBody
import com.quaderel.domain.agenda.generalschedule.body.ObserveAgendaSessionsDomainBody
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.event.model.LoadEventDomainBody
import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel
import com.quaderel.domain.agenda.myschedule.body.ChangeMyScheduleDomainBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    private val schedule = GeneralScheduleStorage(
        stack.context, db, stack.settings, stack.rest, db.componentDao(), db.sessionDao(), db.eventDayDao(),
        db.sessionTicketDao(), db.sessionSpeakerJoinDao(), db.speakerDao(), db.sessionAttachmentDao()
    )

    @After
    fun stopServer() = stack.stop()

    /**
     * Builds a throwaway EventsStorage, loads event 1 with its components and picks the first of
     * type AgendaComponent; the !! fails the test at once if the components list is null.
     */
    private fun agendaComponent() = EventsStorage(db, db.eventDao(), db.componentDao(), db.userTagDao(), db.eventDayDao(), stack.rest)
        .loadEventWithComponents(LoadEventDomainBody(1)).blockingGet().components!!.first { it.componentType == "AgendaComponent" }

    @Test
    fun aLoadedAgendaIsObservedDayByDayInTimeOrderAndFoundBySessionAndSpeaker() {
        val agenda = agendaComponent()
        // Before any agenda load the component counts as not loaded; the same check after
        // loadAgendaSessions must give true.
        assertFalse(sessions.isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody(agenda)).blockingGet())

        schedule.loadAgendaSessions(LoadAgendaComponentDomainBody(agenda)).blockingGet()

        assertTrue(sessions.isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody(agenda)).blockingGet())
        assertEquals(listOf(agenda.id), schedule.observeAgendaComponents(ObserveAgendaComponentsDomainBody(1)).blockingFirst().map { it.id })
        val days = schedule.observeAgendaSessions(ObserveAgendaSessionsDomainBody(1, agenda.id)).blockingFirst()
        // Days come in date order and sessions within a day in start order, so sessions 1 and 2
        // share the first day and session 3 falls on the second.
        assertEquals(listOf("2031-06-10" to listOf(1, 2), "2031-06-11" to listOf(3)), days.map { it.day.date to it.sessions.map { s -> s.id } })
        // Speaker "1" is linked to sessions 1 and 3 only, so session 2 is left out.
        assertEquals(listOf(1, 3), sessions.getSessionsForSpeakerFromDatabase("1").blockingGet().map { it.id })
        assertEquals(listOf(1, 2, 3), sessions.getSessionsFromEventFromDB(1).blockingGet().map { it.id })
        // Arguments are event 1, the agenda component and session 2; blockingFirst takes the first
        // emission of the stream.
        val workshop = sessions.getSession(1, agenda.id, 2).blockingFirst()
        assertEquals("Mobile workshop", workshop.name)
        assertEquals(1, workshop.availabilities.size)
    }

    @Test
    fun aReloadedAgendaDropsTheSessionsTheServerNoLongerHas() {
        val agenda = agendaComponent()
        // Session 99 is written straight to the table and the server does not return it, so the
        // reload has to remove it rather than only upsert the sessions it receives.
        db.sessionDao().upsertAll(listOf(SessionDB(99, agenda.id, 1, "Gone", null, 0, 1, 0, null, null, false, false, null, null, null, 1, false, null)))

        schedule.loadAgendaSessions(LoadAgendaComponentDomainBody(agenda)).blockingGet()

        assertEquals(listOf(1, 2, 3), sessions.getSessionsFromEventFromDB(1).blockingGet().map { it.id })
    }

    @Test
    fun theLastChangeOfASessionWinsAndUnassignedChangesGetTheSignedInUser() {
        val changes = listOf(
            SessionAttendanceDomainModel("insert", 5, "2026-01-01T10:00:00Z"),
            SessionAttendanceDomainModel("insert", 6, "2026-01-01T10:01:00Z"),
            SessionAttendanceDomainModel("delete", 5, "2026-01-01T10:02:00Z")
        )

        // Three changes touch two sessions, with a null user; the result reports each change in
        // order, so insert, insert and delete give true, true and false.
        val result = sessions.saveAttendancesAndChangeMyScheduleLocally(ChangeMyScheduleDomainBody(null, 1, changes)).blockingGet()
        // Changes saved without a user are handed to u1; blockingAwait waits for the Completable
        // to finish.
        sessions.assignUnassignedSessionsAttendances("u1").blockingAwait()

        assertEquals(listOf(true, true, false), result.map { it.isAdded })
        // Session 5's later delete replaces its earlier insert, so one entry per session remains
        // and it carries the latest command.
        assertEquals(
            mapOf(5 to "delete", 6 to "insert"),
            sessions.getSessionsAttendancesFromEvent(1).blockingGet().associate { it.sessionId to it.command }
        )
        // Read straight from the DAO so the userId column is visible: every stored attendance must
        // now carry u1.
        assertEquals(setOf("u1"), db.sessionAttendanceDao().getAttendancesFromEvent(1).map { it.userId }.toSet())
    }
}

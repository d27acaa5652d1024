/*
 * Drives the session-selection use case end to end against in-memory fakes and checks which
 * backend calls each choice produces. One Sessions fake stands behind sending attendances, saving
 * them locally, buying tickets and deleting tickets, and it records every argument so the tests
 * can inspect the calls afterwards. The reminder fake collects the schedule updates handed to
 * reminders, and the authorized flag answers the authorization check. The assertions come straight
 * after test(), so the whole chain has to finish before execute returns.
 */
package com.quaderel.domain.agenda

import com.quaderel.domain.EVENT_ID
import com.quaderel.domain.FakeEvents
import com.quaderel.domain.FakeStorage
import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel
import com.quaderel.domain.agenda.attendance.SaveAttendancesAndChangeMyScheduleLocallyUseCase
import com.quaderel.domain.agenda.attendance.SendSessionsAttendancesUseCase
import com.quaderel.domain.agenda.factories.BuyAgendaSessionTicketUseCase
import com.quaderel.domain.agenda.factories.DeleteAgendaSessionTicketUseCase
import com.quaderel.domain.agenda.factories.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.agenda.factory.session.ChangeMyScheduleUseCase
import com.quaderel.domain.agenda.factory.session.UpdateRemindersForAgendaSessionsUseCase
import com.quaderel.domain.agenda.myschedule.body.ChangeMyScheduleDomainBody
import com.quaderel.domain.agenda.myschedule.model.ChangeMyScheduleDomainModel
import com.quaderel.domain.agenda.ticket.BuyAgendaSessionTicketDomainBody
import com.quaderel.domain.agenda.ticket.DeleteAgendaSessionTicketDomainBody
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionDomainBody
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.repository.storage.AuthorizationRepository
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository
import com.quaderel.domain.session
import com.quaderel.domain.testSchedulers
import com.quaderel.domain.unused
import com.quaderel.domain.withComponents
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Adding a session to or removing it from the user's schedule: free sessions and ticketed ones. */
class SessionSelectionTest {

    /**
     * Records each call to the four overridden operations; every other repository member is
     * delegated to unused().
     */
    private class Sessions : SessionsRepository by unused() {
        /**
         * When set, sendSessionsAttendances fails with this error and records nothing, so a test
         * can act as a lost connection or a rejecting server.
         */
        var sendError: Throwable? = null
        val sent = mutableListOf<SessionAttendanceDomainModel>()
        val storedLocally = mutableListOf<ChangeMyScheduleDomainBody>()
        val bought = mutableListOf<BuyAgendaSessionTicketDomainBody>()
        val ticketsDeleted = mutableListOf<DeleteAgendaSessionTicketDomainBody>()

        /**
         * Attendances are added to sent only on the success branch; the error branch leaves the
         * list untouched.
         */
        override fun sendSessionsAttendances(eventId: Int, attendances: List<SessionAttendanceDomainModel>) =
            sendError?.let { Single.error<List<ChangeMyScheduleDomainModel>>(it) }
                ?: Single.fromCallable { sent.addAll(attendances); updates(attendances) }

        /**
         * The !! throws inside the callable, so a body without attendances makes the Single fail
         * with a NullPointerException.
         */
        override fun saveAttendancesAndChangeMyScheduleLocally(argument: ChangeMyScheduleDomainBody) =
            Single.fromCallable { storedLocally.add(argument); updates(argument.attendances!!) }

        override fun buySessionTicket(domainBody: BuyAgendaSessionTicketDomainBody) = Single.fromCallable { bought.add(domainBody) }
        override fun deleteSessionTicket(domainBody: DeleteAgendaSessionTicketDomainBody) =
            Single.fromCallable { ticketsDeleted.add(domainBody) }

        /**
         * Echoes each attendance back as a schedule change. An "insert" command maps to true and
         * any other command to false, so session 11 inserted and then deleted gives (11, true) and
         * then (11, false).
         */
        private fun updates(attendances: List<SessionAttendanceDomainModel>) =
            attendances.map { ChangeMyScheduleDomainModel(it.sessionId, it.command == "insert") }
    }

    private val sessions = Sessions()
    /**
     * Updates passed to the reminder repository, in call order.
     */
    private val reminded = mutableListOf<ChangeMyScheduleDomainModel>()
    /**
     * Read on every isAuthorized call, so a test can flip it before selecting.
     */
    private var authorized = true

    /**
     * The same Sessions fake backs sending, local saving, buying and deleting, so one object sees
     * every outcome.
     */
    private val useCase = HandleAgendaSessionSelectionUseCase(
        FakeStorage(),
        object : AuthorizationRepository by unused() { override fun isAuthorized() = authorized },
        ChangeMyScheduleUseCase(
            testSchedulers,
            SendSessionsAttendancesUseCase(sessions, testSchedulers),
            SaveAttendancesAndChangeMyScheduleLocallyUseCase(sessions, testSchedulers),
            UpdateRemindersForAgendaSessionsUseCase(
                testSchedulers,
                GetCurrentEventUseCase(testSchedulers, FakeStorage(), FakeEvents(withComponents())),
                object : AgendaSessionReminderRepository by unused() {
                    override fun updateReminders(event: EventDomainModel,
                                                 mySessionUpdates: List<ChangeMyScheduleDomainModel>) {
                        // Fails the test if reminders are updated for any event other than the one
                        // resolved through FakeStorage and FakeEvents.
                        assertEquals(EVENT_ID, event.id)
                        reminded.addAll(mySessionUpdates)
                    }
                }
            )
        ),
        BuyAgendaSessionTicketUseCase(sessions, testSchedulers),
        DeleteAgendaSessionTicketUseCase(sessions, testSchedulers),
        testSchedulers
    )

    /**
     * Passes the session both as an id and as a whole object, together with the selected flag, and
     * returns a TestObserver for checking the emitted value or error.
     */
    private fun select(session: AgendaSessionDomainModel, selected: Boolean) =
        useCase.execute(HandleAgendaSessionSelectionDomainBody(EVENT_ID, session.id, session, selected)).test()

    /**
     * One seat class, given by its id, the seats still available and the seats already purchased.
     */
    private fun seats(id: Int, available: Int, purchased: Int) = AgendaSessionAvailabilityDomainModel(id, available, purchased)

    @Test
    fun choosingOrDroppingAFreeSessionSendsTheChangeAndUpdatesItsReminder() {
        select(session(11), true).assertValue(true)
        select(session(11), false).assertValue(true)

        // A free session goes through attendance sending: selecting it sends an insert and
        // dropping it sends a delete.
        assertEquals(listOf("insert" to 11, "delete" to 11), sessions.sent.map { it.command to it.sessionId })
        assertEquals(listOf(ChangeMyScheduleDomainModel(11, true), ChangeMyScheduleDomainModel(11, false)), reminded)
    }

    @Test
    fun withoutConnectionTheChangeIsStoredLocallyAndStillReminded() {
        // A NoInternetException from the send makes the use case fall back to the local save.
        sessions.sendError = RestApiException.NoInternetException

        select(session(11), true).assertValue(true)

        // The body saved locally carries the user id supplied by FakeStorage.
        assertEquals("user-1", sessions.storedLocally.single().userId)
        assertEquals(listOf(ChangeMyScheduleDomainModel(11, true)), reminded)
    }

    @Test
    fun aChangeTheServerRejectsIsNeitherStoredNorReminded() {
        // Unlike a missing connection, this error is passed straight through to the caller.
        sessions.sendError = RestApiException.ServerUnavailableException

        select(session(11), true).assertError(RestApiException.ServerUnavailableException)

        assertTrue(sessions.storedLocally.isEmpty())
        assertTrue(reminded.isEmpty())
    }

    @Test
    fun aTicketIsBoughtOfTheFirstUnpurchasedClassIfItHasSeatsLeft() {
        // Session 11 has class 1 already purchased and class 2 unpurchased with 3 seats, so class
        // 2 is bought. For session 12 the first unpurchased class, class 2, has 0 seats, so the
        // result is false and nothing is bought.
        select(session(11, 0L, seats(1, 5, 1), seats(2, 3, 0)), true).assertValue(true)
        select(session(12, 0L, seats(1, 5, 1), seats(2, 0, 0)), true).assertValue(false)

        assertEquals(listOf(BuyAgendaSessionTicketDomainBody(EVENT_ID, 3, 11, 2)), sessions.bought)
        // Ticketed sessions never send attendances.
        assertTrue(sessions.sent.isEmpty())
    }

    @Test
    fun droppingATicketedSessionDeletesItsTicket() {
        select(session(11, 0L, seats(2, 0, 0)), false).assertValue(true)

        // The deleted ticket names seat class 2, the class passed in.
        assertEquals(listOf(DeleteAgendaSessionTicketDomainBody(EVENT_ID, 3, 11, 2)), sessions.ticketsDeleted)
    }

    @Test
    fun ticketsNeedASignedInUser() {
        // With no signed-in user the selection fails with IllegalStateException before any
        // purchase is made.
        authorized = false

        select(session(11, 0L, seats(2, 3, 0)), true).assertError(IllegalStateException::class.java)

        assertTrue(sessions.bought.isEmpty())
    }
}

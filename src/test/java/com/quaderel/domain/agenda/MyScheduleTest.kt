/*
 * Tests the my-schedule use cases over fakes built with unused, all sharing one FakeStorage and
 * one SessionsRepository fake. mySessions is a BehaviorSubject the tests push session lists into,
 * stored holds the changes kept offline, sent collects what reaches sendSessionsAttendances, and
 * reminded records each updateReminders call as an event id with its changes. currentEvent reads
 * the stored event for EVENT_ID through FakeEvents, which the reminder paths need. The tests cover
 * merging sessions with meetings, a missing event, sending offline changes, loading the schedule
 * and refreshing meetings.
 */
package com.quaderel.domain.agenda

import com.quaderel.domain.DAY
import com.quaderel.domain.EVENT_ID
import com.quaderel.domain.FakeEvents
import com.quaderel.domain.FakeStorage
import com.quaderel.domain.agenda.assembly.AgendaBreakUseCase
import com.quaderel.domain.agenda.assembly.AgendaTrackUseCase
import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel
import com.quaderel.domain.agenda.factory.session.GetMyScheduleUseCase
import com.quaderel.domain.agenda.factory.session.LoadMyScheduleUseCase
import com.quaderel.domain.agenda.factory.session.SessionDetail
import com.quaderel.domain.agenda.factory.session.UpdateRemindersForAgendaSessionsUseCase
import com.quaderel.domain.agenda.myschedule.model.ChangeMyScheduleDomainModel
import com.quaderel.domain.agenda.myschedule.model.MyScheduleDomainItem
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingsFromEventDomainBody
import com.quaderel.domain.businessmatching.body.ObserveBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetings
import com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetingsFromEvent
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithMeetingsDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingStatusDomainModel
import com.quaderel.domain.component
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.LoadEventDomainBody
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository
import com.quaderel.domain.session
import com.quaderel.domain.testSchedulers
import com.quaderel.domain.unused
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.withComponents
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The user's own schedule: what it holds, and how its changes reach the server and the reminders. */
class MyScheduleTest {

    private val storage = FakeStorage()
    /**
     * A BehaviorSubject lets the test emit several lists after subscribing and see one schedule
     * per emission.
     */
    private val mySessions = BehaviorSubject.create<List<AgendaSessionDomainModel>>()
    private val stored = mutableListOf<SessionAttendanceDomainModel>()
    private val sent = mutableListOf<SessionAttendanceDomainModel>()
    private val reminded = mutableListOf<Pair<Int, List<ChangeMyScheduleDomainModel>>>()

    private val sessions = object : SessionsRepository by unused() {
        override fun observeMySessions(eventId: Int) = mySessions
        override fun getSessionsAttendancesFromEvent(eventId: Int) = Single.just(stored.toList())
        // Each sent change is answered as added for its session id, so the reminders get one true
        // entry per change.
        override fun sendSessionsAttendances(eventId: Int, attendances: List<SessionAttendanceDomainModel>) =
            Single.fromCallable { sent.addAll(attendances); attendances.map { ChangeMyScheduleDomainModel(it.sessionId, true) } }
        // The server's schedule is a single change marking session 4 as not added; the reminders
        // must receive it unchanged.
        override fun loadMySchedule(eventId: Int) = Single.just(listOf(ChangeMyScheduleDomainModel(4, false)))
    }
    private val reminders = object : AgendaSessionReminderRepository by unused() {
        override fun updateReminders(event: EventDomainModel, mySessionUpdates: List<ChangeMyScheduleDomainModel>) {
            reminded.add(event.id to mySessionUpdates)
        }
    }
    /**
     * withComponents builds an event with id EVENT_ID and no components, and FakeEvents returns it
     * only for that id, which matches FakeStorage's default.
     */
    private val currentEvent = GetCurrentEventUseCase(testSchedulers, storage, FakeEvents(withComponents()))

    /**
     * Both parties of a meeting are the same user; a null start leaves the end null too through
     * the safe call.
     */
    private fun meeting(id: Int, start: Long?): BusinessMatchingMeetingDomainModel {
        val user = UserDomainModel("u$id", "Ann", "Lee")
        return BusinessMatchingMeetingDomainModel(id, 5, 6, user, user, BusinessMatchingMeetingStatusDomainModel.Accepted,
            start, start?.plus(1_800_000), null, null, null)
    }

    @Test
    fun myScheduleHoldsChosenSessionsAndTimedMeetingsInStartOrder() {
        val meetings = object : BusinessMatchingRepository by unused() {
            override fun observeAcceptedMeetingsFromEvent(domainBody: ObserveBusinessMatchingMeetingsDomainBody) =
                Observable.just(listOf(BusinessMatchingDayWithMeetingsDomainModel(DAY, listOf(meeting(1, 2_000L), meeting(2, null)))))
        }
        // Subscribed before any emission; the meetings come from Observable.just, so the two
        // session lists below give two schedules.
        val schedule = SessionDetail(testSchedulers, storage, sessions, meetings).execute().test()

        // Sessions arrive out of order, 30 before 10; the first schedule must still run 1,000,
        // 2,000, 3,000, with the timed meeting in the middle.
        mySessions.onNext(listOf(session(30, 3_000L), session(10, 1_000L)))
        // Dropping session 10 leaves session 30 and the timed meeting; the meeting with a null
        // start appears in neither schedule.
        mySessions.onNext(listOf(session(30, 3_000L)))

        val (first, second) = schedule.values()
        assertEquals(listOf(1_000L, 2_000L, 3_000L), first.map { it.startTimestamp })
        assertEquals(MyScheduleDomainItem.BusinessMatchingMeeting(meeting(1, 2_000L)), first[1])
        assertEquals(listOf(2_000L, 3_000L), second.map { it.startTimestamp })
    }

    @Test(expected = IllegalStateException::class)
    fun myScheduleNeedsACurrentEvent() {
        // With no current event, execute itself throws before any stream is returned, and the
        // expected exception on the annotation catches it.
        storage.eventId = null
        GetMyScheduleUseCase(storage, sessions, testSchedulers).execute()
    }

    /**
     * Built once for the class from the same sessions fake and a reminder use case that reads the
     * event through currentEvent, so both runs in the test share all recorded lists.
     */
    private val sendStored = AgendaTrackUseCase(
        testSchedulers, AgendaBreakUseCase(testSchedulers, sessions), storage, sessions,
        UpdateRemindersForAgendaSessionsUseCase(testSchedulers, currentEvent, reminders)
    )

    @Test
    fun changesStoredOfflineAreSentAndReminded() {
        sendStored.execute().test().assertValue(true)
        // With nothing stored, a run still emits true but sends no request and updates no
        // reminders.
        assertEquals(emptyList<Any>(), sent + reminded)

        stored.add(SessionAttendanceDomainModel("insert", 8, "2024-06-10T10:00:00.000Z"))

        sendStored.execute().test().assertValue(true)

        assertEquals(stored, sent)
        // The reminders get the server's answer, session 8 added, not the stored insert itself.
        assertEquals(listOf(EVENT_ID to listOf(ChangeMyScheduleDomainModel(8, true))), reminded)
    }

    @Test
    fun loadingMyScheduleUpdatesTheRemindersOfTheCurrentEvent() {
        // The change from loadMySchedule goes to the reminders of the current event exactly once.
        LoadMyScheduleUseCase(sessions, currentEvent, reminders, testSchedulers).execute().test().assertValue(true)

        assertEquals(listOf(EVENT_ID to listOf(ChangeMyScheduleDomainModel(4, false))), reminded)
    }

    @Test
    fun refreshingMeetingsOfAnEventWithoutBusinessMatchingSucceeds() {
        // My schedule refreshes the event's meetings when it opens: this event has only an agenda
        val events = object : FakeEvents() {
            // Only this call is overridden; the loaded event has one default agenda component and
            // no business matching component.
            override fun loadEventWithComponents(domainBody: LoadEventDomainBody) = Single.just(withComponents(component(1, "AgendaComponent", true)))
        }
        // Any call to the unused() repositories throws an AssertionError; the test expects the
        // refresh to end with true for an event without a business matching component.
        val meetings = LoadBusinessMatchingMeetings(unused(), unused(), currentEvent, testSchedulers)
        LoadBusinessMatchingMeetingsFromEvent(events, unused(), meetings, testSchedulers)
            .execute(LoadBusinessMatchingMeetingsFromEventDomainBody(EVENT_ID)).test().assertValue(true)
    }
}

/*
 * Runs BusinessMatchingStorage on the database, REST client and settings of a ServerStack. The
 * order of steps matters. Event 1 is loaded through EventsStorage so its components are stored,
 * then the user signs in, and sessions for component 25 are loaded before any meetings. Meeting 1
 * is then accepted, and both observe queries group both meetings under the sessions' day. Finally
 * the other party deletes it on the server, and the next load marks it not accepted and drops it
 * from the day view.
 */
package com.quaderel.data.storage

import com.quaderel.data.storage.businessmatching.BusinessMatchingStorage
import com.quaderel.data.storage.events.EventsStorage
import com.quaderel.domain.businessmatching.body.AcceptBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.DeleteBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.GetBusinessMatchingComponentForMeetingDomainBody
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingSessionsDomainBody
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.body.ObserveBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.body.ObserveEventDaysWithBMSessionsDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingStatusDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel
import com.quaderel.domain.event.model.LoadEventDomainBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Business-matching meetings: kept as the server has them, with the reminder changes a load brings. */
@RunWith(RobolectricTestRunner::class)
class BusinessMatchingStorageTest {

    private val stack = ServerStack()
    private val db = stack.database
    /**
     * The one database also supplies every DAO passed here.
     */
    private val storage = BusinessMatchingStorage(
        db, db.userDao(), db.businessMatchingMeetingSessionDao(), db.businessMatchingMeetingDao(), db.eventDao(), db.eventDayDao(), stack.rest, stack.settings
    )
    /**
     * Event 1, component 25, Strict type, reused for every loadMeetings call.
     */
    private val load = LoadBusinessMatchingMeetingsDomainBody(1, 25, BusinessMatchingTypeDomainModel.Strict)

    @After
    fun stopServer() = stack.stop()

    @Test
    fun anAcceptedMeetingGetsAReminderAndIsShownOnItsSessionsDayUntilTheServerDropsIt() {
        // Event 1 is loaded first so that its components are in the database for
        // getComponentForMeeting and the day queries below.
        EventsStorage(db, db.eventDao(), db.componentDao(), db.userTagDao(), db.eventDayDao(), stack.rest).loadEventWithComponents(LoadEventDomainBody(1)).blockingGet()
        stack.signIn("anna@example.com")
        storage.loadSessions(LoadBusinessMatchingMeetingSessionsDomainBody(1, 25)).blockingGet()
        assertEquals("BusinessMatchingComponent", storage.getComponentForMeeting(GetBusinessMatchingComponentForMeetingDomainBody(25)).blockingGet().componentType)
        assertEquals(
            listOf("2031-06-10" to listOf(1)),
            storage.getEventDaysWithSessions(ObserveEventDaysWithBMSessionsDomainBody(1, 25)).blockingGet().map { it.day.date to it.sessions.map { s -> s.id } }
        )
        // Carla's invitation is still pending: only Bob's accepted meeting gets a reminder.
        assertEquals(listOf(2 to true), storage.loadMeetings(load).blockingGet().map { it.meeting.id to it.isAccepted })

        // Meeting 1 is accepted with status Accepted for event 1 and component 25.
        storage.acceptMeeting(AcceptBusinessMatchingMeetingDomainBody(1, 25, 1, 1, 1, null, null, null, BusinessMatchingMeetingStatusDomainModel.Accepted)).blockingGet()

        // Both meetings now count as accepted; they are sorted by id because no order is asserted.
        assertEquals(listOf(1 to true, 2 to true), storage.loadMeetings(load).blockingGet().map { it.meeting.id to it.isAccepted }.sortedBy { it.first })
        val days = storage.observeAcceptedMeetingsFromEvent(ObserveBusinessMatchingMeetingsDomainBody(1, null)).blockingFirst()
        assertEquals(listOf("2031-06-10" to listOf(1, 2)), days.map { it.day.date to it.meetings.map { m -> m.id }.sorted() })
        // Observing component 25 gives the same grouping as observing the whole event, since every
        // meeting here belongs to it.
        assertEquals(days, storage.observeAcceptedMeetings(ObserveBusinessMatchingMeetingsDomainBody(1, 25)).blockingFirst())

        // Carla cancels the meeting on the server.
        stack.signIn("carla@example.com")
        // The deletion goes straight through rest under the other account, so the local data
        // learns of it only at the next load.
        stack.rest.deleteMeeting(DeleteBusinessMatchingMeetingDomainBody(1, 1, 25)).blockingGet()
        stack.signIn("anna@example.com")

        // The reload marks meeting 1 not accepted, and the day view keeps only meeting 2.
        assertEquals(listOf(1 to false, 2 to true), storage.loadMeetings(load).blockingGet().map { it.meeting.id to it.isAccepted }.sortedBy { it.first })
        assertEquals(listOf(listOf(2)), storage.observeAcceptedMeetingsFromEvent(ObserveBusinessMatchingMeetingsDomainBody(1, null)).blockingFirst().map { it.meetings.map { m -> m.id } })
    }
}

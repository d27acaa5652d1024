/*
 * Checks StorageManager, the settings store, with no server. Each helper builds a new
 * StorageManager over the same context and in-memory database, and every assertion reads through
 * yet another new instance, so a passing test shows the values are kept in shared storage and not
 * in one object. The tests set up a session and a current event, then pair each of clearTokens,
 * clearCurrentEvent and clearAllData with what it keeps and what it drops, and check that a new
 * AuthorizationLiveData sees the same sign-in state.
 */
package com.quaderel.data.storage

import androidx.room.Room
import com.quaderel.app.livedata.authorization.AuthorizationLiveData
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.domain.common.filter.FilterItemDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device's settings: the session, the signed-in user, the current event and the screen flags. */
@RunWith(RobolectricTestRunner::class)
class StorageManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, RoomDB::class.java).allowMainThreadQueries().build()

    /** Each injection point gets its own StorageManager; they all read the same settings. */
    private fun storage() = StorageManager(context, database)

    /**
     * Stores the three session values and the user id as a sign-in would; the tests call it before
     * any event or clearing step.
     */
    private fun signIn() = storage().apply {
        token = "access"
        refreshToken = "refresh"
        expirationDate = "2030-01-01T00:00:00Z"
        setCurrentLoggedInUserId("user-1")
    }

    /**
     * Sets every current-event field plus an access code for event 7, so the clearing tests can
     * tell which of them survive.
     */
    private fun enterEvent() = storage().apply {
        setCurrentEventId(7)
        setCurrentEventTimezone("Europe/Warsaw")
        setCurrentEventLogoUrl("http://localhost/logo.png")
        setCurrentEventColors(EventColorsDomainModel("#112233", "#000000", "#ffffff", "#ffffff", "#000000", "#112233", "#ffffff"))
        setAccessCodeForEvent("1234", 7)
    }

    @Test
    fun aSignInIsKeptForEveryInstanceAndRaisesTheAuthorizationFlag() {
        signIn()

        val later = storage()
        assertTrue(later.isAuthorized())
        assertEquals(listOf("access", "refresh", "2030-01-01T00:00:00Z"), listOf(later.token, later.refreshToken, later.expirationDate))
        assertEquals("user-1", later.getCurrentLoggedInUserId())
        // A new AuthorizationLiveData reads the same settings, so its current value is true right
        // after the sign-in.
        assertEquals(true, AuthorizationLiveData(context).getCurrentValueAndUpdate())
    }

    @Test
    fun clearingTheTokensSignsOutButKeepsTheCurrentEvent() {
        signIn()
        enterEvent()

        storage().clearTokens()

        val later = storage()
        assertFalse(later.isAuthorized())
        // A cleared token reads back as an empty string, not null.
        assertEquals("", later.token)
        assertEquals(false, AuthorizationLiveData(context).getCurrentValueAndUpdate())
        assertEquals(7, later.getCurrentEventId())
    }

    @Test
    fun leavingTheEventForgetsItButKeepsTheSessionAndTheAccessCodes() {
        signIn()
        enterEvent()

        // clearCurrentEvent reports success by returning true.
        assertTrue(storage().clearCurrentEvent())

        val later = storage()
        assertFalse(later.isInEvent())
        assertNull(later.getCurrentEventId())
        assertNull(later.getCurrentEventColors())
        // The closed event's screens, still at work while they close, read its timezone
        assertEquals("Europe/Warsaw", later.getCurrentEventTimezone())
        // Access codes are keyed by event id and stay after leaving the event, so the code for
        // event 7 is still there.
        assertEquals("1234", later.getAccessCodeForEvent(7))
        assertTrue(later.isAuthorized())
    }

    @Test
    fun clearingAllDataSignsOutForgetsEverythingAndEmptiesTheDatabase() {
        signIn()
        enterEvent()
        // One event row in the database lets the last assertion show that clearAllData empties the
        // tables too, not only the settings.
        database.eventDao().insertEvent(
            EventDB(
                7, "Expo", null, null, "open", false, 1_000L, 2_000L, null, null, false, false, null, null,
                52.4, 16.9, null, "Europe/Warsaw", null, null, null, null, null, null, null, null, null, null, null
            )
        )

        storage().clearAllData()

        val later = storage()
        assertFalse(later.isAuthorized())
        assertNull(later.getCurrentLoggedInUserId())
        assertFalse(later.isInEvent())
        // Unlike clearCurrentEvent, clearAllData drops the access codes as well.
        assertNull(later.getAccessCodeForEvent(7))
        assertEquals(false, AuthorizationLiveData(context).getCurrentValueAndUpdate())
        assertTrue(database.eventDao().getEventIds().isEmpty())
    }

    @Test
    fun agendaFiltersTheUserTurnedOffStayOffAndNewOnesAreOn() {
        // Filter 1 is saved as selected and filter 2 as not selected; filter 3 is never saved.
        storage().saveFilters(listOf(FilterItemDomainModel(1, "Main", null, true), FilterItemDomainModel(2, "Side", null, false)))

        val later = storage()
        assertTrue(later.isFilterSelected(1))
        assertFalse(later.isFilterSelected(2))
        // An id with no saved entry counts as selected, so a filter that appears later starts
        // switched on.
        assertTrue(later.isFilterSelected(3))
    }
}

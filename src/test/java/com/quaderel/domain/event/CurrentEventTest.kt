/*
 * Exercises the use cases that set, read, leave, delete and sign out of the current event, against
 * FakeStorage and an events fake. The fake answers leaveEvent from serverAgrees, records deleted
 * event ids and replaces its stored event on upsert. Each test can therefore read the outcome back
 * from storage or from the fake. Each test builds only the use case it needs.
 */
package com.quaderel.domain.event

import com.quaderel.domain.COLORS
import com.quaderel.domain.EVENT_ID
import com.quaderel.domain.FakeEvents
import com.quaderel.domain.FakeStorage
import com.quaderel.domain.authorization.LogOutUserUseCase
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.event
import com.quaderel.domain.event.model.DeleteEventsDomainBody
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.event.model.InsertEventWithComponentsDomainBody
import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.event.usecase.LeaveEventUseCase
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase
import com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase
import com.quaderel.domain.repository.pref.EventTagPickerSharedPreferencesRepository
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.repository.storage.AuthorizationRepository
import com.quaderel.domain.testSchedulers
import com.quaderel.domain.unused
import com.quaderel.domain.withComponents
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The event the user is in: choosing, reading, leaving and dropping it. */
class CurrentEventTest {

    private val storage = FakeStorage()
    private val deleted = mutableListOf<Int>()
    private var serverAgrees = true
    /**
     * Subclasses FakeEvents so that three overrides control leaving and record deletes and
     * upserts; every other member keeps its FakeEvents behaviour.
     */
    private val events = object : FakeEvents(withComponents()) {
        // Read on every call, so toggling serverAgrees between executions changes the server's
        // answer.
        override fun leaveEvent(domainBody: EventIdDomainBody) = Single.just(serverAgrees)
        override fun deleteEvents(domainBody: DeleteEventsDomainBody) { deleted.addAll(domainBody.eventIds) }
        override fun upsertEventWithComponents(domainBody: InsertEventWithComponentsDomainBody) {
            stored = EventWithComponentsDomainModel(domainBody.event, domainBody.components)
        }
    }

    @Test
    fun leavingClearsTheCurrentEventAndItsTagOnlyWhenTheServerAgrees() {
        val tagsCleared = mutableListOf<Int>()
        val leave = LeaveEventUseCase(testSchedulers, events, storage, object : EventTagPickerSharedPreferencesRepository by unused() {
            override fun clearSelectedEventTag(eventId: Int) = tagsCleared.add(eventId)
        })

        serverAgrees = false
        // A refusal keeps the current event id.
        leave.execute(EventIdDomainBody(EVENT_ID)).test().assertValue(false)
        assertEquals(EVENT_ID, storage.eventId)

        serverAgrees = true
        leave.execute(EventIdDomainBody(EVENT_ID)).test().assertValue(true)
        // Agreement clears the id and clears the tag for that event once; the refused attempt
        // cleared nothing.
        assertNull(storage.eventId)
        assertEquals(listOf(EVENT_ID), tagsCleared)
    }

    @Test
    fun theCurrentEventIsReadOnlyWhileTheUserIsInOne() {
        val current = GetCurrentEventUseCase(testSchedulers, storage, events)
        current.execute().test().assertValue(Optional(event()))

        storage.eventId = null
        // With no event id the result is an empty Optional and events are not queried, so asked
        // holds only the first call's id.
        current.execute().test().assertValue(Optional(null))
        assertEquals(listOf(EVENT_ID), events.asked)
    }

    @Test
    fun choosingAnEventStoresItAndItsLookAsCurrent() {
        SetAsCurrentEventUseCase(testSchedulers, events, SaveCurrentEventInfoUseCase(testSchedulers, storage))
            .execute(InsertEventWithComponentsDomainBody(event(9), emptyList()))
            .test().assertValue(true)

        assertEquals(event(9), events.stored?.event)
        // The saved map holds the chosen id, its timezone, its colors and a null logo, all taken
        // from event(9).
        assertEquals(mapOf("id" to 9, "timezone" to "Europe/Warsaw", "colors" to COLORS, "logo" to null), storage.saved)
    }

    @Test
    fun theEventOpenedAtFirstLaunchIsDeletedOnlyThen() {
        val deleteCurrent = DeleteCurrentEventUseCase(testSchedulers, storage, events)
        // Outside the first launch, nothing is deleted and the result is false.
        deleteCurrent.execute().test().assertValue(false)
        assertEquals(emptyList<Int>(), deleted)

        storage.firstLaunch = true
        deleteCurrent.execute().test().assertValue(true)
        assertEquals(listOf(EVENT_ID), deleted)
        // Deleting also saves the dashboardSkip flag as true.
        assertEquals(true, storage.saved["dashboardSkip"])

        storage.eventId = null
        // On a first launch with no current event, the result is false.
        deleteCurrent.execute().test().assertValue(false)
    }

    @Test
    fun signingOutClearsTheCurrentEventEvenWhenTheServerFails() {
        val failure = IllegalStateException("offline")
        // The server logout fails with failure and the use case passes that same error on, while
        // the authorization fake reports a signed-in user.
        LogOutUserUseCase(
            testSchedulers,
            object : RestDomainRepository by unused() { override fun logOutUser() = Single.error<Boolean>(failure) },
            object : AuthorizationRepository by unused() { override fun isAuthorized() = true },
            storage
        ).execute().test().assertError(failure)

        // The current event id is cleared even though the logout failed.
        assertNull(storage.eventId)
    }
}

/*
 * Tests the per-event tag use cases over a user repository fake whose current user can be swapped,
 * or set to null, between calls. updates records each profile update sent. localUser and
 * currentEvent wrap the fakes, and each test builds its use case from them. The tests cover
 * replacing one group's tags, deciding when to show the tag picker, ordering the offered tags, and
 * matching typed text against known tags.
 */
package com.quaderel.domain.tag

import com.quaderel.domain.EVENT_ID
import com.quaderel.domain.FakeEvents
import com.quaderel.domain.FakeStorage
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.event
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.repository.pref.EventTagPickerSharedPreferencesRepository
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.repository.storage.UserRepository
import com.quaderel.domain.settings.editprofile.EditProfileDomainModel
import com.quaderel.domain.settings.editprofile.GetAvailableUserTagsUseCase
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import com.quaderel.domain.settings.editprofile.TagValidationUseCase
import com.quaderel.domain.tag.body.ShouldShowEventTagPickerDomainBody
import com.quaderel.domain.tag.body.UpdateUserEventTagsDomainBody
import com.quaderel.domain.tag.usecase.ShouldShowEventTagPickerUseCase
import com.quaderel.domain.tag.usecase.UpdateUserEventTagsUseCase
import com.quaderel.domain.testSchedulers
import com.quaderel.domain.unused
import com.quaderel.domain.user.GetLocalCurrentUserUseCase
import com.quaderel.domain.user.UpdateMyProfileUseCase
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.body.UpdateMyProfileDomainBody
import com.quaderel.domain.withComponents
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tags users give themselves per event: picking, typing and saving them. */
class ProfileTagsTest {

    /**
     * By default a tag belongs to EVENT_ID and is named after its id.
     */
    private fun tag(id: Int, group: Int, eventId: Int = EVENT_ID, name: String = "Tag $id") =
        ProfileTagDomainModel(id, name, group, "#000000", eventId)

    /**
     * Tags 1 and 3 are in group 10; tag 2 is in group 20.
     */
    private var user: UserDomainModel? = UserDomainModel("user-1", "Ann", "Lee", tags = listOf(tag(1, 10), tag(2, 20), tag(3, 10)))
    private val updates = mutableListOf<UpdateMyProfileDomainBody>()
    private val users = object : UserRepository by unused() {
        // Reads user on every call, so reassigning it changes what the next execute sees.
        override fun getLocalCurrentUser() = Single.just(Optional(user))
        // Records the body and always reports ProfileUpdated.
        override fun updateCurrentlyLoggedInUser(domainBody: UpdateMyProfileDomainBody) =
            Single.fromCallable<EditProfileDomainModel> { updates.add(domainBody); EditProfileDomainModel.ProfileUpdated }
    }
    private val localUser = GetLocalCurrentUserUseCase(users, testSchedulers)
    private val currentEvent = GetCurrentEventUseCase(testSchedulers, FakeStorage(), FakeEvents(withComponents()))

    @Test
    fun savingTagsOfAGroupReplacesOnlyThatGroup() {
        val update = UpdateUserEventTagsUseCase(localUser, UpdateMyProfileUseCase(users, testSchedulers), testSchedulers)

        update.execute(UpdateUserEventTagsDomainBody(10, listOf(tag(4, 10)))).test().assertValue(true)
        // Saving group 10 as [4] drops tags 1 and 3 of that group, keeps tag 2 of group 20 and
        // appends 4, giving [2, 4].
        assertEquals(listOf(2, 4), updates.single().userTagIds)

        user = null
        // With no local user the use case returns false and sends no second update.
        update.execute(UpdateUserEventTagsDomainBody(10, listOf(tag(4, 10)))).test().assertValue(false)
        assertEquals(1, updates.size)
    }

    @Test
    fun thePickerShowsOnceToAUserWithoutTagsInTheEvent() {
        val shown = mutableSetOf<Int>()
        val prefs = object : EventTagPickerSharedPreferencesRepository by unused() {
            // The picker counts as due for an event until that event is recorded in shown.
            override fun shouldShowEventTagPicker(eventId: Int) = eventId !in shown
            override fun setEventTagPickerShown(eventId: Int) = shown.add(eventId)
        }
        // The event is marked as having user tags.
        val events = FakeEvents(withComponents().copy(event = event(hasUserTags = true)))
        val picker = ShouldShowEventTagPickerUseCase(GetCurrentEventUseCase(testSchedulers, FakeStorage(), events), prefs, localUser, testSchedulers)
        val body = ShouldShowEventTagPickerDomainBody(EVENT_ID)

        // The user already has tags in EVENT_ID, so no picker is shown.
        picker.execute(body).test().assertValue(false)

        // The user's only tag now belongs to event 99, so none is in the current event.
        user = user!!.copy(tags = listOf(tag(1, 10, eventId = 99)))
        picker.execute(body).test().assertValue(true)
        // The first check without tags in the event shows the picker and this repeat is refused;
        // shown ends holding EVENT_ID alone.
        picker.execute(body).test().assertValue(false)
        assertEquals(setOf(EVENT_ID), shown)
    }

    @Test
    fun availableTagsListTheCurrentEventFirst() {
        // Tags with ids 0 to 3 are offered for events 3, EVENT_ID, 1 and EVENT_ID, in that order.
        val offered = listOf(3, EVENT_ID, 1, EVENT_ID).mapIndexed { i, eventId ->
            ProfileTagWithEventDomainModel(tag(i, 1, eventId), event(eventId))
        }
        val rest = object : RestDomainRepository by unused() {
            override fun getAvailableEventUserTags(localEvents: List<EventDomainModel>) = Single.just(offered)
        }
        val events = object : FakeEvents(withComponents()) {
            override fun getMyEvents() = Single.just(listOf(event()))
        }

        val tags = GetAvailableUserTagsUseCase(events, currentEvent, rest, testSchedulers).execute().blockingGet()

        // Both current-event tags come first, and the other two come out as 1 then 3, not in the
        // offered order.
        assertEquals(listOf(EVENT_ID, EVENT_ID, 1, 3), tags.map { it.event.id })
    }

    @Test
    fun aTypedTagIsMatchedIgnoringCaseOrCutBackToAKnownOne() {
        // The only known tag is named Android.
        val known = listOf(ProfileTagWithEventDomainModel(tag(1, 1, name = "Android"), event()))

        // " android " is trimmed and matched ignoring case, so it is a PossibleTag. "androidx" is
        // cut back to the known "android" as a ViableTag. "kotlin" matches nothing and gives a
        // ViableTag with no text.
        TagValidationUseCase().execute(Observable.just(" android ", "androidx", "kotlin"), known).test().assertValues(
            EditProfileDomainModel.PossibleTag("android"),
            EditProfileDomainModel.ViableTag("android"),
            EditProfileDomainModel.ViableTag("")
        )
    }
}

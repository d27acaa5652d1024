/*
 * Wires LoadEventComponentsUseCase with fakes only on the agenda and speaker paths, then checks
 * which components get a stored-data check and which get loaded. check records each component id
 * it is asked about and answers from alreadyStored, while the agenda and speaker loaders append to
 * loaded. LoadDefaultComponentUseCase is tested on top of the same instance. A separate test
 * covers ShouldShowAvailabilityUseCase with its own storage and events fakes. Every other
 * collaborator is given unused().
 */
package com.quaderel.domain.component

import com.quaderel.domain.EVENT_ID
import com.quaderel.domain.FakeEvents
import com.quaderel.domain.FakeStorage
import com.quaderel.domain.agenda.factory.detail.AgendaDetailUseCase
import com.quaderel.domain.agenda.generalschedule.body.LoadAgendaComponentDomainBody
import com.quaderel.domain.audiovisuals.AudioVisualsUseCase
import com.quaderel.domain.banner.usecase.EntryCache
import com.quaderel.domain.businessmatching.factory.BusinessMatchingUserUseCase
import com.quaderel.domain.businessmatching.factory.LoadBusinessMatching
import com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetings
import com.quaderel.domain.component
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.body.ComponentsSelectionBody
import com.quaderel.domain.component.body.LoadDefaultComponentDomainBody
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.component.usecase.LoadDefaultComponentUseCase
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase
import com.quaderel.domain.component.usecase.ShouldShowAvailabilityUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.exhibitors.factories.ExhibitorDetails
import com.quaderel.domain.feedwall.usecase.LoadFeedWallUseCase
import com.quaderel.domain.partners.factories.PartnerDetails
import com.quaderel.domain.quiz.factories.LoadQuizzesUseCase
import com.quaderel.domain.repository.storage.GeneralScheduleRepository
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.storage.SpeakersRepository
import com.quaderel.domain.resources.ResourceCategory
import com.quaderel.domain.schedule.usecase.LoadScheduleUseCase
import com.quaderel.domain.scheduledata.usecase.LoadScheduleDataUseCase
import com.quaderel.domain.socialmedia.LoadSocialMediaChannelsUseCase
import com.quaderel.domain.socialmedia.LoadSocialMediaNewsUseCase
import com.quaderel.domain.speakers.usecase.LoadSpeakersUseCase
import com.quaderel.domain.testSchedulers
import com.quaderel.domain.unused
import com.quaderel.domain.venues.factory.VenueDetails
import com.quaderel.domain.withComponents
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which of an event's components open and load first, and which screens depend on them. */
class ComponentSelectionTest {

    /**
     * Component ids whose data is reported as already stored.
     */
    private val alreadyStored = mutableSetOf<Int>()
    /**
     * Ids in the order their stored-data checks ran.
     */
    private val checked = mutableListOf<Int>()
    /**
     * Ids in the order loads actually ran, from either loader.
     */
    private val loaded = mutableListOf<Int>()

    /**
     * Shared by both repositories, so one list shows the check order across component types.
     */
    private fun check(body: CheckIfComponentDataIsLoadedDomainBody) =
        Single.fromCallable { checked.add(body.component.id); body.component.id in alreadyStored }

    /**
     * Only the data check is overridden here; no session loading is faked.
     */
    private val sessions = object : SessionsRepository by unused() {
        override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody) = check(domainBody)
    }
    private val speakers = object : SpeakersRepository by unused() {
        override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody) = check(domainBody)
        override fun loadSpeakers(eventId: Int, componentId: Int) = Single.fromCallable { loaded.add(componentId) }
    }
    /**
     * Agenda components load through this override, reached via AgendaDetailUseCase.
     */
    private val schedule = object : GeneralScheduleRepository by unused() {
        override fun loadAgendaSessions(domainBody: LoadAgendaComponentDomainBody) =
            Single.fromCallable { loaded.add(domainBody.component.id) }
    }

    /**
     * In the check use case only sessions and speakers are real fakes; the twelve arguments after
     * them are unused().
     */
    private val loadComponents = LoadEventComponentsUseCase(
        testSchedulers,
        CheckIfComponentDataIsLoadedUseCase(testSchedulers, sessions, speakers, unused(), unused(), unused(), unused(),
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused()),
        AgendaDetailUseCase(testSchedulers, schedule),
        LoadSpeakersUseCase(speakers, testSchedulers),
        AudioVisualsUseCase(unused(), testSchedulers),
        LoadSocialMediaChannelsUseCase(unused(), testSchedulers),
        LoadSocialMediaNewsUseCase(unused(), testSchedulers),
        EntryCache(unused(), testSchedulers),
        LoadScheduleUseCase(unused(), testSchedulers),
        LoadQuizzesUseCase(testSchedulers, unused()),
        LoadScheduleDataUseCase(unused(), testSchedulers),
        LoadFeedWallUseCase(testSchedulers, unused()),
        PartnerDetails(testSchedulers, unused()),
        ExhibitorDetails(unused(), testSchedulers),
        ResourceCategory(testSchedulers, unused()),
        VenueDetails(unused(), testSchedulers),
        LoadBusinessMatching(
            BusinessMatchingUserUseCase(unused(), testSchedulers),
            LoadBusinessMatchingMeetings(unused(), unused(), GetCurrentEventUseCase(testSchedulers, unused(), unused()), testSchedulers),
            testSchedulers
        )
    )

    @Test
    fun theDefaultComponentIsLoadedOrElseTheLastOne() {
        val loadDefault = LoadDefaultComponentUseCase(testSchedulers, loadComponents)

        // Component 2 carries isDefault, so it is the only one loaded, not 1 or 3.
        loadDefault.execute(LoadDefaultComponentDomainBody(listOf(
            component(1, SPEAKERS), component(2, AGENDA, isDefault = true), component(3, SPEAKERS)
        ))).test().assertValue(true)
        // This list has no default, so the last component, 3, is loaded.
        loadDefault.execute(LoadDefaultComponentDomainBody(listOf(component(2, AGENDA), component(3, SPEAKERS))))
            .test().assertValue(true)

        assertEquals(listOf(2, 3), loaded)
    }

    @Test
    fun componentsWhoseDataIsStoredAreNotLoadedAgain() {
        // Marks the speaker component as stored, so its check returns true.
        alreadyStored.add(3)

        loadComponents.execute(ComponentsSelectionBody(listOf(
            component(2, AGENDA), component(3, SPEAKERS), component(4, "EventInfoComponent")
        ))).test().assertValue(true)

        // The EventInfoComponent entry is never checked. Component 3 is checked but skipped, which
        // leaves only 2 loaded.
        assertEquals(listOf(2, 3), checked)
        assertEquals(listOf(2), loaded)
    }

    @Test
    fun availabilityIsOfferedOnlyInAnEventWithBusinessMatching() {
        // Starts outside any event.
        val storage = FakeStorage(eventId = null)
        val events = FakeEvents(withComponents(component(2, AGENDA)))
        val shouldShow = ShouldShowAvailabilityUseCase(testSchedulers, storage, events)

        shouldShow.execute().test().assertValue(false)
        // With no current event, the events fake is not asked at all.
        assertEquals(emptyList<Int>(), events.asked)

        storage.eventId = EVENT_ID
        // Inside the event but with no business-matching component, the answer is still false.
        shouldShow.execute().test().assertValue(false)
        events.stored = withComponents(component(2, AGENDA), component(5, BUSINESS_MATCHING))
        // Adding that component flips the answer to true.
        shouldShow.execute().test().assertValue(true)
    }

    private companion object {
        /**
         * Component type strings passed to the component helper.
         */
        const val AGENDA = "AgendaComponent"
        const val SPEAKERS = "SpeakerComponent"
        const val BUSINESS_MATCHING = "BusinessMatchingComponent"
    }
}

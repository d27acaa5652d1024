/*
 * Maps each SearchConfig subtype to a Single that yields SearchResult lists. Some subtypes hand
 * the phrase to a repository or use case. Others load a whole list and filter it locally with a
 * case-insensitive contains. search trims the phrase and disposes the previous subscription before
 * starting a new one. Results and errors are delivered on the main thread through resultsLiveData
 * and networkLiveData, which SearchActivity observes. onCleared disposes whatever is still
 * running.
 */
package com.quaderel.app.ui.global.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.admin.checkin.factory.CheckInUseCase
import com.quaderel.domain.admin.checkin.model.SearchCheckInUsersDomainBody
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.factory.session.GetMyScheduleUseCase
import com.quaderel.domain.agenda.factory.session.GetSessionsFromCurrentEventFromDBUseCase
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.attendees.body.SearchAttendeesDomainBody
import com.quaderel.domain.attendees.body.SearchComponentAttendeesDomainBody
import com.quaderel.domain.attendees.usecase.SearchAttendeesUseCase
import com.quaderel.domain.attendees.usecase.SearchComponentAttendeesUseCase
import com.quaderel.domain.audiovisuals.AudioVisualUseCase
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.EventUseCaseProvider
import com.quaderel.domain.event.usecase.ObserveMyEventsUseCase
import com.quaderel.domain.exhibitors.body.SearchExhibitorsDomainBody
import com.quaderel.domain.exhibitors.factories.ExhibitorUseCase
import com.quaderel.domain.friends.myfriends.SearchFriendsDomainBody
import com.quaderel.domain.injection.GeneralRepository
import com.quaderel.domain.interactivemaps.body.SearchForInteractiveMapLocationsDomainBody
import com.quaderel.domain.repository.storage.AudioVisualRepository
import com.quaderel.domain.repository.storage.PartnerRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.resources.ResourceRepository
import com.quaderel.domain.resources.SearchResourcesDomainBody
import com.quaderel.domain.schedule.InfoRepository
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.speakers.usecase.SpeakerRepository
import com.quaderel.domain.tickets.body.SearchTicketReservationsDomainBody
import com.quaderel.domain.tickets.body.TicketReservationsSearchResultsDomainBody
import com.quaderel.domain.tickets.factory.TicketPrice
import com.quaderel.domain.tickets.model.TicketReservationSearchResultItem
import com.quaderel.domain.venues.body.GetVenuesFromComponentFromDBDomainBody
import com.quaderel.domain.venues.factory.VenueMap
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The search screen's state: what the configured search finds for the phrase typed. Each new
 * phrase cancels the search still running; a blank phrase clears the results.
 */
class SearchViewModel(
    context: Context,
    private val storageRepository: StorageRepository,
    private val eventUseCaseProvider: EventUseCaseProvider,
    private val observeMyEventsUseCase: ObserveMyEventsUseCase,
    private val searchFriendsUseCase: GeneralRepository,
    private val searchAttendeesUseCase: SearchAttendeesUseCase,
    private val getMyScheduleUseCase: GetMyScheduleUseCase,
    private val getSessionsUseCase: GetSessionsFromCurrentEventFromDBUseCase,
    private val audioVisualUseCase: AudioVisualUseCase,
    private val audioVisualRepository: AudioVisualRepository,
    private val speakerRepository: SpeakerRepository,
    private val venueMap: VenueMap,
    private val searchResourcesUseCase: ResourceRepository,
    private val searchExhibitorsUseCase: ExhibitorUseCase,
    private val searchMapLocationsUseCase: InfoRepository,
    private val searchTicketsUseCase: TicketPrice,
    private val searchCheckInUsersUseCase: CheckInUseCase,
    private val searchComponentAttendeesUseCase: SearchComponentAttendeesUseCase,
    private val partnerRepository: PartnerRepository
) : ViewModel() {

    /**
     * Keeps the last delivered list. It becomes empty after a blank phrase and is left unchanged
     * when a search fails.
     */
    val resultsLiveData = MutableLiveData<List<SearchResult>>()
    val networkLiveData = NetworkLiveData()

    /**
     * Only the latest subscription is tracked, so at most one search is live at a time.
     */
    private var searchDisposable: Disposable? = null
    private val compositeDisposable = CompositeDisposable()

    fun search(config: SearchConfig, phrase: String) {
        // CompositeDisposable.remove also disposes the subscription. A slower earlier search can
        // therefore never overwrite the results of a newer phrase. This runs for a blank phrase
        // too.
        searchDisposable?.let { compositeDisposable.remove(it) }
        // Trimming makes an all-space phrase count as blank, and " abc " searches for "abc".
        val query = phrase.trim()
        if (query.isEmpty()) {
            networkLiveData.value = NetworkUIModel.LoadingHidden
            resultsLiveData.value = emptyList()
            return
        }
        networkLiveData.value = NetworkUIModel.Loading
        // Both callbacks hide the loading state before anything else. On failure, resultsLiveData
        // keeps the previous list.
        searchDisposable = find(config, query)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ results ->
                networkLiveData.value = NetworkUIModel.LoadingHidden
                resultsLiveData.value = results
            }, { error ->
                networkLiveData.value = NetworkUIModel.LoadingHidden
                networkLiveData.onError(error)
            })
            .also { compositeDisposable.add(it) }
    }

    /**
     * The when has no else branch, so a new SearchConfig subtype needs a branch here. Dashboard
     * and events-near-you flatten every list from the provider; see-all keeps only the lists whose
     * id equals eventId. My-events and audio-visual categories take the first emission with
     * firstOrError so the Single completes. Audio-visual categories, venues, events and both
     * schedules are filtered locally. Friends always ask for page 1. Tickets are flattened by
     * toTicketItems. Only the audio-visual, speaker and partner repository calls are moved to
     * Schedulers.io here.
     */
    private fun find(config: SearchConfig, phrase: String): Single<List<SearchResult>> = when (config) {
        is SearchConfig.DashboardSearchConfig, is SearchConfig.EventsNearYouSearchConfig ->
            eventUseCaseProvider.execute().map { lists -> findEvents(lists.flatMap { it.events }, phrase) }
        is SearchConfig.SeeAllEventsSearchConfig -> eventUseCaseProvider.execute()
            .map { lists -> findEvents(lists.filter { it.id == config.eventId }.flatMap { it.events }, phrase) }
        is SearchConfig.MyEventsSearchConfig -> observeMyEventsUseCase.execute().firstOrError()
            .map { findEvents(it, phrase) }
        is SearchConfig.FriendsSearchConfig -> searchFriendsUseCase.execute(SearchFriendsDomainBody(phrase, 1))
            .map { result -> result.users.map { SearchResult.PersonResult(it) } }
        is SearchConfig.AttendeesSearchConfig -> searchAttendeesUseCase
            .execute(SearchAttendeesDomainBody(config.eventId, phrase, config.agendaSessionId, null))
            .map { result -> result.users.map { SearchResult.PersonResult(it) } }
        is SearchConfig.ComponentAttendeesSearchConfig -> searchComponentAttendeesUseCase.execute(
            SearchComponentAttendeesDomainBody(
                config.eventId, config.componentId, phrase, storageRepository.getCurrentLoggedInUserId(), null
            )
        ).map { result -> result.users.map { SearchResult.PersonResult(it) } }
        is SearchConfig.ExhibitorSearchConfig -> searchExhibitorsUseCase
            .execute(SearchExhibitorsDomainBody(config.componentId, phrase))
            .map { exhibitors -> exhibitors.map { SearchResult.ExhibitorResult(it) } }
        is SearchConfig.AudioVisualsSearchConfig -> audioVisualRepository.searchAudioVisuals(config.eventId, phrase)
            .subscribeOn(Schedulers.io())
            .map { audioVisuals -> audioVisuals.map { SearchResult.AudioVisualResult(it) } }
        is SearchConfig.AudioVisualsCategorySearchConfig -> audioVisualUseCase.execute(config.categoryId).firstOrError()
            .map { audioVisuals -> audioVisuals.filter { it.title.matches(phrase) }.map { SearchResult.AudioVisualResult(it) } }
        is SearchConfig.GeneralScheduleSearchConfig -> getSessionsUseCase.execute().map { findSessions(it, phrase) }
        is SearchConfig.MyScheduleSearchConfig -> getMyScheduleUseCase.execute().map { findSessions(it, phrase) }
        is SearchConfig.SpeakersSearchConfig -> speakerRepository.search(config.eventId, phrase)
            .subscribeOn(Schedulers.io())
            .map { speakers -> speakers.map { SearchResult.PersonResult(SpeakerPerson(it)) } }
        is SearchConfig.VenuesSearchConfig -> venueMap.execute(GetVenuesFromComponentFromDBDomainBody(config.eventId))
            .firstOrError()
            .map { venues -> venues.filter { it.name.matches(phrase) }.map { SearchResult.VenueResult(it) } }
        is SearchConfig.ResourcesSearchConfig -> searchResourcesUseCase.execute(
            SearchResourcesDomainBody(config.selectedCategoryID, phrase, config.fromCategoryFragment, config.eventID)
        ).map { resources -> resources.map { SearchResult.ResourceResult(it) } }
        is SearchConfig.InteractiveMapSearchConfig -> searchMapLocationsUseCase
            .execute(SearchForInteractiveMapLocationsDomainBody(config.mapId, phrase))
            .map { locations -> locations.map { SearchResult.InteractiveMapResult(it) } }
        is SearchConfig.TicketReservationSearchConfig -> searchTicketsUseCase
            .execute(SearchTicketReservationsDomainBody(phrase))
            .map { toTicketItems(it).map { item -> SearchResult.TicketReservationResult(item) } }
        is SearchConfig.UserCheckInSearchConfig -> searchCheckInUsersUseCase
            .execute(SearchCheckInUsersDomainBody(config.source, phrase))
            .map { users -> users.map { SearchResult.CheckInUserResult(it) } }
        is SearchConfig.PartnersSearchConfig -> partnerRepository.searchPartners(config.eventId, phrase)
            .subscribeOn(Schedulers.io())
            .map { partners -> partners.map { SearchResult.PartnerResult(it) } }
    }

    /**
     * A null title or name never matches. For example, "conf" matches "Tech CONFERENCE". search
     * never passes an empty phrase.
     */
    private fun String?.matches(phrase: String): Boolean = this?.contains(phrase, ignoreCase = true) == true

    /**
     * Flattening several lists can repeat an event, so duplicates by id are dropped, keeping the
     * first, before the title filter.
     */
    private fun findEvents(events: List<EventDomainModel>, phrase: String): List<SearchResult> =
        events.distinctBy { it.id }.filter { it.title.matches(phrase) }.map { SearchResult.EventResult(it) }

    private fun findSessions(sessions: List<AgendaSessionDomainModel>, phrase: String): List<SearchResult> =
        sessions.filter { it.name.matches(phrase) }.map { SearchResult.SessionResult(it) }

    /**
     * Each event with tickets gets its title row, then its event ticket and its session tickets;
     * session tickets of no listed event follow.
     */
    private fun toTicketItems(results: TicketReservationsSearchResultsDomainBody): List<TicketReservationSearchResultItem> {
        // Example: event A has its own ticket and two session tickets, event B has no ticket and
        // one session ticket, and there is one loose session. The list is Title A, A's ticket, two
        // sessions, Title B, B's session, then the loose session: seven items.
        val items = mutableListOf<TicketReservationSearchResultItem>()
        results.events.forEach { event ->
            items.add(TicketReservationSearchResultItem.Title(event.eventDisplayData.name))
            // The event ticket is optional. An event with only session tickets still gets its
            // title row.
            event.eventTicket?.let { items.add(TicketReservationSearchResultItem.EventTicketReservation(it)) }
            event.ticketSessions.forEach { items.add(TicketReservationSearchResultItem.AgendaSessionTicketReservation(it)) }
        }
        results.agendaSessions.forEach { items.add(TicketReservationSearchResultItem.AgendaSessionTicketReservation(it)) }
        return items
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the current search as well, so no callback writes to the LiveData after the
        // view model is gone.
        compositeDisposable.clear()
    }

    /**
     * A speaker shown as a person of the results; its id is the speaker id as text, as the
     * speakers screen reads it back.
     */
    private data class SpeakerPerson(val speaker: SpeakerDomainModel) : IPerson {
        /**
         * SearchActivity returns this string as the speaker result.
         */
        override val id: String get() = speaker.id.toString()
        /**
         * A null first name becomes an empty string; the last name is passed on as it is.
         */
        override val firstName: String get() = speaker.firstName.orEmpty()
        override val lastName: String get() = speaker.lastName
        override val company: String? get() = speaker.company
        override val position: String? get() = speaker.position
        override val picture: AttachmentDomainModel? get() = speaker.picture
        override val isVip: Boolean get() = speaker.vip
    }
}

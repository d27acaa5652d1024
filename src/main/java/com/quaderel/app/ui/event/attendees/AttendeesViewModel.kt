/*
 * Shows the attendees of an event or of a session. setSource subscribes to the stored attendee
 * list and to the event's tags. The page-loading methods fetch from the server and report only
 * pagination state, while the list itself is whatever the store emits. attendees is a
 * MediatorLiveData recomputed whenever the stored list or the tag filters change, and both are set
 * on the main thread. Tag filters keep their selection across tag updates, matched by id.
 */
package com.quaderel.app.ui.event.attendees

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.attendees.body.LoadAttendeesFromAgendaSessionDomainBody
import com.quaderel.domain.attendees.body.LoadAttendeesFromEventDomainBody
import com.quaderel.domain.attendees.body.ObserveAttendeesFromAgendaSessionDomainBody
import com.quaderel.domain.attendees.body.ObserveAttendeesFromEventDomainBody
import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.attendees.usecase.LoadAttendeesFromAgendaSessionUseCase
import com.quaderel.domain.attendees.usecase.LoadAttendeesFromEventUseCase
import com.quaderel.domain.attendees.usecase.ObserveAttendeesFromAgendaSessionUseCase as AttendeeFilterUseCase
import com.quaderel.domain.attendees.usecase.ObserveAttendeesFromEventUseCase as AttendeeListUseCase
import com.quaderel.domain.tag.body.LoadEventUserTagsDomainBody
import com.quaderel.domain.tag.body.ObserveUserTagsDomainBody
import com.quaderel.domain.tag.usecase.LoadEventTagsUseCase as TagUseCase
import com.quaderel.domain.tag.usecase.LoadEventUserTagsUseCase
import com.quaderel.domain.user.PersonListItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The attendee list of an event or a session: pages are loaded into storage and the stored list is
 * observed back, narrowed to the attendees holding one of the selected tags.
 */
class AttendeesViewModel(
    private val loadAttendeesFromEventUseCase: LoadAttendeesFromEventUseCase,
    private val loadAttendeesFromAgendaSessionUseCase: LoadAttendeesFromAgendaSessionUseCase,
    private val attendeeListUseCase: AttendeeListUseCase,
    private val attendeeFilterUseCase: AttendeeFilterUseCase,
    private val tagUseCase: TagUseCase,
    private val loadEventUserTagsUseCase: LoadEventUserTagsUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * These are kept separately so a new source can dispose the previous subscriptions; they are
     * also held in compositeDisposable for onCleared.
     */
    private var sourceDisposable: Disposable? = null
    private var tagsDisposable: Disposable? = null
    /**
     * The last source passed to setSource; sessionBody reads its componentId and refreshTags its
     * event id.
     */
    private var source: AttendeesSource? = null

    /** Errors of the calls. */
    val networkUIModel = NetworkLiveData()
    /** The full-screen loading state. */
    val networkLiveData = NetworkLiveData()
    /** The loading row of the next page. */
    val paginationNetworkLiveData = NetworkLiveData()

    val attendeesUIModel = SingleLiveEvent<AttendeesUIModel>()
    val showFilterPopupState = SingleLiveEvent<AttendeesUIModel.ShowFilterPopup>()
    val filtersIndicatorState = MutableLiveData<AttendeesUIModel.FiltersStateUpdate>()

    private val storedAttendees = MutableLiveData<List<PersonListItem>>()
    private val filters = MutableLiveData<List<FilterItem>>()

    /**
     * Recomputes from the latest values of both inputs, so a result appears whichever input
     * arrives first; a null stored list stays null.
     */
    val attendees: LiveData<List<PersonListItem>> = MediatorLiveData<List<PersonListItem>>().apply {
        val update = { value = filterAttendees(storedAttendees.value, filters.value) }
        addSource(storedAttendees) { update() }
        addSource(filters) { update() }
    }

    /** Observes the stored list and the tags of the source; a repeated source changes nothing. */
    fun setSource(attendeesSource: AttendeesSource) {
        // Data-class equality decides, so passing Event(1, null) twice counts as one source, but
        // Event(1, 2) after it resubscribes.
        if (source == attendeesSource) return
        source = attendeesSource
        sourceDisposable?.dispose()
        tagsDisposable?.dispose()
        val stored = when (attendeesSource) {
            is AttendeesSource.Event -> attendeeListUseCase.execute(ObserveAttendeesFromEventDomainBody(attendeesSource.eventId))
            is AttendeesSource.Session -> attendeeFilterUseCase.execute(ObserveAttendeesFromAgendaSessionDomainBody(attendeesSource.sessionId))
        }
        // Room answers on its own threads: the lists are set on the main thread, where the filters are read
        sourceDisposable = stored.observeOn(AndroidSchedulers.mainThread()).subscribe({ storedAttendees.value = it }, { it.printStackTrace() })
        compositeDisposable.add(sourceDisposable!!)
        // Tags belong to the event, so a session source uses its event's tags.
        val eventId = eventIdOf(attendeesSource)
        compositeDisposable.add(
            tagUseCase.execute(ObserveUserTagsDomainBody(eventId)).observeOn(AndroidSchedulers.mainThread()).subscribe({ tags ->
                val old = filters.value.orEmpty()
                val items = tags.map { tag ->
                    FilterItem(tag.id.toString(), tag.name, tag.color, old.find { it.id == tag.id.toString() }?.isSelected ?: false)
                }
                filters.value = items
                // No tags gives null, so the indicator has no state at all rather than "no active
                // filters".
                filtersIndicatorState.value = if (items.isEmpty()) null else AttendeesUIModel.FiltersStateUpdate(items.any { it.isSelected })
            }, { it.printStackTrace() }).also { tagsDisposable = it }
        )
        // Starts a tag reload for the source's event; onResume repeats it, and it does nothing
        // before a source is set.
        refreshTags()
    }

    fun onResume() {
        refreshTags()
    }

    fun fetchEventAttendees(eventId: Int, lastAttendeeId: String?, showLoadingScreen: Boolean) =
        loadPage(loadAttendeesFromEventUseCase.execute(LoadAttendeesFromEventDomainBody(eventId, lastAttendeeId)), lastAttendeeId, showLoadingScreen)

    fun fetchSessionAttendees(eventId: Int, sessionId: Int, lastAttendeeId: String?, showLoadingScreen: Boolean) =
        loadPage(loadAttendeesFromAgendaSessionUseCase.execute(sessionBody(eventId, sessionId, lastAttendeeId)), lastAttendeeId, showLoadingScreen)

    fun refreshEventAttendees(eventId: Int) =
        refresh(loadAttendeesFromEventUseCase.execute(LoadAttendeesFromEventDomainBody(eventId, null)))

    fun refreshSessionAttendees(eventId: Int, sessionId: Int) =
        refresh(loadAttendeesFromAgendaSessionUseCase.execute(sessionBody(eventId, sessionId, null)))

    fun onFilterClicked() {
        // Hands the popup copies of the items, so toggling them does not alter filters until
        // applyFilters sets the result.
        showFilterPopupState.value = AttendeesUIModel.ShowFilterPopup(filters.value.orEmpty().map { it.copy() })
    }

    fun applyFilters(appliedFilters: List<FilterItem>) {
        filters.value = appliedFilters
        // Unlike the tag update, this sets a state even for an empty list, with false.
        filtersIndicatorState.value = AttendeesUIModel.FiltersStateUpdate(appliedFilters.any { it.isSelected })
    }

    /**
     * componentId comes from the current source, and is -1 unless the source is a session.
     */
    private fun sessionBody(eventId: Int, sessionId: Int, lastAttendeeId: String?) =
        LoadAttendeesFromAgendaSessionDomainBody(eventId, (source as? AttendeesSource.Session)?.componentId ?: -1, sessionId, lastAttendeeId)

    private fun loadPage(single: Single<PagedUsersDomainModel>, lastAttendeeId: String?, showLoadingScreen: Boolean) {
        // The first page (no cursor) or an explicit request uses the full-screen state, and later
        // pages use the row state. For example, lastAttendeeId "42" with showLoadingScreen false
        // goes to paginationNetworkLiveData.
        val loading = if (showLoadingScreen || lastAttendeeId == null) networkLiveData else paginationNetworkLiveData
        single.subscribe(object : NetworkSingleObserver<PagedUsersDomainModel>(networkUIModel, loading) {
            override fun doExtraOnSuccess(response: PagedUsersDomainModel) {
                attendeesUIModel.value = moreLoaded(response, lastAttendeeId)
            }

            override fun doExtraOnError(error: Throwable) {
                // On failure the view is told to reset its pagination.
                attendeesUIModel.value = AttendeesUIModel.ResetPagination
            }
        })
    }

    private fun refresh(single: Single<PagedUsersDomainModel>) {
        // A refresh always starts from no cursor and shows only the row-level loading, not the
        // full screen.
        single.subscribe(object : NetworkSingleObserver<PagedUsersDomainModel>(networkUIModel, paginationNetworkLiveData) {
            override fun doExtraOnSuccess(response: PagedUsersDomainModel) {
                attendeesUIModel.value = AttendeesUIModel.RefreshListSuccess(moreLoaded(response, null))
            }

            override fun doExtraOnError(error: Throwable) {
                attendeesUIModel.value = AttendeesUIModel.RefreshListError
            }
        })
    }

    /** isLoading is set once the last page is in, which stops further page requests. */
    private fun moreLoaded(response: PagedUsersDomainModel, lastAttendeeId: String?) =
        AttendeesUIModel.MoreAttendeesLoaded(response.isLastPage, response.users.lastOrNull()?.id ?: lastAttendeeId)

    private fun refreshTags() {
        val eventId = source?.let { eventIdOf(it) } ?: return
        // Success is ignored; failures are only printed.
        compositeDisposable.add(
            loadEventUserTagsUseCase.execute(LoadEventUserTagsDomainBody(eventId)).subscribe({}, { it.printStackTrace() })
        )
    }

    private fun eventIdOf(attendeesSource: AttendeesSource) = when (attendeesSource) {
        is AttendeesSource.Event -> attendeesSource.eventId
        is AttendeesSource.Session -> attendeesSource.eventId
    }

    private fun filterAttendees(attendees: List<PersonListItem>?, filterItems: List<FilterItem>?): List<PersonListItem>? {
        // Tag ids are compared as strings because FilterItem ids are built with toString.
        val selected = filterItems.orEmpty().filter { it.isSelected }.map { it.id }
        // With no selection everyone is shown. Otherwise an attendee is kept if any of its tags is
        // selected: with {"3"} selected, a person tagged 3 and 5 stays, while one with no tags or
        // a null person is dropped.
        if (attendees == null || selected.isEmpty()) return attendees
        return attendees.filter { item -> item.person?.tags.orEmpty().any { it.id.toString() in selected } }
    }

    override fun onCleared() {
        // Disposes the source, tag and tag-reload subscriptions.
        compositeDisposable.clear()
        super.onCleared()
    }
}

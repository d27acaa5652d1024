/*
 * Drives a "my schedule" screen that combines agenda sessions and business-matching meetings,
 * grouped by event day. One observe subscription pushes each new schedule through day selection,
 * filter rebuilding and two derived LiveData streams: the day strip and the filtered items of the
 * selected day. Loading, deleting, deselecting and inbox lookups fire separate Rx calls whose
 * results either come back through that stream or are posted as one-shot UI events. Errors are
 * routed to loadingScreenLiveData, and all subscriptions are held in one CompositeDisposable that
 * is cleared with the view model.
 */
package com.quaderel.app.ui.event.agenda.myschedule

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.agenda.myschedule.model.MyScheduleDomainItem
import com.quaderel.domain.agenda.myschedule.model.MyScheduleDomainModel
import com.quaderel.domain.agenda.factory.session.LoadMyScheduleUseCase
import com.quaderel.domain.agenda.myschedule.usecase.ObserveMyScheduleUseCase
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionDomainBody
import com.quaderel.domain.agenda.factories.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.businessmatching.body.DeleteBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.GetBusinessMatchingComponentForMeetingDomainBody
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingsFromEventDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.factory.DeleteBusinessMatchingMeetingUseCase
import com.quaderel.domain.businessmatching.factory.GetBusinessMatchingComponentForMeetingUseCase
import com.quaderel.domain.businessmatching.usecase.JoinBusinessMatchingVideoCallUseCase
import com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetingsFromEvent as LoadBusinessMatchingMeetingsFromEventUseCase
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.inbox.GetInboxThreadIfExistsUseCase
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the selected day and the filter list as its only mutable state; every screen update is
 * computed from these two values plus the last emitted schedule.
 */
class MyScheduleViewModel(
    private val _context: Context,
    private val _loadMyScheduleUseCase: LoadMyScheduleUseCase,
    private val _observeMyScheduleUseCase: ObserveMyScheduleUseCase,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
    private val _storageRepository: StorageRepository,
    private val _deleteBusinessMatchingMeetingUseCase: DeleteBusinessMatchingMeetingUseCase,
    private val _getInboxThreadIfExistsUseCase: GetInboxThreadIfExistsUseCase,
    private val _getBusinessMatchingComponentForMeetingUseCase: GetBusinessMatchingComponentForMeetingUseCase,
    private val _loadBusinessMatchingMeetingsFromEventUseCas: LoadBusinessMatchingMeetingsFromEventUseCase,
    private val _joinBusinessMatchingVideoCallUseCase: JoinBusinessMatchingVideoCallUseCase
) : ViewModel() {

    /**
     * Collects every Rx subscription started here so that onCleared can drop them all at once.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Carries one-shot navigation and result events (inbox thread, reschedule, meeting deleted)
     * rather than lasting screen state.
     */
    val stateLiveData = SingleLiveEvent<MyScheduleUIModel>()
    val filterIndicatorStateLiveData = MutableLiveData<MyScheduleUIModel.FiltersStateUpdate>()
    val showFiltersLiveData = MutableLiveData<MyScheduleUIModel.ShowFilterPopup>()

    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()

    /**
     * Latest schedule from the observe stream; the items mapping reads it directly instead of
     * observing it.
     */
    private val _myScheduleLiveData = MutableLiveData<List<MyScheduleDomainModel>>()
    private var _filtersList = emptyList<FilterItem>()

    /**
     * Starts as an empty Optional rather than null, so the non-null assertion in
     * getCurrentlySelectedDay holds from construction.
     */
    private var _currentlySelectedDayLiveData =
        MutableLiveData<Optional<EventDayDomainModel>>().apply {
            value = Optional(null)
        }

    /**
     * Marks each day by comparing ids with the current selection at map time, so the selection
     * must already be updated before the schedule is re-emitted.
     */
    val daysLiveData: LiveData<List<DayListItem>> =
        Transformations.map(_myScheduleLiveData) { mySchedule ->
            mySchedule.map { it.day }.map { day ->
                when {
                    day.id == getCurrentlySelectedDay().value?.id -> DayListItem.Selected(day)
                    else -> DayListItem.NotSelected(day)
                }
            }
        }

    /**
     * Recomputes whenever the selected day is set, even to the same value, which is how
     * refreshMySchedule and applyFilters force a redraw.
     */
    val myScheduleItemsLiveData: LiveData<List<MyScheduleListItem>> =
        Transformations.map(_currentlySelectedDayLiveData) {
            // An empty or missing schedule, or a selected day that has no entry in it, gives an
            // empty list.
            val allItems = _myScheduleLiveData.value?.firstOrNull { myScheduleDomainModel ->
                myScheduleDomainModel.day.id == getCurrentlySelectedDay().value?.id
            }?.items
                ?.filter { it.isNotFilteredOut() } ?: emptyList()
            // Without an event timezone, the result is an empty list even when items exist.
            val timezone = _storageRepository.getCurrentEventTimezone() ?: return@map emptyList()
            UIMapper.toMyScheduleListItems(
                _context,
                timezone,
                _storageRepository.getCurrentLoggedInUserId(),
                allItems
            )
        }

    // METHODS

    fun init(eventId: Int) {
        // Subscribes before loading, so no emission caused by the load can happen before a
        // subscriber exists.
        observeMySchedule()
        loadMySchedule()
        loadBusinessMatchingMeetings(eventId)
    }

    fun loadMySchedule() {
        // Skips the load when no user is logged in.
        _storageRepository.getCurrentLoggedInUserId() ?: return
        // Both callbacks are empty, so the outcome leaves no trace in this view model; the screen
        // only changes through the observeMySchedule subscription.
        _compositeDisposable.add(
            _loadMyScheduleUseCase.execute()
                .subscribe(
                    { },
                    { }
                )
        )
    }

    /**
     * The order inside onNext matters: selection first (daysLiveData reads it), then filters (the
     * items mapping reads them), then the schedule, then a refresh so the items list is rebuilt
     * from the new data.
     */
    private fun observeMySchedule() {
        _compositeDisposable.add(
            _observeMyScheduleUseCase.execute()
                .subscribe({ mySchedule ->
                    updateCurrentlySelectedDay(mySchedule)

                    updateFilters(mySchedule)

                    _myScheduleLiveData.value = mySchedule

                    refreshMySchedule()
                }, { error ->
                    loadingScreenLiveData.onError(error)
                })
        )
    }

    /**
     * Keeps the current selection if its id is still among the days. Otherwise it picks the day
     * that DateUtils.findCurrentDay returns for the event timezone. For example, with the selected
     * id 5 and new days 3 and 4, the selection moves to whichever of those two is returned. No
     * days clears the selection.
     */
    private fun updateCurrentlySelectedDay(items: List<MyScheduleDomainModel>) {
        val allDays = items.map { it.day }
        val currentlySelectedDay = allDays.firstOrNull { it.id == getCurrentlySelectedDay().value?.id }
        if (currentlySelectedDay == null && allDays.isNotEmpty()) {
            val timezone = _storageRepository.getCurrentEventTimezone()!!
            val nearestToTodayDays = DateUtils.findCurrentDay(allDays, timezone, true)
            _currentlySelectedDayLiveData.value = Optional(nearestToTodayDays)
        } else if (allDays.isEmpty()) {
            _currentlySelectedDayLiveData.value = Optional(null)
        }
    }

    private fun getCurrentlySelectedDay(): Optional<EventDayDomainModel> =
        _currentlySelectedDayLiveData.value!!

    /**
     * Sets the selection first, so the self-assignment that follows rebuilds the day strip with
     * the new highlight, and the items list updates from the selection change itself.
     */
    fun changeDay(day: EventDayDomainModel) {
        _currentlySelectedDayLiveData.value = Optional(day)

        // Re-emit the schedule so the days list picks up the new selection
        _myScheduleLiveData.value = _myScheduleLiveData.value
    }

    fun checkIfInboxThreadExists(user: UserDomainModel) {
        // The lookup is keyed by a one-element list holding only the other user's id.
        val body = listOf(user.id)
        _compositeDisposable.add(
            _getInboxThreadIfExistsUseCase.execute(body)
                .subscribe(
                    { thread ->
                        val inboxThread = thread.value
                        // An empty result means no thread exists yet, so the UI is told to start a
                        // new one for this user.
                        if (inboxThread == null) {
                            stateLiveData.postValue(MyScheduleUIModel.OpenNewInboxThread(user))
                        } else {
                            stateLiveData.postValue(
                                MyScheduleUIModel.OpenExistingInboxThread(
                                    user,
                                    inboxThread
                                )
                            )
                        }
                    },
                    { error ->
                        loadingScreenLiveData.onError(error)
                    }
                )
        )
    }

    /**
     * Errors go to the loading screen. The other user is whichever participant is not the logged-in user, and
     * it falls back to userOne when userOne does not match.
     */
    fun rescheduleBusinessMatchingMeeting(businessMatchingMeeting: BusinessMatchingMeetingDomainModel) {
        _compositeDisposable.add(
            _getBusinessMatchingComponentForMeetingUseCase.execute(
                GetBusinessMatchingComponentForMeetingDomainBody(
                    businessMatchingMeeting.componentId
                )
            )
                .subscribe(
                    { component ->
                        val otherUser =
                            if (businessMatchingMeeting.firstUser.id == _storageRepository.getCurrentLoggedInUserId()) {
                                businessMatchingMeeting.secondUser
                            } else {
                                businessMatchingMeeting.firstUser
                            }
                        // Posts the component together with the meeting and the resolved other
                        // participant, so the UI has everything needed to reschedule.
                        stateLiveData.postValue(
                            MyScheduleUIModel.RescheduleMeeting(
                                component,
                                businessMatchingMeeting,
                                otherUser
                            )
                        )
                    },
                    { error -> loadingScreenLiveData.onError(error) }
                )
        )
    }

    fun deleteBusinessMatchingMeeting(
        eventId: Int,
        meeting: BusinessMatchingMeetingDomainModel
    ) {
        _compositeDisposable.add(
            _deleteBusinessMatchingMeetingUseCase.execute(
                DeleteBusinessMatchingMeetingDomainBody(
                    eventId = eventId,
                    meetingId = meeting.id,
                    componentId = meeting.componentId
                )
            )
                .subscribeWith(object : NetworkSingleObserver<Boolean>(
                    loadingScreenLiveData,
                    networkLiveData
                ) {
                    override fun doExtraOnSuccess(t: Boolean) {
                        stateLiveData.postValue(MyScheduleUIModel.MeetingDeleted)
                    }
                })
        )
    }

    fun removeAgendaSessionFromMySchedule(
        eventId: Int,
        session: AgendaSessionDomainModel
    ) {
        // Sending isSelected = false asks the use case to deselect the session; success does
        // nothing here.
        _compositeDisposable.add(
            _handleAgendaSessionSelectionUseCase.execute(
                HandleAgendaSessionSelectionDomainBody(
                    eventId = eventId,
                    agendaSessionId = session.id,
                    session = session,
                    isSelected = false
                )
            )
                .subscribe(
                    { },
                    { error -> loadingScreenLiveData.onError(error) }
                )
        )
    }

    // FILTERS

    private fun loadBusinessMatchingMeetings(eventId: Int) {
        _compositeDisposable.add(
            _loadBusinessMatchingMeetingsFromEventUseCas.execute(
                LoadBusinessMatchingMeetingsFromEventDomainBody(
                    eventId
                )
            )
                .subscribe(
                    { },
                    { error ->
                        if (error !is RestApiException.NotAuthenticatedException) loadingScreenLiveData.onError(
                            error,
                            NetworkObserverMode.WITHOUT_OFFLINE
                        )
                    }
                )
        )
    }

    /**
     * Rebuilds filters from every item on every day. Duplicate ids keep the first entry, existing
     * filters keep their object and selection state, and ids that no longer occur are dropped. For
     * example, old [A deselected] with new ids A and B gives [A deselected, B as mapped], sorted
     * by name.
     */
    private fun updateFilters(items: List<MyScheduleDomainModel>) {
        val newFilters = UIMapper.toMyScheduleFilterItems(
            _context,
            items.flatMap { it.items }
        ).distinctBy { it.id }
            .map { filter ->
                _filtersList.firstOrNull { it.id == filter.id } ?: filter
            }.sortedBy { it.name }
        _filtersList = newFilters
    }

    fun getCurrentFilters() {
        // When there is nothing to filter, no popup is requested.
        if (_filtersList.isEmpty()) return

        showFiltersLiveData.postValue(
            MyScheduleUIModel.ShowFilterPopup(_filtersList)
        )
    }

    /**
     * Replaces the whole filter list, then updates the indicator and the visible items from it.
     */
    fun applyFilters(filters: List<FilterItem>) {
        _filtersList = filters
        updateFiltersIndicatorState()
        refreshMySchedule()
    }

    fun refreshMySchedule() {
        // Self-assignment re-emits the selection only to trigger myScheduleItemsLiveData again.
        _currentlySelectedDayLiveData.value = _currentlySelectedDayLiveData.value
    }

    fun updateFiltersIndicatorState() {
        filterIndicatorStateLiveData.postValue(
            MyScheduleUIModel.FiltersStateUpdate(areFiltersApplied())
        )
    }

    /**
     * Filters count as applied when at least one is deselected. For example, [a selected, b
     * deselected] gives true, and an empty list gives false.
     */
    private fun areFiltersApplied(): Boolean {
        if (_filtersList.isEmpty()) return false

        return _filtersList.any { !it.isSelected }
    }

    /**
     * An item with no matching filter is hidden, because a missing filter falls back to false.
     * Business-matching meetings share one fixed filter id, and sessions match by their category
     * id as a string.
     */
    private fun MyScheduleDomainItem.isNotFilteredOut() =
        when (this) {
            is MyScheduleDomainItem.BusinessMatchingMeeting -> {
                _filtersList.firstOrNull {
                    it.id == "my_schedule_bm_filter"
                }?.isSelected
                    ?: false
            }
            is MyScheduleDomainItem.AgendaSession -> {
                _filtersList.firstOrNull {
                    it.id == agendaSession.category.id.toString()
                }?.isSelected
                    ?: false
            }
        }


    // OVERRIDE METHODS

    override fun onCleared() {
        super.onCleared()
        // Disposes all subscriptions collected above so that none calls back after the view model
        // is gone.
        _compositeDisposable.clear()
    }
}

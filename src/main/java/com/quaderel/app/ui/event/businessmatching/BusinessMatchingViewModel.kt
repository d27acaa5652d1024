/*
 * Holds the meetings of one business matching component for either the accepted tab or the pending
 * tab, chosen once by init. loadData fills local storage from the server by loading sessions and
 * then meetings. init subscribes either to the stored accepted meetings and the days with
 * sessions, or to the stored pending requests. Those emissions land in private LiveData, which
 * MediatorLiveData combines into days and meetings for the UI. init must run before
 * setDataLoading, deleteMeeting and the other calls that read component. One-off results, such as
 * a deleted meeting, an inbox target or a video call room, go out through fragmentState, and every
 * subscription is disposed in onCleared.
 */
package com.quaderel.app.ui.event.businessmatching

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.common.deeplink.DeepLinkBuilder
import com.quaderel.app.common.deeplink.DeepLinkHelper
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.app.ui.widget.dayslayout.DayListItem
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.businessmatching.body.ComponentBody
import com.quaderel.domain.businessmatching.body.DeleteBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.body.JoinBusinessMatchingVideoCallDomainBody
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.body.ObserveBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.body.ObserveEventDaysWithBMSessionsDomainBody
import com.quaderel.domain.businessmatching.factory.AcceptBusinessMatchingMeetingUseCase
import com.quaderel.domain.businessmatching.factory.BusinessMatchingMeetingsUseCase
import com.quaderel.domain.businessmatching.factory.BusinessMatchingOrganisationUseCase
import com.quaderel.domain.businessmatching.factory.BusinessMatchingRequestUseCase
import com.quaderel.domain.businessmatching.factory.BusinessMatchingSessionUseCase
import com.quaderel.domain.businessmatching.factory.BusinessMatchingUserUseCase
import com.quaderel.domain.businessmatching.factory.DeleteBusinessMatchingMeetingUseCase
import com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetings
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithMeetingsDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingListItem
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.info.ComponentInfoMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.repository.storage.InboxRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The meetings of one business matching component: the accepted ones per day, or the pending
 * requests. Meetings are loaded into storage and the stored lists are observed back.
 */
class BusinessMatchingViewModel(
    private val _context: Context,
    private val _storageRepository: StorageRepository,
    private val _loadSessionsUseCase: BusinessMatchingUserUseCase,
    private val _loadMeetingsUseCase: LoadBusinessMatchingMeetings,
    private val _observeAcceptedMeetingsUseCase: BusinessMatchingOrganisationUseCase,
    private val _observePendingMeetingsUseCase: BusinessMatchingRequestUseCase,
    private val _observeDaysWithSessionsUseCase: BusinessMatchingSessionUseCase,
    private val _deleteMeetingUseCase: DeleteBusinessMatchingMeetingUseCase,
    private val _acceptMeetingUseCase: AcceptBusinessMatchingMeetingUseCase,
    private val _joinVideoCallUseCase: BusinessMatchingMeetingsUseCase,
    private val _inboxRepository: InboxRepository,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    /**
     * Every subscription is added here so onCleared can dispose of them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set only by init. Any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: ComponentDomainModel
    /**
     * True selects accepted meetings with days, and false selects pending requests. It also
     * decides whether a day change recomputes meetings.
     */
    private var isAccepted = true
    /**
     * Guards init so the subscriptions are made only once, even when the fragment calls init
     * again.
     */
    private var isInitialized = false

    /** The full-screen loading state. */
    val networkLiveData = NetworkLiveData()
    /** Errors of the calls. */
    val networkState = NetworkLiveData()
    /**
     * Carries one-off results to the screen: inbox targets, a deleted meeting or a video call
     * room.
     */
    val fragmentState = SingleLiveEvent<BusinessMatchingUIModel>()

    /**
     * Null until a day is chosen through selectDay or by onDays.
     */
    private val selectedDay = MutableLiveData<EventDayDomainModel>()
    private val eventDays = MutableLiveData<List<EventDayDomainModel>>()
    private val acceptedMeetings = MutableLiveData<List<BusinessMatchingDayWithMeetingsDomainModel>>()
    private val pendingMeetings = MutableLiveData<List<BusinessMatchingMeetingDomainModel>>()

    /**
     * An empty string when no user is stored.
     */
    val userId: String get() = _storageRepository.getCurrentLoggedInUserId().orEmpty()

    /**
     * Empty when no time zone is stored. acceptedItems and onDays then fall back to UTC, while the
     * pending mapping passes the value as is.
     */
    private val eventTimezone: String get() = _storageRepository.getCurrentEventTimezone().orEmpty()

    /**
     * The list is recomputed when either the days or the selected day change, and the day whose
     * date matches the selected date is marked Selected. For example, with days 1, 2, 3 and day 2
     * selected, the result is NotSelected, Selected, NotSelected. The value stays null until days
     * arrive.
     */
    val days: LiveData<List<DayListItem>> = MediatorLiveData<List<DayListItem>>().apply {
        val update = {
            value = eventDays.value?.map {
                if (it.date == selectedDay.value?.date) DayListItem.Selected(it) else DayListItem.NotSelected(it)
            }
        }
        addSource(eventDays) { update() }
        addSource(selectedDay) { update() }
    }

    /**
     * Accepted meetings are recomputed on new data and on a day change, but day changes count only
     * in accepted mode. Pending meetings are mapped directly from the stored list with the user id
     * and time zone. Only one of the two sources emits, depending on the mode init chose.
     */
    val meetings: LiveData<List<BusinessMatchingMeetingListItem>> = MediatorLiveData<List<BusinessMatchingMeetingListItem>>().apply {
        addSource(acceptedMeetings) { value = acceptedItems() }
        addSource(selectedDay) { if (isAccepted) value = acceptedItems() }
        addSource(pendingMeetings) {
            value = UIMapper.toPendingBusinessMatchingMeetingListItems(_context, it, userId, eventTimezone)
        }
    }

    /** Starts observing the stored meetings of the component; later calls change nothing. */
    fun init(component: ComponentDomainModel, isAccepted: Boolean) {
        // Repeat calls return here, so a different component or mode passed later is ignored.
        if (isInitialized) return
        isInitialized = true
        this.component = component
        this.isAccepted = isAccepted
        // The same body serves both the accepted observer and the pending observer.
        val body = ObserveBusinessMatchingMeetingsDomainBody(component.eventId, component.id)
        if (isAccepted) {
            compositeDisposable.add(
                _observeAcceptedMeetingsUseCase.execute(body).subscribe({ acceptedMeetings.postValue(it) }, { networkState.onError(it) })
            )
            // Event days are observed only in accepted mode. onDays receives the day of each entry
            // and picks a selected day.
            compositeDisposable.add(
                _observeDaysWithSessionsUseCase.execute(ObserveEventDaysWithBMSessionsDomainBody(component.eventId, component.id))
                    .subscribe({ daysWithSessions -> onDays(daysWithSessions.map { it.day }) }, { networkState.onError(it) })
            )
        } else {
            compositeDisposable.add(
                _observePendingMeetingsUseCase.execute(body).subscribe({ pendingMeetings.postValue(it) }, { networkState.onError(it) })
            )
        }
    }

    /**
     * Loads the sessions and meetings of the component; without forceLoad only when the component
     * has no stored data yet.
     */
    fun setDataLoading(forceLoad: Boolean) {
        // forceLoad skips the stored-data check, as the placeholder tap requires.
        if (forceLoad) {
            loadData()
        } else {
            // A failed check is treated like missing data, so the data loads anyway.
            compositeDisposable.add(
                _checkIfComponentDataIsLoadedUseCase.execute(CheckIfComponentDataIsLoadedDomainBody(component))
                    .subscribe({ isLoaded -> if (!isLoaded) loadData() }, { loadData() })
            )
        }
    }

    fun onVisible() {
        // Before init there is no component, so visibility changes are ignored.
        if (isInitialized) loadData()
    }

    fun selectDay(day: EventDayDomainModel) {
        selectedDay.value = day
    }

    /** A pusher update of this component reloads its meetings. */
    fun updateComponent(pusherMessageModel: PusherMessageModel?) {
        // Only these three message types carry a component id. Any other message, or null, gives
        // null, and no reload happens.
        val componentId = when (pusherMessageModel) {
            is PusherMessageModel.PusherMessageUpdate -> pusherMessageModel.componentId
            is PusherMessageModel.ComponentUpdated -> pusherMessageModel.componentId
            is PusherMessageModel.ComponentDeleted -> pusherMessageModel.componentId
            else -> null
        }
        // isInitialized is checked first, so component is never read before init. Messages for
        // other components are ignored.
        if (isInitialized && componentId == component.id) loadData()
    }

    fun deleteMeeting(meeting: BusinessMatchingMeetingDomainModel) {
        // NetworkSingleObserver receives both network live data objects for this call. On success,
        // a MeetingDeleted event lets the screen show its snackbar.
        compositeDisposable.add(
            _deleteMeetingUseCase.execute(DeleteBusinessMatchingMeetingDomainBody(component.eventId, meeting.id, component.id))
                .subscribeWith(object : NetworkSingleObserver<Boolean>(networkState, networkLiveData) {
                    override fun doExtraOnSuccess(response: Boolean) {
                        fragmentState.postValue(BusinessMatchingUIModel.MeetingDeleted)
                    }
                })
        )
    }

    /** Tells the server the user joins the call, then opens the room both participants share. */
    fun startOrJoinVideoCall(meeting: BusinessMatchingMeetingDomainModel) {
        // The room name is parsed from the deep link built for this meeting and component.
        val url = DeepLinkBuilder.Event.getBusinessMatchingMeetingVideoCallDestination(component.eventId, component.id, meeting, false)
        // If no room name can be parsed, nothing is sent and no event is posted.
        val roomName = DeepLinkHelper.Event.getBusinessMatchingMeetingVideoCallRoom(url) ?: return
        compositeDisposable.add(
            _joinVideoCallUseCase.execute(JoinBusinessMatchingVideoCallDomainBody(component.eventId, component.id, meeting.id))
                .subscribeWith(object : NetworkSingleObserver<Boolean>(networkState, networkLiveData) {
                    override fun doExtraOnSuccess(response: Boolean) {
                        // The event is posted only after the server confirms, and the password is
                        // left null.
                        fragmentState.postValue(BusinessMatchingUIModel.VideoCall(roomName, null))
                    }
                })
        )
    }

    /** Opens the thread shared with the user, or a new one when there is none. */
    fun openInbox(user: UserDomainModel) {
        // The lookup is keyed by a list holding only this user's id. A null thread.value means no
        // thread exists.
        compositeDisposable.add(
            _inboxRepository.getInboxThreadIfExists(listOf(user.id)).subscribe({ thread ->
                val inboxThread = thread.value
                fragmentState.postValue(
                    if (inboxThread == null) BusinessMatchingUIModel.InboxUser(user) else BusinessMatchingUIModel.Inbox(inboxThread, user)
                )
            }, { networkState.onError(it) })
        )
    }

    /**
     * Sessions load first, and the meetings load only after that call succeeds; an error in either
     * step reaches the observer. The result itself isn't used here, because the UI updates through
     * the storage observers set up in init.
     */
    private fun loadData() {
        compositeDisposable.add(
            _loadSessionsUseCase.execute(ComponentBody(component.eventId, component.id))
                .flatMap {
                    _loadMeetingsUseCase.execute(
                        LoadBusinessMatchingMeetingsDomainBody(component.eventId, component.id, ComponentInfoMapper.toBusinessMatching(component).type)
                    )
                }
                .subscribeWith(object : NetworkSingleObserver<Boolean>(networkState, networkLiveData) {})
        )
    }

    private fun onDays(days: List<EventDayDomainModel>) {
        // Duplicate dates are dropped and the rest are sorted in ascending order; for example,
        // dates [3, 1, 3] become [1, 3].
        val sortedDays = days.distinctBy { it.date }.sortedBy { it.date }
        // A new day is picked only when the current selection is missing from the list, which
        // includes having no selection yet. An empty list keeps the current selection.
        if (sortedDays.isNotEmpty() && sortedDays.none { it.date == selectedDay.value?.date }) {
            // The closest day is chosen from the sorted days in the event's time zone, or UTC when
            // none is stored.
            selectedDay.postValue(DateUtils.findClosestDay(sortedDays, eventTimezone.ifEmpty { "UTC" }, true))
        }
        // postValue lets the storage observer call this from any thread. Both values arrive on the
        // main thread later.
        eventDays.postValue(sortedDays)
    }

    /** The accepted meetings of the selected day (of every day while none is selected). */
    private fun acceptedItems(): List<BusinessMatchingMeetingListItem>? {
        // The result is null until accepted meetings arrive, which leaves meetings unset rather
        // than empty.
        val daysWithMeetings = acceptedMeetings.value ?: return null
        // With no selected day, every day passes the filter. Meetings without a start timestamp
        // are always dropped.
        val dayMeetings = daysWithMeetings.filter { selectedDay.value == null || it.day.date == selectedDay.value?.date }
            .flatMap { it.meetings }
            .filter { it.startTimestamp != null }
        return UIMapper.toAcceptedBusinessMatchingMeetingListItems(_context, dayMeetings, userId, eventTimezone.ifEmpty { "UTC" })
    }

    override fun onCleared() {
        // clear disposes of every subscription, so storage emissions stop after the screen is
        // gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}

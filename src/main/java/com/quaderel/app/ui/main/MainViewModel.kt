package com.quaderel.app.ui.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.ActivityNavigator
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.firebase.PushNotificationUIModel
import com.quaderel.domain.repository.notifier.DomainNotifier
import com.quaderel.app.ui.notifications.PusherWrapper
import com.quaderel.app.livedata.authorization.AuthorizationLiveData
import com.quaderel.app.livedata.offline.ConnectionLiveData
import com.quaderel.domain.authorization.LogOutUserUseCase
import com.quaderel.domain.banner.body.ShouldShowBannerDomainBody
import com.quaderel.domain.banner.usecase.ShouldShowBannerUseCase
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.event.model.LoadEventDomainBody
import com.quaderel.domain.event.usecase.ClearCurrentEventUseCase
import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.event.usecase.GetLocalEventWithComponentsUseCase
import com.quaderel.domain.event.usecase.LeaveEventUseCase
import com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase
import com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCase
import com.quaderel.domain.friends.invitations.ObservePendingFriendInvitationsCountUseCase
import com.quaderel.domain.notifications.UpdateNotificationsUseCase
import com.quaderel.domain.repository.storage.AuthorizationRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.tag.body.ShouldShowEventTagPickerDomainBody
import com.quaderel.domain.tag.usecase.ShouldShowEventTagPickerUseCase
import com.quaderel.domain.user.GetLocalCurrentUserUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable
import com.quaderel.domain.agenda.assembly.AgendaTrackUseCase
import com.quaderel.domain.banner.body.LoadBannersDomainBody
import com.quaderel.domain.banner.usecase.ConfigRepository
import com.quaderel.domain.banner.usecase.EntryCache
import com.quaderel.domain.banner.usecase.GraphCache
import com.quaderel.domain.component.body.LoadDefaultComponentDomainBody
import com.quaderel.domain.component.usecase.LoadDefaultComponentUseCase
import com.quaderel.domain.event.usecase.DeleteEventsUseCase
import com.quaderel.domain.event.usecase.EventUseCaseProvider
import com.quaderel.domain.event.usecase.LoadRemoteEventUseCase
import com.quaderel.domain.factories.CompleteOnBoardingUseCase
import com.quaderel.domain.factories.LaunchOnBoardingUseCase
import com.quaderel.domain.friends.invitations.ContextualRepository
import com.quaderel.domain.inbox.GetInboxThreadsParams
import com.quaderel.domain.inbox.GetInboxThreadsUseCase
import com.quaderel.domain.inbox.GetUnreadInboxThreadsCountUseCase
import com.quaderel.domain.notifications.NotificationsUseCaseD
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * State of the main screen shared by the activity and its fragments: the open event, the signed-in
 * user, the badges, the connection and the one-off requests (banner, tag picker, event details).
 */
class MainViewModel(
    context: Context,
    private val _pusherWrapper: PusherWrapper,
    private val _storageRepository: StorageRepository,
    private val _authorizationRepository: AuthorizationRepository,
    private val _domainNotifier: DomainNotifier,
    private val _loadEventWithComponentsUseCase: LoadEventWithComponentsUseCase,
    private val _getLocalEventWithComponentsUseCase: GetLocalEventWithComponentsUseCase,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _loadRemoteEventUseCase: LoadRemoteEventUseCase,
    private val _saveCurrentEventInfoUseCase: SaveCurrentEventInfoUseCase,
    private val _getLocalCurrentUserUseCase: GetLocalCurrentUserUseCase,
    private val _leaveEventUseCase: LeaveEventUseCase,
    private val _deleteCurrentEventUseCase: DeleteCurrentEventUseCase,
    private val _deleteEventsUseCase: DeleteEventsUseCase,
    private val _clearCurrentEventUseCase: ClearCurrentEventUseCase,
    private val _loadDefaultComponentUseCase: LoadDefaultComponentUseCase,
    private val _getBannerComponentUseCase: GraphCache,
    private val _shouldShowBannerUseCase: ShouldShowBannerUseCase,
    private val _loadBannersUseCase: EntryCache,
    private val _observeBannersUseCase: ConfigRepository,
    private val _shouldShowEventTagPickerUseCase: ShouldShowEventTagPickerUseCase,
    private val _getUnreadInboxThreadsCountUseCase: GetUnreadInboxThreadsCountUseCase,
    private val _observePendingFriendInvitationsCountUseCase: ObservePendingFriendInvitationsCountUseCase,
    private val _getUnreadNotificationsCountUseCase: NotificationsUseCaseD,
    private val _acceptInvitationUseCase: ContextualRepository,
    private val _syncAgendaUseCase: AgendaTrackUseCase,
    private val _updateNotificationsUseCase: UpdateNotificationsUseCase,
    private val _loadFriendInvitationsUseCase: LoadFriendInvitationsUseCase,
    private val _getInboxThreadsUseCase: GetInboxThreadsUseCase,
    private val _logOutUserUseCase: LogOutUserUseCase,
    private val _fetchEventsUseCase: EventUseCaseProvider,
    private val _launchOnBoardingUseCase: LaunchOnBoardingUseCase,
    private val _completeOnBoardingUseCase: CompleteOnBoardingUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = NetworkLiveData()
    val loadingScreenLiveData = NetworkLiveData()
    val connectionStatus = ConnectionLiveData(context)
    val connectionStatusLiveData: ConnectionLiveData get() = connectionStatus
    val authorizationLiveData = AuthorizationLiveData(context)

    /** Lasting state: Ready once the start checks are done. */
    val mainStatus = MutableLiveData<MainUIModel>()

    /** One-off requests: an event to open, event details to show, a closed event. */
    val activityStatus = SingleLiveEvent<MainUIModel>()
    val eventLiveData = MutableLiveData<EventWithComponentsDomainModel>()
    val currentUserLiveData = MutableLiveData<UserDomainModel?>()
    val showBannerLiveData = SingleLiveEvent<MainUIModel.ShowBanner>()
    val showEventTagPickerLiveData = SingleLiveEvent<MainUIModel.ShowEventTagPicker>()
    val friendsInvitationsCountLiveData = MutableLiveData<Int>()
    val unreadInboxCountLiveData = MutableLiveData<Int>()
    val unreadNotificationsCountLiveData = MutableLiveData<Int>()

    /** Pushes that arrive while a screen listens: the app's PushNotificationHelper's, set by MainActivity. */
    var pushNotificationLiveData = SingleLiveEvent<PushNotificationUIModel>()

    var deepLink: String? = null
        private set

    private var currentEvent: EventDomainModel? = null

    fun getMainUIModelLiveData() = mainStatus

    fun getMainUIModelEventLiveData() = activityStatus

    val eventColors: EventColorsDomainModel?
        @JvmName("eventColorsValue") get() = currentEvent?.colors ?: _storageRepository.getCurrentEventColors()

    fun getEventColors(): EventColorsDomainModel? = eventColors

    val currentEventColors: EventColorsDomainModel? get() = eventColors

    val eventTimezone: String? get() = currentEvent?.timezone ?: _storageRepository.getCurrentEventTimezone()

    val eventName: String get() = currentEvent?.title.orEmpty()

    val authorizationRepository: AuthorizationRepository get() = _authorizationRepository

    val userToken: String get() = _authorizationRepository.token

    val userProfile: UserDomainModel? get() = currentUserLiveData.value

    val isAuthorized: Boolean get() = _authorizationRepository.isAuthorized()

    fun isUserLoggedIn(): Boolean = isAuthorized

    /** What the signed-in state grants on event screens; partners show contact details to users. */
    val config: Config get() = Config(userPartnerGranted = isAuthorized)

    fun userId(): String? = _storageRepository.getCurrentLoggedInUserId()

    fun setDeepLink(deepLink: String?) {
        this.deepLink = deepLink
    }

    fun clearDeepLink() {
        deepLink = null
    }

    /**
     * Start checks: an event the user was in is reopened (EventPrepared), otherwise the dashboard
     * is told it may load (Ready). The user and the badges are refreshed either way.
     */
    fun loadMainData() {
        loadCurrentUser()
        refreshBadges()
        _compositeDisposable.add(_getCurrentEventUseCase.execute()
            .subscribe({ optionalEvent ->
                val event = optionalEvent.value
                if (event != null) {
                    activityStatus.postValue(MainUIModel.EventPrepared(event.id))
                } else {
                    // Outside an event the user's own channel still refreshes the badges (an event opened meanwhile keeps its channel).
                    if (isAuthorized) subscribeToUpdates(currentEvent?.id)
                    mainStatus.postValue(MainUIModel.Ready)
                }
            }, {
                mainStatus.postValue(MainUIModel.Ready)
            }))
    }

    fun onResume() {
        loadCurrentUser()
    }

    /** Opens an event the user already holds locally, else shows its details. */
    fun openEventDetails(
        event: EventDomainModel,
        sharedElementNavigatorExtras: ActivityNavigator.Extras? = null,
        transitionName: String? = null
    ) {
        _compositeDisposable.add(_getLocalEventWithComponentsUseCase.execute(EventIdDomainBody(event.id))
            .subscribe({ optional ->
                if (optional.value?.components.isNullOrEmpty()) {
                    activityStatus.postValue(MainUIModel.ShowEventDetails(event, sharedElementNavigatorExtras, transitionName))
                } else {
                    activityStatus.postValue(MainUIModel.EventPrepared(event.id))
                }
            }, {
                activityStatus.postValue(MainUIModel.ShowEventDetails(event, sharedElementNavigatorExtras, transitionName))
            }))
    }

    fun onEventClick(event: EventDomainModel, sharedElementNavigatorExtras: ActivityNavigator.Extras?, transitionName: String?) {
        openEventDetails(event, sharedElementNavigatorExtras, transitionName)
    }

    /** Loads the event with its components from the server, then asks for it to be opened. */
    fun showEvent(eventId: Int) {
        _compositeDisposable.add(_loadEventWithComponentsUseCase.execute(LoadEventDomainBody(eventId))
            .subscribeWith(object : NetworkSingleObserver<EventWithComponentsDomainModel>(networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL) {
                override fun doExtraOnSuccess(response: EventWithComponentsDomainModel) {
                    activityStatus.postValue(MainUIModel.EventPrepared(response.event.id))
                }
            }))
    }

    /**
     * Makes the event the current one: stores it, loads its default component, refreshes it from
     * the server and checks the banner and the tag picker for it.
     */
    fun setCurrentEvent(eventWithComponents: EventWithComponentsDomainModel) {
        val event = eventWithComponents.event
        currentEvent = event
        subscribeToUpdates(event.id)
        _compositeDisposable.add(_saveCurrentEventInfoUseCase.execute(event)
            .subscribe({
                // The screens opened for the event read its stored id and timezone.
                eventLiveData.postValue(eventWithComponents)
                // Only once the event is the stored current one: the worker skips any other event.
                _domainNotifier.scheduleWorkForEvent(event.id)
                checkEventPrompts(event.id)
                _compositeDisposable.add(_syncAgendaUseCase.execute().subscribe({ }, { }))
                // After the event's timezone is stored: the agenda's days are placed in it.
                eventWithComponents.components?.takeIf { it.isNotEmpty() }?.let { components ->
                    _compositeDisposable.add(_loadDefaultComponentUseCase.execute(LoadDefaultComponentDomainBody(components))
                        .subscribe({ }, { }))
                }
            }, { }))
        _compositeDisposable.add(_loadRemoteEventUseCase.execute(EventIdDomainBody(event.id))
            .subscribe({ remoteEvent ->
                updateEventInfo(eventWithComponents.copy(event = remoteEvent))
            }, { }))
    }

    /**
     * Realtime updates: a change of the open event reloads it; the user's inbox, notifications and
     * invitations refresh the badges.
     */
    private fun subscribeToUpdates(eventId: Int?) {
        _pusherWrapper.subscribe(eventId, userId()) { pusherEvent ->
            when (pusherEvent.eventName) {
                PusherWrapper.EVENT_UPDATE -> eventId?.let { reloadEvent(it) }
                PusherWrapper.INBOX_UPDATE, PusherWrapper.NOTIFICATION, PusherWrapper.INVITATIONS_UPDATE -> refreshBadges()
            }
        }
    }

    private fun reloadEvent(eventId: Int) {
        _compositeDisposable.add(_loadEventWithComponentsUseCase.execute(LoadEventDomainBody(eventId))
            .subscribe({ updateEventInfo(it) }, { }))
    }

    /** True on the app's first launch, until the first event has been opened. */
    fun isFirstLaunch(): Boolean = _storageRepository.isFirstAppLaunch()

    /** Posted when the intro pages are due: the app has not been through its first launch yet. */
    val launchOnBoardingLiveData = SingleLiveEvent<Boolean>()

    fun checkOnBoarding() {
        _compositeDisposable.add(_launchOnBoardingUseCase.execute()
            .subscribe({ firstLaunch -> if (firstLaunch) launchOnBoardingLiveData.postValue(true) }, { }))
    }

    fun completeFirstLaunch() {
        _compositeDisposable.add(_completeOnBoardingUseCase.execute().subscribe({ }, { }))
    }

    fun updateEventInfo(eventWithComponents: EventWithComponentsDomainModel) {
        if (currentEvent?.id == eventWithComponents.event.id) {
            currentEvent = eventWithComponents.event
            eventLiveData.postValue(eventWithComponents)
        }
    }

    private fun checkEventPrompts(eventId: Int) {
        _compositeDisposable.add(_shouldShowEventTagPickerUseCase.execute(ShouldShowEventTagPickerDomainBody(eventId))
            .subscribe({ show ->
                if (show) showEventTagPickerLiveData.postValue(MainUIModel.ShowEventTagPicker(eventId))
            }, { }))
        // The banner component's frequency says on which opening of the event its banners show.
        _compositeDisposable.add(_getBannerComponentUseCase.execute(eventId)
            .flatMap { optionalComponent ->
                val component = optionalComponent.value ?: return@flatMap Single.just(false)
                val frequency = JSONObject(component.additionalInfo?.takeIf { it.isNotBlank() } ?: "{}").optInt("frequency", 1)
                _loadBannersUseCase.execute(LoadBannersDomainBody(eventId, component.id))
                    .flatMap { _shouldShowBannerUseCase.execute(ShouldShowBannerDomainBody(eventId, frequency)) }
            }
            .subscribe({ show ->
                if (show) showBannerLiveData.postValue(MainUIModel.ShowBanner(eventId))
            }, { }))
    }

    /** Leaves the current event and returns to the dashboard. */
    fun closeEvent() {
        currentEvent = null
        if (isAuthorized) subscribeToUpdates(null) else _pusherWrapper.unsubscribe()
        _compositeDisposable.add(_clearCurrentEventUseCase.execute()
            .subscribe({ activityStatus.postValue(MainUIModel.EventClosed) }, { activityStatus.postValue(MainUIModel.EventClosed) }))
    }

    fun removeFromMyEvents(eventId: Int) {
        _compositeDisposable.add(_leaveEventUseCase.execute(EventIdDomainBody(eventId))
            .subscribeWith(object : NetworkSingleObserver<Boolean>(networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL) {
                override fun doExtraOnSuccess(response: Boolean) {
                    mainStatus.postValue(MainUIModel.Ready)
                }
            }))
    }

    /** Reopens the current event from the local store, e.g. when the side menu cannot. */
    fun restartCurrentComponent() {
        val eventId = currentEvent?.id ?: return
        activityStatus.postValue(MainUIModel.EventPrepared(eventId))
    }

    /** Back in the foreground: the badges' sources and the open event's agenda are refreshed. */
    fun onMoveToForeground() {
        refreshBadges()
        if (currentEvent != null) {
            _compositeDisposable.add(_syncAgendaUseCase.execute().subscribe({ }, { }))
        }
    }

    fun refreshBadges() {
        if (!isAuthorized) return
        _compositeDisposable.add(_updateNotificationsUseCase.execute().subscribe({ }, { }))
        _compositeDisposable.add(_loadFriendInvitationsUseCase.execute().subscribe({ }, { }))
        _compositeDisposable.add(_getInboxThreadsUseCase.execute(GetInboxThreadsParams(null)).subscribe({ }, { }))
    }

    /** The bottom bar's badges follow the stored counts. */
    fun observeBadges() {
        _compositeDisposable.add(_observePendingFriendInvitationsCountUseCase.execute()
            .subscribe({ friendsInvitationsCountLiveData.postValue(it) }, { }))
        _compositeDisposable.add(_getUnreadInboxThreadsCountUseCase.execute()
            .subscribe({ unreadInboxCountLiveData.postValue(it) }, { }))
        _compositeDisposable.add(_getUnreadNotificationsCountUseCase.execute()
            .subscribe({ unreadNotificationsCountLiveData.postValue(it) }, { }))
    }

    private fun loadCurrentUser() {
        _compositeDisposable.add(_getLocalCurrentUserUseCase.execute()
            .subscribe({ currentUserLiveData.postValue(it.value) }, { currentUserLiveData.postValue(null) }))
    }

    fun logout() {
        _compositeDisposable.add(_logOutUserUseCase.execute()
            .subscribeWith(object : NetworkSingleObserver<Boolean>(networkLiveData, loadingScreenLiveData, NetworkObserverMode.WITHOUT_OFFLINE) {
                override fun doExtraOnSuccess(response: Boolean) {
                    onLoggedOut()
                }

                override fun doExtraOnError(error: Throwable) {
                    onLoggedOut()
                }
            }))
    }

    /** Signs the user out locally: tokens and data go, the dashboard shows the anonymous state. */
    fun onLoggedOut() {
        currentEvent = null
        _pusherWrapper.unsubscribe()
        // Off the main thread: clearing the data empties the database, which Room refuses on the main thread.
        _compositeDisposable.add(Completable.fromAction { _storageRepository.clearAllData() }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { }))
        _authorizationRepository.clearTokens()
        currentUserLiveData.postValue(null)
        activityStatus.postValue(MainUIModel.LoggedOut)
    }

    data class Config(val userPartnerGranted: Boolean)

    override fun onCleared() {
        super.onCleared()
        _pusherWrapper.unsubscribe()
        _compositeDisposable.clear()
    }
}

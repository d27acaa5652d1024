/*
 * Backs a user profile screen. It loads the user and their tags for the current event, follows the
 * friendship, sends or removes a friend request, finds an inbox thread, loads business-matching
 * components and starts a video call. Most actions are Rx chains observed on the main thread and
 * added to one CompositeDisposable, which onCleared clears. Results go to LiveData: userStates,
 * userTagStates, componentStates and friendStatusLiveData hold state, fragmentStates and
 * businessMatchingComponents fire once, and networkUiStates gets errors. A profile must be loaded
 * before startVideoCall, because only loadUser sets userId.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingState
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.component.info.ComponentInfoParser
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.user.body.GetCommonComponentListDomainBody
import com.quaderel.data.storage.friends.FriendsLiveDataProvider
import com.quaderel.domain.component.usecase.ComponentUseCase
import com.quaderel.domain.component.usecase.LoadBusinessMatchingComponentsUseCase
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.exhibitors.factories.ExhibitorRepository
import com.quaderel.domain.friends.invitations.ContextualRepository
import com.quaderel.domain.friends.invitations.ContextualRepositoryProvider
import com.quaderel.domain.inbox.InboxRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.UserPreferences
import com.quaderel.domain.user.body.JoinVideoCallWithUserDomainBody
import com.quaderel.domain.user.factory.JoinVideoCallWithUserUseCase
import com.quaderel.domain.user.factory.UserBundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class UserProfileViewModel(
    context: Context,
    private val loadUserUseCase: UserPreferences,
    private val friendInvitationUseCase: ContextualRepository,
    private val friendRemovalUseCase: ContextualRepositoryProvider,
    private val getInboxThreadIfExistsUseCase: InboxRepository,
    private val getCurrentEventUseCase: GetCurrentEventUseCase,
    private val loadBusinessMatchingComponentsUseCase: LoadBusinessMatchingComponentsUseCase,
    private val getCommonComponentListUseCase: UserBundle,
    componentUseCase: ComponentUseCase,
    private val joinVideoCallWithUserUseCase: JoinVideoCallWithUserUseCase,
    exhibitorRepository: ExhibitorRepository,
    private val storageRepository: StorageRepository,
    private val friendsStorage: FriendsLiveDataProvider
) : ViewModel() {

    /**
     * Every subscription made here goes into this container so that onCleared can dispose the
     * calls still running.
     */
    private val compositeDisposable = CompositeDisposable()

    /** Loading of the calls, for the screen's loading indicator. */
    val networkLiveData = NetworkLiveData()
    /** Errors of the calls. */
    val networkUiStates = NetworkLiveData()
    /** One-off states: navigation, snackbars, the call to launch. */
    val fragmentStates = SingleLiveEvent<UserProfileUIModel>()
    /**
     * Holds UserLoaded with the user and the isFriend flag as the server returned it.
     */
    val userStates = MutableLiveData<UserProfileUIModel>()
    /**
     * Only the user's tags whose eventId matches the current event, or an empty list when no event
     * is current.
     */
    val userTagStates = MutableLiveData<List<ProfileTagDomainModel>>()
    /** The components the meeting button can open (the preload and every later load). */
    val componentStates = MutableLiveData<List<ComponentDomainModel>>()
    /** Set only when the user asked for a meeting and there is at least one component to open. */
    val businessMatchingComponents = SingleLiveEvent<List<ComponentDomainModel>>()
    /**
     * Fed by the storage source attached in loadFriendStatus, and set to false directly by
     * removeFriend.
     */
    val friendStatusLiveData = MediatorLiveData<Boolean>()

    /**
     * Returns fragmentStates itself, so values posted by the inner classes reach the same one-off
     * stream the fragment observes.
     */
    private val dashboardViewModel: MutableLiveData<UserProfileUIModel> get() = fragmentStates
    /** The signed-in user's id, the other end of a video call. */
    private var viewCache: String? = null
    /**
     * Set by loadUser before its request runs. While it is null, startVideoCall returns without
     * doing anything.
     */
    private var userId: String? = null
    /**
     * The source currently attached to friendStatusLiveData, kept so the next loadFriendStatus
     * call can detach it.
     */
    private var friendStatusSource: LiveData<Boolean>? = null

    /**
     * Uses mode ALL, so an offline failure is reported like any other error.
     */
    fun loadUserProfile(userId: String) = loadUser(userId, NetworkObserverMode.ALL)

    /** The signed-in user's own profile: being offline is not reported. */
    fun loadMyProfile(userId: String) = loadUser(userId, NetworkObserverMode.WITHOUT_OFFLINE)

    /**
     * userId is stored before the request, so it stays set even when the load fails. Errors are
     * reported with the caller's mode.
     */
    private fun loadUser(userId: String, mode: NetworkObserverMode) {
        this.userId = userId
        compositeDisposable.add(
            loadUserUseCase.execute(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user -> onUserLoaded(user) }, { networkUiStates.onError(it, mode) })
        )
    }

    /**
     * The user is published at once, and the tags follow on a second call. A failure of the tag
     * call is swallowed, so the profile still shows without tags. A null tag list is treated as
     * empty.
     */
    private fun onUserLoaded(user: UserDomainModel) {
        userStates.value = UserProfileUIModel.UserLoaded(user, user.isFriend)
        compositeDisposable.add(
            getCurrentEventUseCase.execute()
                .map(EventProfileTagsMapper(user.tags ?: listOf()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userTagStates.value = it }, EmptyThrowableConsumer)
        )
    }

    /** Follows the stored friendship of the user; a later call replaces the user followed. */
    fun loadFriendStatus(userId: String) {
        // Detaching first leaves only one source feeding the mediator, so a previously followed
        // user can no longer overwrite the status.
        friendStatusSource?.let { friendStatusLiveData.removeSource(it) }
        friendStatusSource = friendsStorage.isMyFriend(userId).also { source ->
            friendStatusLiveData.addSource(source) { friendStatusLiveData.value = it }
        }
    }

    /**
     * On success RequestSent fires once. Errors go to onError without a mode argument.
     */
    fun sendFriendRequest(userId: String) {
        compositeDisposable.add(
            friendInvitationUseCase.sendInvitation(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ fragmentStates.value = UserProfileUIModel.RequestSent }, { networkUiStates.onError(it) })
        )
    }

    fun removeFriend(userId: String) {
        compositeDisposable.add(
            friendRemovalUseCase.removeFriend(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The status is set to false at once instead of waiting for the stored
                    // friendship to change.
                    friendStatusLiveData.value = false
                    fragmentStates.value = UserProfileUIModel.FriendRemoved
                }, { networkUiStates.onError(it) })
        )
    }

    /** Opens the thread with these recipients, or a new one when there is none yet. */
    fun startInboxThread(userIds: List<String>) {
        // The use case returns an Optional. A present thread gives ExistingInboxThread, and an
        // empty one gives NewInboxThread.
        compositeDisposable.add(
            getInboxThreadIfExistsUseCase.execute(userIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ thread ->
                    fragmentStates.value = thread.value?.let { UserProfileUIModel.ExistingInboxThread(it) }
                        ?: UserProfileUIModel.NewInboxThread
                }, { networkUiStates.onError(it) })
        )
    }

    /** A tapped tag shows the current event's attendees with it, if the event lists attendees. */
    fun selectUserTag(tagId: Int) {
        // With no current event the tap does nothing and nothing is reported.
        val eventId = storageRepository.getCurrentEventId() ?: return
        // The tag id becomes the observer's userId, and from there the userId of
        // NavigateToAttendees. Errors are ignored.
        compositeDisposable.add(
            loadBusinessMatchingComponentsUseCase.execute(EventIdDomainBody(eventId), "AttendeesComponent")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AttendeeComponentsObserver(eventId, tagId), EmptyJoinErrorConsumer)
        )
    }

    /**
     * The event's business-matching components shared with the user, minus those whose meetings
     * come accepted. Asked for by the user (isUserAction), an empty result says so instead.
     */
    fun loadBusinessMatchingComponents(userId: String, isUserAction: Boolean) {
        // No current event: a user action gets ComponentNotAvailable, while a preload stops
        // silently.
        val eventId = storageRepository.getCurrentEventId()
        if (eventId == null) {
            if (isUserAction) fragmentStates.value = UserProfileUIModel.ComponentNotAvailable
            return
        }
        // If the event has no local components, the chain yields an empty list without asking for
        // the common list. Otherwise the common list is kept only for BusinessMatchingComponent
        // entries whose meeting is not Accepted. Example: [BM accepted, BM pending, Attendees]
        // becomes [BM pending].
        compositeDisposable.add(
            loadBusinessMatchingComponentsUseCase.execute(EventIdDomainBody(eventId))
                .flatMap(BusinessMatchingComponentsMapper(eventId, userId, isUserAction))
                .map(BusinessMatchingComponentFilter)
                .map(ExcludeBusinessMatchingComponentsFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ components ->
                    componentStates.value = components
                    // componentStates is updated on every load, but one-off results fire only for
                    // a user action. Errors are likewise reported only for a user action and
                    // ignored on a preload.
                    if (isUserAction) {
                        if (components.isEmpty()) {
                            fragmentStates.value = UserProfileUIModel.ComponentNotAvailable
                        } else {
                            businessMatchingComponents.value = components
                        }
                    }
                }, { if (isUserAction) networkUiStates.onError(it) else ThrowableIgnoringConsumer.accept(it) })
        )
    }

    /** Calls the shown user, in the current event if one is open. */
    fun startVideoCall() {
        // Returns silently if no profile was loaded or no user is signed in.
        val toUserUuid = userId ?: return
        // Must be set before subscribing, because JoinVideoCallObserver reads viewCache with !! on
        // success.
        viewCache = storageRepository.getCurrentLoggedInUserId() ?: return
        compositeDisposable.add(
            joinVideoCallWithUserUseCase.execute(
                JoinVideoCallWithUserDomainBody(storageRepository.getCurrentEventId() ?: NO_EVENT_ID, toUserUuid)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(JoinVideoCallObserver(toUserUuid, networkUiStates, networkLiveData, NetworkObserverMode.ALL))
        )
    }

    override fun onCleared() {
        // Disposing here keeps late callbacks from setting LiveData after the view model is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    private companion object {
        const val NO_EVENT_ID = 0
    }

    /**
     * Drops the errors of preload loads in loadBusinessMatchingComponents.
     */
    private object ThrowableIgnoringConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    /**
     * Drops the errors of the tag load in onUserLoaded.
     */
    private object EmptyThrowableConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }

    /**
     * Navigates only when the event has at least one attendees component. An empty list posts
     * nothing.
     */
    private inner class AttendeeComponentsObserver(
        private val eventId: Int,
        private val userId: Int
    ) : Consumer<List<ComponentDomainModel>> {
        override fun accept(attendeeComponents: List<ComponentDomainModel>) {
            if (attendeeComponents.isNotEmpty()) {
                dashboardViewModel.value = UserProfileEvent.NavigateToAttendees(
                    eventId = eventId,
                    userId = userId
                )
            }
        }
    }

    /**
     * The local list only decides whether the common list is requested. Its own contents are never
     * passed on.
     */
    private inner class BusinessMatchingComponentsMapper(
        private val eventId: Int,
        private val userUuid: String,
        private val includeAll: Boolean
    ) : Function<List<ComponentDomainModel>, Single<List<ComponentDomainModel>>> {
        override fun apply(localBusinessMatchingComponents: List<ComponentDomainModel>): Single<List<ComponentDomainModel>> {
            // Example: one local component gives the server's common list for eventId and
            // userUuid, while no local components give Single.just of an empty list.
            return if (localBusinessMatchingComponents.isNotEmpty()) {
                getCommonComponentListUseCase.execute(
                    GetCommonComponentListDomainBody(
                        eventId = eventId,
                        userUuid = userUuid
                    )
                )
            } else {
                Single.just(listOf())
            }
        }
    }

    private object BusinessMatchingComponentFilter :
        Function<List<ComponentDomainModel>, List<ComponentDomainModel>> {
        override fun apply(commonComponents: List<ComponentDomainModel>): List<ComponentDomainModel> {
            // Exact, case-sensitive match on the component name.
            return commonComponents.filter { it.componentName == "BusinessMatchingComponent" }
        }
    }

    private object ExcludeBusinessMatchingComponentsFilter :
        Function<List<ComponentDomainModel>, List<ComponentDomainModel>> {
        override fun apply(businessMatchingComponents: List<ComponentDomainModel>): List<ComponentDomainModel> {
            // Each component's info is parsed, and only meetings in the Accepted state are
            // removed. Every other state is kept.
            return businessMatchingComponents.filterNot { component ->
                ComponentInfoParser.parseBusinessMatchingInfo(component).meetingState == BusinessMatchingMeetingState.Accepted
            }
        }
    }

    /**
     * Drops the errors of the attendees lookup in selectUserTag.
     */
    private object EmptyJoinErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    private class EventProfileTagsMapper(
        private val tags: List<ProfileTagDomainModel>
    ) : Function<Optional<EventDomainModel>, List<ProfileTagDomainModel>> {
        /**
         * Example: tags with eventId 5 and 7 and a current event with id 7 leave only the 7 tag.
         * No current event leaves an empty list.
         */
        override fun apply(optionalCurrentEvent: Optional<EventDomainModel>): List<ProfileTagDomainModel> {
            val event = optionalCurrentEvent.value
            return if (event != null) {
                tags.filter { it.eventId == event.id }
            } else {
                listOf()
            }
        }
    }

    private inner class JoinVideoCallObserver(
        private val toUserUuid: String,
        liveData: NetworkLiveData,
        multiLiveData: NetworkLiveData,
        mode: NetworkObserverMode
    ) : NetworkSingleObserver<Boolean>(liveData, multiLiveData, mode) {
        /**
         * On success this posts LaunchExternal with the signed-in id from viewCache and the called
         * user's id. Loading and error handling are left to NetworkSingleObserver with the mode
         * given.
         */
        override fun doExtraOnSuccess(response: Boolean) {
            dashboardViewModel.value =
            UserProfileEvent.LaunchExternal(launchTo = viewCache!!, toUserUuid = toUserUuid)
        }
    }
}

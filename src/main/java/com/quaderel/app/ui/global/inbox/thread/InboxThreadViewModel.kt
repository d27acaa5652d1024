/*
 * Drives one conversation screen. It loads the signed-in user, the thread and the recipient, and
 * exposes a paged message list read from storage while fetching server pages by cursor. Sending,
 * resending and creating a thread report their results as InboxThreadUIModel values. Screen-level
 * outcomes go to stateLiveData and per-message outcomes to messageStateLiveData. Calls built on
 * NetworkSingleObserver also feed networkUIModelLiveData and networkCallLiveData. Every
 * subscription lives in one CompositeDisposable that onCleared clears. observeMessages must run
 * before messagesLiveData is read.
 */
package com.quaderel.app.ui.global.inbox.thread

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.data.storage.inbox.InboxLiveDataProvider
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.inbox.CreateInboxThreadDomainBody
import com.quaderel.domain.inbox.GetInboxMessagesDomainBody
import com.quaderel.domain.inbox.GetInboxThreadUseCase
import com.quaderel.domain.inbox.InboxCache
import com.quaderel.domain.inbox.InboxFilter
import com.quaderel.domain.inbox.InboxMessageDomainModel
import com.quaderel.domain.inbox.InboxMessageListItem
import com.quaderel.domain.inbox.InboxMessagesMetaDomainModel
import com.quaderel.domain.inbox.InboxSink
import com.quaderel.domain.inbox.InboxSource
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.inbox.MarkInboxThreadAsReadUseCase
import com.quaderel.domain.inbox.ResendInboxMessageDomainBody
import com.quaderel.domain.inbox.SendInboxMessageDomainBody
import com.quaderel.domain.user.GetMyProfileUseCase
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.UserPreferences
import com.quaderel.domain.user.body.JoinVideoCallWithUserDomainBody
import com.quaderel.domain.user.factory.JoinVideoCallWithUserUseCase
import com.quaderel.domain.validation.usecase.AnalyticsUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * One conversation: its messages (paged from storage, loaded page by page from the server), the
 * recipient, sending (the first message of a new conversation creates the thread) and resending.
 */
class InboxThreadViewModel(
    private val _createInboxThreadUseCase: InboxFilter,
    private val _inboxLiveDataProvider: InboxLiveDataProvider,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _getUserUseCase: UserPreferences,
    private val _sendInboxMessageUseCase: InboxSink,
    private val _loadInboxMessagesUseCase: InboxSource,
    private val _resendInboxMessageUseCase: InboxCache,
    private val _markInboxThreadAsReadUseCase: MarkInboxThreadAsReadUseCase,
    private val _getInboxThreadUseCase: GetInboxThreadUseCase,
    private val _messageValidationUseCase: AnalyticsUseCase,
    private val _joinVideoCallWithUserUseCase: JoinVideoCallWithUserUseCase
) : ViewModel() {

    /**
     * Every subscription made in this class is added here, so onCleared can cancel them all
     * together.
     */
    private val _compositeDisposable = CompositeDisposable()

    /**
     * Stays unset until observeMessages runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messagesLiveData: LiveData<PagedList<InboxMessageListItem>>

    /**
     * Carries the outcomes of loading and creating: paged list ready, a server page loaded, thread
     * loaded, thread created, and toasts from a failed video call.
     */
    val stateLiveData = SingleLiveEvent<InboxThreadUIModel>()
    /**
     * Carries only the results of sending and resending, kept apart from stateLiveData.
     */
    val messageStateLiveData = SingleLiveEvent<InboxThreadUIModel>()
    val messageValidationLiveData = MutableLiveData<Boolean>()
    /**
     * Exposed as read-only LiveData; _networkLiveData below is the same object cast back, so this
     * class can still push errors into it.
     */
    val networkUIModelLiveData: LiveData<NetworkUIModel> = NetworkLiveData()
    val networkCallLiveData = NetworkLiveData()
    val currentUserLiveData = MutableLiveData<UserDomainModel>()
    /**
     * The recipient; an empty Optional when it could not be loaded.
     */
    val toUserLiveData = MutableLiveData<Optional<UserDomainModel>>()

    private val _networkLiveData = networkUIModelLiveData as NetworkLiveData

    /**
     * A failure to load the own profile goes to the network state rather than to a screen event.
     */
    fun initialize() {
        _compositeDisposable.add(
            _getMyProfileUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ currentUserLiveData.value = it }, { _networkLiveData.onError(it) })
        )
    }

    /**
     * -1 is a conversation without a thread yet: there is nothing to load.
     */
    fun loadThread(threadId: Int) {
        if (threadId == -1) return
        _compositeDisposable.add(
            _getInboxThreadUseCase.execute(threadId)
                .subscribeWith(object : NetworkSingleObserver<InboxThreadDomainModel>(
                    _networkLiveData, networkCallLiveData, NetworkObserverMode.WITHOUT_OFFLINE
                ) {
                    override fun doExtraOnSuccess(response: InboxThreadDomainModel) {
                        stateLiveData.value = InboxThreadUIModel.ThreadLoaded(response)
                    }
                })
        )
    }

    fun loadUser(userId: String?) {
        // Without a recipient id nothing is loaded, and toUserLiveData keeps whatever value it
        // had, possibly none.
        if (userId == null) return
        // A failure posts an empty Optional, so observers get a value on error as well as on
        // success.
        _compositeDisposable.add(
            _getUserUseCase.execute(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { toUserLiveData.value = Optional(it) },
                    { toUserLiveData.value = Optional(null) }
                )
        )
    }

    /**
     * The send button follows the validity of the typed text.
     */
    fun setMessageObservable(messageObservable: Observable<String>) {
        // Validation errors are swallowed, so messageValidationLiveData keeps its last value.
        _compositeDisposable.add(
            _messageValidationUseCase.execute(messageObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ messageValidationLiveData.value = it }, {})
        )
    }

    fun observeMessages(threadId: Int) {
        // Each call replaces the field with a new LiveData. PagedListReady tells the screen to
        // observe it, because observers of the previous instance see nothing further.
        messagesLiveData = _inboxLiveDataProvider.getInboxMessagesFromDB(threadId)
        stateLiveData.value = InboxThreadUIModel.PagedListReady
    }

    /**
     * A null timestamp loads the newest page.
     */
    fun loadMessages(threadId: Int, lastMessageTimestamp: Long?) {
        _compositeDisposable.add(
            _loadInboxMessagesUseCase.execute(GetInboxMessagesDomainBody(threadId, lastMessageTimestamp))
                .subscribeWith(object : NetworkSingleObserver<InboxMessagesMetaDomainModel>(
                    _networkLiveData, networkCallLiveData, NetworkObserverMode.WITHOUT_OFFLINE
                ) {
                    override fun doExtraOnSuccess(response: InboxMessagesMetaDomainModel) {
                        // A null cursor marks the last page: cursor 1500 gives
                        // MoreMessagesLoaded(false, 1500), and a null cursor gives
                        // MoreMessagesLoaded(true, null).
                        stateLiveData.value = InboxThreadUIModel.MoreMessagesLoaded(response.cursor == null, response.cursor)
                    }
                })
        )
    }

    fun sendMessage(message: String, threadId: Int) {
        // Success and failure are reported only on messageStateLiveData, not through the network
        // LiveData.
        _compositeDisposable.add(
            _sendInboxMessageUseCase.execute(SendInboxMessageDomainBody(threadId, message)).subscribe(
                { messageStateLiveData.value = InboxThreadUIModel.SendMessageSuccess },
                { messageStateLiveData.value = InboxThreadUIModel.SendMessageError }
            )
        )
    }

    fun sendMessageToNewThread(message: String, recipientsIds: List<String>) {
        // This call uses NetworkObserverMode.ALL, unlike the loads; the Int the use case returns
        // is passed on as the new thread's id in ThreadCreated.
        _compositeDisposable.add(
            _createInboxThreadUseCase.execute(CreateInboxThreadDomainBody(recipientsIds, message))
                .subscribeWith(object : NetworkSingleObserver<Int>(
                    _networkLiveData, networkCallLiveData, NetworkObserverMode.ALL
                ) {
                    override fun doExtraOnSuccess(response: Int) {
                        stateLiveData.value = InboxThreadUIModel.ThreadCreated(response)
                    }
                })
        )
    }

    fun resendMessage(message: InboxMessageDomainModel, threadId: Int) {
        // copy gives the message the current threadId before it is resent; the message passed in
        // is not changed.
        _compositeDisposable.add(
            _resendInboxMessageUseCase.execute(ResendInboxMessageDomainBody(message.copy(threadId = threadId))).subscribe(
                { messageStateLiveData.value = InboxThreadUIModel.ResendMessageSuccess },
                { messageStateLiveData.value = InboxThreadUIModel.ResendMessageError }
            )
        )
    }

    fun markThreadAsRead(threadId: Int) {
        // Fire and forget: success and error are both ignored, so a failed mark leaves no trace.
        _compositeDisposable.add(_markInboxThreadAsReadUseCase.execute(threadId).subscribe({}, {}))
    }

    /**
     * Invites the recipient to a video call. The inbox lies outside events, so no event is named
     * (NO_EVENT_ID).
     */
    fun startVideoCall() {
        // Stops when toUserLiveData is unset or holds an empty Optional, so nothing happens until
        // the recipient has loaded.
        val toUser = toUserLiveData.value?.value ?: return
        // Success is ignored; an error is shown as a short toast, and a null error message becomes
        // empty text.
        _compositeDisposable.add(
            _joinVideoCallWithUserUseCase.execute(JoinVideoCallWithUserDomainBody(NO_EVENT_ID, toUser.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { error ->
                    stateLiveData.value = InboxThreadUIModel.ShowToast(error.message ?: "", Toast.LENGTH_SHORT)
                })
        )
    }

    override fun onCleared() {
        // Cancels any call still running before the ViewModel goes away.
        _compositeDisposable.clear()
        super.onCleared()
    }

    companion object {
        const val NO_EVENT_ID = 0
    }
}

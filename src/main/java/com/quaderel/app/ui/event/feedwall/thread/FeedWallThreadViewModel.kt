/*
 * Holds the state of one feed wall thread for two screens: the thread screen, which shows the
 * thread and its paged comments, and the post screen, which writes a new thread or edits one. One
 * of the two initialize overloads must run first, because it sets the event, component, thread and
 * channel ids that every later request body is built from. Each call goes through a use case and
 * is kept in one CompositeDisposable until onCleared. Results go to the screen as FeedWallUIModel
 * events on uiModelLiveData, and failures and loading go to networkLiveData and
 * loadingStateLiveData through the call helper. The screen's data arrives through the observed
 * stored thread and the provider's paged list, not through the fetch calls' own results.
 */
package com.quaderel.app.ui.event.feedwall.thread

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.common.image.ImageUtils
import com.quaderel.app.livedata.offline.ConnectionLiveData
import com.quaderel.app.ui.event.feedwall.FeedWallUIModel
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.data.storage.feedwall.FeedWallLiveDataProvider
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.attachment.UploadAttachmentUseCase
import com.quaderel.domain.feedwall.body.FeedWallItemDomainBody
import com.quaderel.domain.feedwall.body.GetFeedWallThreadDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallCommentsDomainBody
import com.quaderel.domain.feedwall.model.FeedWallCommentDomainModel
import com.quaderel.domain.feedwall.model.FeedWallPaginationMetaDomainModel
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import com.quaderel.domain.feedwall.usecase.FeedWallAttachmentUseCase
import com.quaderel.domain.feedwall.usecase.FeedWallCommentUseCase
import com.quaderel.domain.feedwall.usecase.FeedWallDeleteUseCase
import com.quaderel.domain.feedwall.usecase.FeedWallFetchUseCase
import com.quaderel.domain.feedwall.usecase.FeedWallUseCase
import com.quaderel.domain.feedwall.usecase.LoadFeedWallCommentsPageUseCase
import com.quaderel.domain.feedwall.usecase.ObserveFeedWallThreadUseCase
import com.quaderel.domain.feedwall.usecase.ThreadCommentUseCase
import com.quaderel.domain.feedwall.usecase.ThreadDeleteUseCase
import com.quaderel.domain.feedwall.usecase.ThreadFetchUseCase
import com.quaderel.domain.feedwall.usecase.ThreadFilterUseCase
import com.quaderel.domain.feedwall.usecase.ThreadNotificationUseCase
import com.quaderel.domain.feedwall.usecase.ThreadPostUseCase
import com.quaderel.domain.feedwall.usecase.ThreadRefreshUseCase
import com.quaderel.domain.feedwall.usecase.ThreadSortUseCase
import com.quaderel.domain.feedwall.usecase.ThreadUpdateUseCase
import com.quaderel.domain.user.GetMyProfileUseCase
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.validation.usecase.AnalyticsUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * One feed wall thread with its comments (the thread screen), and the post screen that writes or
 * edits a thread. The arguments of [initialize] say which.
 */
class FeedWallThreadViewModel(
    context: Context,
    private val _observeThreadUseCase: ObserveFeedWallThreadUseCase,
    private val _postThreadUseCase: ThreadPostUseCase,
    private val _loadThreadUseCase: ThreadFetchUseCase,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _uploadAttachmentUseCase: UploadAttachmentUseCase,
    private val _editThreadUseCase: ThreadUpdateUseCase,
    private val _loadCommentsPageUseCase: LoadFeedWallCommentsPageUseCase,
    private val _postCommentUseCase: ThreadCommentUseCase,
    private val _deleteCommentUseCase: ThreadDeleteUseCase,
    private val _editCommentUseCase: ThreadRefreshUseCase,
    _feedWallCommentUseCase: FeedWallCommentUseCase,
    _feedWallAttachmentUseCase: FeedWallAttachmentUseCase,
    _reportCommentUseCase: ThreadFilterUseCase,
    _reportThreadUseCase: ThreadSortUseCase,
    private val _textValidationUseCase: AnalyticsUseCase,
    _loadFeedWallUseCase: ThreadNotificationUseCase,
    private val _deleteThreadUseCase: FeedWallDeleteUseCase,
    _loadChannelsUseCase: FeedWallFetchUseCase,
    private val _likeThreadUseCase: FeedWallUseCase,
    private val _feedWallLiveDataProvider: FeedWallLiveDataProvider
) : ViewModel() {

    /**
     * Every use-case subscription is added here, so one dispose ends them all.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Set by initialize and read by itemBody and the comment bodies; each is 0 until then.
     */
    private var _eventId = 0
    private var _componentId = 0
    private var _threadId = 0
    /**
     * Null until known. For a new thread the post screen sets it from feedWallEntryId, and
     * observeThread copies it from each stored-thread emission. loadThread, postThread and
     * editThread read it.
     */
    private var _channelId: Int? = null
    /** The thread edited by the post screen; -1 when it writes a new one. */
    private var _editedThreadId = -1
    /**
     * Filled by loadData. While it is null, isOwner is false for every user.
     */
    private var _currentUser: UserDomainModel? = null

    /**
     * Carries single events to the screen; feedWallStateLiveData exposes the same object typed as
     * LiveData.
     */
    val uiModelLiveData = SingleLiveEvent<FeedWallUIModel>()
    val feedWallStateLiveData: LiveData<FeedWallUIModel> get() = uiModelLiveData
    /** Errors of the calls. */
    val networkLiveData = NetworkLiveData()
    val networkStateLiveData: NetworkLiveData get() = networkLiveData
    /** Loading indicator. */
    val loadingStateLiveData = NetworkLiveData()
    val networkCallLiveData: NetworkLiveData get() = loadingStateLiveData
    val connectionStatusLiveData: LiveData<Boolean> = ConnectionLiveData(context)
    val threadLiveData = MutableLiveData<FeedWallThreadDomainModel>()
    val commentValidationLiveData = MutableLiveData<Boolean>()
    val editCommentValidationLiveData = MutableLiveData<Boolean>()
    val threadValidationLiveData = MutableLiveData<Boolean>()
    /**
     * loadComments replaces this property rather than updating it. An observer of the earlier
     * instance sees nothing from the new one, so it must observe again after CommentsInitialized.
     */
    var commentsLiveData: LiveData<PagedList<FeedWallCommentDomainModel>> = MutableLiveData()
        private set

    /** The thread screen: one thread of the component. */
    fun initialize(componentName: String, componentId: Int, eventId: Int, threadId: Int) {
        // This overload takes componentId before eventId, and the post-screen one takes them the
        // other way round. Only the String first parameter tells the two apart.
        _componentId = componentId
        _eventId = eventId
        _threadId = threadId
        // Starts the stored-thread subscription, which also fills _channelId for loadThread.
        observeThread()
    }

    /** The post screen: a new thread in a channel (threadId -1), or the edit of a thread. */
    fun initialize(eventId: Int, componentId: Int, feedWallEntryId: Int, threadId: Int) {
        _eventId = eventId
        _componentId = componentId
        // Stays -1 for a new thread, and uploadBitmap uses that to choose UploadImageSuccess over
        // EditImageSuccess.
        _editedThreadId = threadId
        // Example: initialize(7, 3, 12, -1) writes a new thread into channel 12. initialize(7, 3,
        // 12, 45) edits thread 45 and never uses 12; the channel then comes from the stored
        // thread.
        if (threadId == -1) {
            _channelId = feedWallEntryId
        } else {
            _threadId = threadId
            observeThread()
        }
    }

    private fun observeThread() {
        // Results are delivered on the main thread because LiveData.setValue is only allowed
        // there; errors are ignored.
        _compositeDisposable.add(
            _observeThreadUseCase.execute(GetFeedWallThreadDomainBody(_threadId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The channel id is refreshed on every emission, so a later reload or edit
                    // uses the thread's current channel.
                    _channelId = it.channelId
                    threadLiveData.value = it
                }, { })
        )
    }

    /** The signed-in user, whose own threads and comments may be edited. */
    fun loadData() {
        // The profile is stored on the main thread. Until it arrives, ownership checks see no
        // current user.
        _compositeDisposable.add(
            _getMyProfileUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _currentUser = it }, { })
        )
    }

    fun loadThread() {
        // Fetches the profile only if it is still missing, so later thread and comment options can
        // tell ownership.
        if (_currentUser == null) loadData()
        val channelId = _channelId
        // Without a channel the request body cannot be built. firstOrError takes one stored thread
        // to supply the channel, or fails if the stream ends empty.
        if (channelId == null) {
            // The thread's channel is known once it is stored; read it from there first.
            _compositeDisposable.add(
                _observeThreadUseCase.execute(GetFeedWallThreadDomainBody(_threadId)).firstOrError()
                    .flatMap { _loadThreadUseCase.execute(itemBody(channelId = it.channelId, itemId = _threadId)) }
                    .subscribe({ }, { networkLiveData.onError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
            )
        } else {
            // The fetched thread is discarded here. Only errors are reported, using
            // WITHOUT_OFFLINE mode.
            _compositeDisposable.add(
                _loadThreadUseCase.execute(itemBody(channelId = channelId, itemId = _threadId))
                    .subscribe({ }, { networkLiveData.onError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
            )
        }
    }

    // region Comments
    fun loadComments() {
        // Must run after initialize has set _threadId, because the provider's paged list is keyed
        // by it.
        commentsLiveData = _feedWallLiveDataProvider.getPagedComments(_threadId)
        uiModelLiveData.value = FeedWallUIModel.CommentsInitialized
        // null asks for the page with no cursor. MoreCommentsLoaded then carries isMore and the
        // page's lastId.
        loadMoreComments(null)
    }

    fun loadMoreComments(lastCommentId: Long?) {
        // The Long cursor is narrowed with toInt, which wraps above Int.MAX_VALUE; for example,
        // 3000000000 becomes -1294967296.
        _compositeDisposable.add(
            _loadCommentsPageUseCase.execute(
                LoadFeedWallCommentsDomainBody(_eventId, _componentId, _threadId, lastCommentId?.toInt())
            ).subscribeWith(call<FeedWallPaginationMetaDomainModel>(NetworkObserverMode.WITHOUT_OFFLINE, {
                // lastId is widened back to Long, and a null lastId stays null.
                uiModelLiveData.value = FeedWallUIModel.MoreCommentsLoaded(it.isMore, it.lastId?.toLong())
            }, { uiModelLiveData.value = FeedWallUIModel.RefreshError }))
        )
    }

    fun refreshComments() {
        // Reloads from the first page with a null cursor, using ALL mode rather than the paging
        // call's WITHOUT_OFFLINE. On success, three events are posted in a row on the same
        // LiveData.
        _compositeDisposable.add(
            _loadCommentsPageUseCase.execute(LoadFeedWallCommentsDomainBody(_eventId, _componentId, _threadId, null))
                .subscribeWith(call<FeedWallPaginationMetaDomainModel>(NetworkObserverMode.ALL, {
                    uiModelLiveData.value = FeedWallUIModel.CommentsRefreshError
                    uiModelLiveData.value = FeedWallUIModel.MoreCommentsLoaded(it.isMore, it.lastId?.toLong())
                    uiModelLiveData.value = FeedWallUIModel.CommentsRefreshed
                }, { uiModelLiveData.value = FeedWallUIModel.RefreshError }))
        )
    }

    /** The comment field's text; validation results go to commentValidationLiveData. */
    fun setCommentLengthVerifier(texts: Observable<String>) {
        // The texts stream is handed to the validation use case, results are applied on the main
        // thread, and errors are ignored.
        _compositeDisposable.add(
            _textValidationUseCase.execute(texts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // One validation result drives both the new-comment field and the edit-comment
                    // field.
                    commentValidationLiveData.value = it
                    editCommentValidationLiveData.value = it
                }, { })
        )
    }

    fun postComment(text: String) {
        // The text is trimmed before sending. The body carries threadId and no itemId, since the
        // comment is new.
        _compositeDisposable.add(
            _postCommentUseCase.execute(itemBody(threadId = _threadId, message = text.trim()))
                .subscribeWith(call<Boolean>(NetworkObserverMode.ALL, {
                    uiModelLiveData.value = FeedWallUIModel.PostCommentSuccess
                }))
        )
    }

    /** Comments are sent at once; a failed one is sent again by the same call. */
    fun resendComment(commentId: Int) = Unit

    fun updateComment(commentId: Int, text: String) {
        // itemId names the comment and threadId names its thread. EditCommentSuccess is posted
        // only on success.
        _compositeDisposable.add(
            _editCommentUseCase.execute(itemBody(itemId = commentId, threadId = _threadId, message = text.trim()))
                .subscribeWith(call<Boolean>(NetworkObserverMode.ALL, {
                    uiModelLiveData.value = FeedWallUIModel.EditCommentSuccess
                }))
        )
    }

    fun deleteComment(commentId: Int) {
        // A deletion names the comment as itemId within this thread; CommentDeleted follows only
        // on success.
        _compositeDisposable.add(
            _deleteCommentUseCase.execute(itemBody(itemId = commentId, threadId = _threadId))
                .subscribeWith(call<Boolean>(NetworkObserverMode.ALL, {
                    uiModelLiveData.value = FeedWallUIModel.CommentDeleted
                }))
        )
    }

    fun requestCommentOptions(commentId: Int, user: UserDomainModel) {
        // The owner flag comes from isOwner, so it is false until loadData has stored the current
        // user.
        uiModelLiveData.value = FeedWallUIModel.ShowCommentOptions(commentId, user, isOwner(user))
    }

    fun startCommentEdit(commentId: Int) {
        // Searches only the comments the PagedList holds. Unloaded placeholders are null, hence
        // it?.id, and nothing is posted when the id is not found.
        commentsLiveData.value?.firstOrNull { it?.id == commentId }?.let {
            uiModelLiveData.value = FeedWallUIModel.EditComment(it)
        }
    }
    // endregion

    // region Thread
    fun requestThreadOptions(thread: FeedWallThreadDomainModel, isUpdating: Boolean) {
        // Applies the same ownership rule as comments, here to the thread's author.
        uiModelLiveData.value = FeedWallUIModel.ShowThreadOptions(thread.id, thread.user, isOwner(thread.user))
    }

    /** isLiked is the state asked for; returns whether the call was made. */
    fun likeThread(isLiked: Boolean): Boolean {
        // isLiked is sent as the state asked for; the Int the call returns is not used.
        _compositeDisposable.add(
            _likeThreadUseCase.execute(itemBody(itemId = _threadId, isLiked = isLiked))
                .subscribeWith(call<Int>(NetworkObserverMode.ALL, { }))
        )
        // Returns true as soon as the call is queued, before the request finishes.
        return true
    }

    fun deleteThread() {
        // Identifies the thread by itemId alone, with no channel in the body.
        _compositeDisposable.add(
            _deleteThreadUseCase.execute(itemBody(itemId = _threadId))
                .subscribeWith(call<Boolean>(NetworkObserverMode.ALL, {
                    uiModelLiveData.value = FeedWallUIModel.ThreadDeleted
                }))
        )
    }

    /** Pusher told of a change: the thread or its comments are fetched again. */
    fun handlePusherMessage(message: PusherMessageModel?) {
        // Comment changes refresh only when their threadId equals this thread's. A thread update
        // reloads this thread whenever the component id matches; that check is on the component id
        // alone. A null message falls to else.
        when (message) {
            is PusherMessageModel.CommentUpdated, is PusherMessageModel.CommentDestroyed ->
                if (threadIdOf(message) == _threadId) refreshComments()
            is PusherMessageModel.ThreadUpdated -> if (message.componentId == _componentId) loadThread()
            else -> Unit
        }
    }

    /**
     * Returns null for any other message type, and null never equals _threadId. Only the two
     * comment types reach this function.
     */
    private fun threadIdOf(message: PusherMessageModel): Int? = when (message) {
        is PusherMessageModel.CommentUpdated -> message.threadId
        is PusherMessageModel.CommentDestroyed -> message.threadId
        else -> null
    }
    // endregion

    // region Post screen
    /** The post's text lengths; a post holds 1 to MAX_LENGTH characters. */
    fun setPostLengthVerifier(lengths: Observable<Int>) {
        // Example: lengths 0, 1 and MAX_LENGTH + 1 map to false, true and false.
        _compositeDisposable.add(
            lengths.map { it in 1..AnalyticsUseCase.MAX_LENGTH }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ threadValidationLiveData.value = it }, { })
        )
    }

    /** Uploads the picture; the post screen shows it and sends its id with the thread. */
    fun uploadBitmap(bitmap: Bitmap) {
        // Compression runs on the computation scheduler, and the result is switched to the main
        // thread before it reaches the LiveData.
        _compositeDisposable.add(
            Single.fromCallable { ImageUtils.toCompressedByteArray(bitmap) }
                .subscribeOn(Schedulers.computation())
                .flatMap { _uploadAttachmentUseCase.execute(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(call<AttachmentDomainModel>(NetworkObserverMode.ALL, {
                    // -1 means a new thread, so the upload is reported as UploadImageSuccess; any
                    // other value gives EditImageSuccess. The thread-screen initialize also leaves
                    // it at -1.
                    uiModelLiveData.value = if (_editedThreadId == -1) {
                        FeedWallUIModel.UploadImageSuccess(it)
                    } else {
                        FeedWallUIModel.EditImageSuccess(it)
                    }
                }))
        )
    }

    fun postThread(text: String, attachmentId: Int?) {
        // Uses _channelId as set by the post-screen initialize. A null attachmentId sends the
        // thread without a picture.
        _compositeDisposable.add(
            _postThreadUseCase.execute(itemBody(channelId = _channelId, message = text.trim(), attachmentId = attachmentId))
                .subscribeWith(call<Boolean>(NetworkObserverMode.ALL, {
                    uiModelLiveData.value = FeedWallUIModel.PostThreadSuccess
                }))
        )
    }

    fun editThread(text: String, attachmentId: Int?) {
        // Builds the same body as postThread plus itemId = _threadId, so it needs the edit form of
        // initialize. Both calls report PostThreadSuccess.
        _compositeDisposable.add(
            _editThreadUseCase.execute(
                itemBody(channelId = _channelId, itemId = _threadId, message = text.trim(), attachmentId = attachmentId)
            ).subscribeWith(call<Boolean>(NetworkObserverMode.ALL, {
                uiModelLiveData.value = FeedWallUIModel.PostThreadSuccess
            }))
        )
    }
    // endregion

    private fun isOwner(user: UserDomainModel): Boolean = _currentUser?.id == user.id

    /**
     * Every request body carries the event and component ids from initialize; other fields default
     * to null, and isLiked to false. For example, itemBody(itemId = 45) with event 7 and component
     * 3 gives FeedWallItemDomainBody(7, 3, null, 45, null, null, null, false).
     */
    private fun itemBody(
        channelId: Int? = null,
        itemId: Int? = null,
        threadId: Int? = null,
        message: String? = null,
        attachmentId: Int? = null,
        isLiked: Boolean = false
    ) = FeedWallItemDomainBody(_eventId, _componentId, channelId, itemId, threadId, message, attachmentId, isLiked)

    /**
     * Wraps two lambdas in a NetworkSingleObserver bound to networkLiveData and
     * loadingStateLiveData. Success calls onSuccess with the response, and any error calls
     * onError, which does nothing by default.
     */
    private fun <T> call(mode: NetworkObserverMode, onSuccess: (T) -> Unit, onError: () -> Unit = { }) =
        object : NetworkSingleObserver<T>(networkLiveData, loadingStateLiveData, mode) {
            override fun doExtraOnSuccess(response: T) = onSuccess(response)
            override fun doExtraOnError(error: Throwable) = onError()
        }

    override fun onCleared() {
        super.onCleared()
        // super.onCleared runs first, then dispose. After dispose, anything added to the
        // CompositeDisposable is disposed at once.
        _compositeDisposable.dispose()
    }
}

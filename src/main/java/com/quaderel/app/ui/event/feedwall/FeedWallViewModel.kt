/*
 * Drives the feed wall screen for one component. setComponent stores the component and caches the
 * current user; loadChannels fetches or reads the channels and selects one; selecting a channel
 * swaps the paged thread source and loads its first page. Later pages are requested through
 * loadThreads with the last thread id of the previous page. Outcomes go out as FeedWallUIModel
 * events on uiModelLiveData, and calls built with the call helper report progress and errors
 * through networkLiveData and loadingStateLiveData. All subscriptions share one
 * CompositeDisposable that is disposed in onCleared.
 */
package com.quaderel.app.ui.event.feedwall

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.common.deeplink.DeepLinkBuilder
import com.quaderel.app.livedata.offline.ConnectionLiveData
import com.quaderel.data.storage.feedwall.FeedWallLiveDataProvider
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase
import com.quaderel.domain.feedwall.body.FeedWallItemDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallThreadsDomainBody
import com.quaderel.domain.feedwall.model.FeedWallChannelDomainModel
import com.quaderel.domain.feedwall.model.FeedWallPaginationMetaDomainModel
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import com.quaderel.domain.feedwall.usecase.FeedWallCommentUseCase
import com.quaderel.domain.feedwall.usecase.FeedWallDeleteUseCase
import com.quaderel.domain.feedwall.usecase.FeedWallFetchUseCase
import com.quaderel.domain.feedwall.usecase.FeedWallFilterUseCase
import com.quaderel.domain.feedwall.usecase.FeedWallPostUseCase
import com.quaderel.domain.feedwall.usecase.FeedWallRefreshUseCase
import com.quaderel.domain.feedwall.usecase.FeedWallSearchUseCase
import com.quaderel.domain.feedwall.usecase.FeedWallSortUseCase
import com.quaderel.domain.feedwall.usecase.FeedWallUseCase
import com.quaderel.domain.feedwall.usecase.LoadFeedWallThreadsPageUseCase
import com.quaderel.domain.feedwall.usecase.ThreadFetchUseCase
import com.quaderel.domain.user.GetMyProfileUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * A feed wall component: its channels, the threads of the shown channel page by page, likes,
 * deletes, sharing. setComponent must run first.
 */
class FeedWallViewModel(
    context: Context,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _likeThreadUseCase: FeedWallUseCase,
    _postThreadUseCase: FeedWallPostUseCase,
    private val _loadThreadsPageUseCase: LoadFeedWallThreadsPageUseCase,
    _loadThreadUseCase: ThreadFetchUseCase,
    _postCommentUseCase: FeedWallCommentUseCase,
    private val _deleteThreadUseCase: FeedWallDeleteUseCase,
    private val _loadChannelsUseCase: FeedWallFetchUseCase,
    private val _loadFeedWallUseCase: FeedWallRefreshUseCase,
    _reportThreadUseCase: FeedWallSearchUseCase,
    _reportCommentUseCase: FeedWallFilterUseCase,
    _deleteCommentUseCase: FeedWallSortUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _feedWallLiveDataProvider: FeedWallLiveDataProvider
) : ViewModel() {

    /**
     * Holds every subscription so onCleared can end them all at once.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Set once by setComponent; every load reads it, so calling one first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _component: ComponentDomainModel
    /**
     * Cached profile used to tell whether the current user owns a thread; null until the profile
     * arrives.
     */
    private var _currentUser: UserDomainModel? = null
    /**
     * The shown channel; each new value rebuilds threadsLiveData's source.
     */
    private val _channelLiveData = MutableLiveData<FeedWallChannelDomainModel>()

    val uiModelLiveData = SingleLiveEvent<FeedWallUIModel>()
    val networkLiveData = NetworkLiveData()
    val loadingStateLiveData = NetworkLiveData()
    val connectionLiveData: LiveData<Boolean> = ConnectionLiveData(context)
    /**
     * switchMap drops the old channel's paged list and subscribes to the new one whenever the
     * channel changes; it has no value until a channel is set.
     */
    val threadsLiveData: LiveData<PagedList<FeedWallThreadDomainModel>> =
        Transformations.switchMap(_channelLiveData) { _feedWallLiveDataProvider.getPagedThreads(it.id) }
    /**
     * Null until a channel is selected.
     */
    val channel: FeedWallChannelDomainModel? get() = _channelLiveData.value

    fun setComponent(component: ComponentDomainModel) {
        // Only the first component counts; later calls, such as those from a recreated fragment
        // view, change nothing.
        if (this::_component.isInitialized) return
        _component = component
        // Profile errors are ignored; requestThreadOptions fetches the profile itself when none is
        // cached.
        _compositeDisposable.add(
            _getMyProfileUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _currentUser = it }, { })
        )
    }

    /**
     * Fetches the channels when none are stored (or on refresh), then shows the preferred one (a
     * deep link's), else the default one.
     */
    fun loadChannels(isRefresh: Boolean = false, preferredChannelId: Int? = null) {
        // When the component's data is stored and this is not a refresh, channels are read
        // directly; otherwise the feed wall is fetched first. Example of the choice: with channels
        // 3 (default) and 7, preferred 7 picks 7, preferred 9 or null picks 3, and with no default
        // the first channel is used. An empty list sends RefreshSuccess so the spinner stops.
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.execute(CheckIfComponentDataIsLoadedDomainBody(_component))
                .flatMap { isLoaded ->
                    if (isLoaded && !isRefresh) _loadChannelsUseCase.execute(_component.id)
                    else _loadFeedWallUseCase.execute(LoadFeedWallDomainBody(_component.eventId, _component.id))
                        .flatMap { _loadChannelsUseCase.execute(_component.id) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(call<List<FeedWallChannelDomainModel>>(NetworkObserverMode.ALL, { channels ->
                    uiModelLiveData.value = FeedWallUIModel.ChannelsLoaded(channels)
                    (channels.firstOrNull { it.id == preferredChannelId } ?: channels.firstOrNull { it.isDefault }
                        ?: channels.firstOrNull())?.let { selectChannel(it) }
                        ?: run { uiModelLiveData.value = FeedWallUIModel.RefreshSuccess }
                }, { uiModelLiveData.value = FeedWallUIModel.RefreshError }))
        )
    }

    fun selectChannel(channel: FeedWallChannelDomainModel) {
        // Reselecting the shown channel only reloads its first page; the channel live data is left
        // as is, so the paged source is not rebuilt and ThreadsInitialized is not sent.
        if (_channelLiveData.value?.id == channel.id) {
            loadThreads(null)
            return
        }
        // The new channel is set before ThreadsInitialized and the first page load, so loadThreads
        // reads the new channel.
        _channelLiveData.value = channel
        uiModelLiveData.value = FeedWallUIModel.ThreadsInitialized
        loadThreads(null)
    }

    /** A null lastThreadId loads the newest page and counts as a refresh. */
    fun loadThreads(lastThreadId: Int?) {
        // Does nothing without a selected channel.
        val channel = _channelLiveData.value ?: return
        _compositeDisposable.add(
            _loadThreadsPageUseCase.execute(
                LoadFeedWallThreadsDomainBody(_component.eventId, _component.id, channel.id, lastThreadId)
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(call<FeedWallPaginationMetaDomainModel>(NetworkObserverMode.WITHOUT_OFFLINE, {
                    // it.lastId becomes the fragment's cursor; a page ending at thread 42 with
                    // isMore true leads to loadThreads(42) next.
                    uiModelLiveData.value = FeedWallUIModel.MoreThreadsLoaded(it.isMore, it.lastId)
                    // Sent after MoreThreadsLoaded so a first-page load also stops the refresh
                    // spinner.
                    if (lastThreadId == null) uiModelLiveData.value = FeedWallUIModel.RefreshSuccess
                }, { uiModelLiveData.value = FeedWallUIModel.RefreshError }))
        )
    }

    fun likeThread(threadId: Int, isLiked: Boolean) {
        // The result is ignored; only the call helper's network reporting runs.
        _compositeDisposable.add(
            _likeThreadUseCase.execute(FeedWallItemDomainBody(_component.eventId, _component.id, itemId = threadId, isLiked = isLiked))
                .subscribeWith(call<Int>(NetworkObserverMode.ALL, { }))
        )
    }

    fun requestThreadOptions(threadId: Int, user: UserDomainModel) {
        // With a cached profile the answer is sent at once.
        if (_currentUser != null) {
            uiModelLiveData.value = FeedWallUIModel.ShowThreadOptions(threadId, user, _currentUser?.id == user.id)
            return
        }
        _compositeDisposable.add(
            _getMyProfileUseCase.execute()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _currentUser = it
                    uiModelLiveData.value = FeedWallUIModel.ShowThreadOptions(threadId, user, it.id == user.id)
                }, { uiModelLiveData.value = FeedWallUIModel.ShowThreadOptions(threadId, user, false) })
        )
    }

    fun deleteThread(threadId: Int) {
        _compositeDisposable.add(
            _deleteThreadUseCase.execute(FeedWallItemDomainBody(_component.eventId, _component.id, itemId = threadId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(call<Boolean>(NetworkObserverMode.ALL, {
                    // Only success sends an event; failures are reported through networkLiveData.
                    uiModelLiveData.value = FeedWallUIModel.ThreadDeleted
                }))
        )
    }

    fun shareThread(threadId: Int) {
        _compositeDisposable.add(
            _feedWallLiveDataProvider.getThread(threadId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ uiModelLiveData.value = FeedWallUIModel.ShareThread(it) }, { })
        )
    }

    /** The deep link of a thread in the shown channel. */
    fun getThreadLink(eventId: Int, threadId: Int): String =
        DeepLinkBuilder.Event.getFeedWallDestination(eventId, _component.id, _channelLiveData.value?.id, threadId, false)

    /**
     * Wraps the success and error callbacks in a NetworkSingleObserver tied to networkLiveData and
     * loadingStateLiveData; mode is passed through, and onError does nothing unless given.
     */
    private fun <T> call(mode: NetworkObserverMode, onSuccess: (T) -> Unit, onError: () -> Unit = { }) =
        object : NetworkSingleObserver<T>(networkLiveData, loadingStateLiveData, mode) {
            override fun doExtraOnSuccess(response: T) = onSuccess(response)
            override fun doExtraOnError(error: Throwable) = onError()
        }

    override fun onCleared() {
        super.onCleared()
        // Ends every pending subscription so no callback reaches a cleared view model.
        _compositeDisposable.dispose()
    }
}

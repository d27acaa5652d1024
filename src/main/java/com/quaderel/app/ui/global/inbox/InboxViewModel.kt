/*
 * Holds inbox screen state: it runs the thread use cases and turns their results into InboxUIModel
 * events on stateLiveData, and it also reports load and refresh failures to networkLiveData. The
 * paged thread list comes from InboxLiveDataProvider and is usable only after
 * setupInboxThreadsLiveData, which announces it through pagedListStatusLiveData. All subscriptions
 * share one CompositeDisposable, which onCleared clears.
 */
package com.quaderel.app.ui.global.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.storage.inbox.InboxLiveDataProvider
import com.quaderel.domain.inbox.GetInboxThreadUseCase
import com.quaderel.domain.inbox.GetInboxThreadsParams
import com.quaderel.domain.inbox.GetInboxThreadsUseCase
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.inbox.InboxThreadsMetaDomainModel
import io.reactivex.disposables.CompositeDisposable

class InboxViewModel(
    private val _getInboxThreadsUseCase: GetInboxThreadsUseCase,
    private val _getInboxThreadUseCase: GetInboxThreadUseCase,
    private val _inboxLiveDataProvider: InboxLiveDataProvider
) : ViewModel() {

    /**
     * Unset until setupInboxThreadsLiveData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inboxThreadsLiveData: LiveData<PagedList<InboxThreadDomainModel>>
    private val compositeDisposable = CompositeDisposable()

    val pagedListStatusLiveData = MutableLiveData<InboxUIModel.PagedListReady>()
    val stateLiveData = SingleLiveEvent<InboxUIModel>()
    val networkLiveData = NetworkLiveData()

    /**
     * Emits ThreadSelected for the fetched thread; on failure nothing is emitted and
     * networkLiveData is not told.
     */
    fun getInboxThread(threadId: Int) {
        compositeDisposable.add(
            _getInboxThreadUseCase
                .execute(threadId)
                .subscribe(
                    { inboxThread ->
                        stateLiveData.setValue(InboxUIModel.ThreadSelected(inboxThread))
                    },
                    {
                        // errors are ignored here
                    }
                )
        )
    }

    /**
     * lastThreadId is passed to the use case as the paging cursor; null makes the same request
     * that refreshInboxThreads makes.
     */
    fun loadInboxThreads(lastThreadId: Int?) {
        compositeDisposable.add(
            _getInboxThreadsUseCase
                .execute(GetInboxThreadsParams(lastThreadId))
                .subscribe(
                    ::onGetThreadsSuccess,
                    ::onGetThreadsError
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    private fun onGetThreadsSuccess(inboxThreadsMetaDomainModel: InboxThreadsMetaDomainModel?) {
        // The flag is inverted: hasUnreadThreads true gives threadRead false, so ThreadsLoaded
        // carries whether everything is read together with unreadThreads.
        val threadRead = !inboxThreadsMetaDomainModel!!.hasUnreadThreads
        val unreadThreads = inboxThreadsMetaDomainModel.unreadThreads

        stateLiveData.setValue(
            InboxUIModel.ThreadsLoaded(
                threadRead,
                unreadThreads
            )
        )
    }

    /**
     * The UI event goes out before the error is handed to networkLiveData in WITHOUT_OFFLINE mode;
     * refresh failures take the same route.
     */
    private fun onGetThreadsError(throwable: Throwable) {
        stateLiveData.setValue(InboxUIModel.ThreadsLoadError)
        networkLiveData.onError(
            throwable,
            NetworkObserverMode.WITHOUT_OFFLINE
        )
    }

    fun refreshInboxThreads() {
        compositeDisposable.add(
            _getInboxThreadsUseCase
                .execute(GetInboxThreadsParams(null))
                .subscribe(
                    { onRefreshThreadsSuccess(it) },
                    ::onRefreshThreadsError
                )
        )
    }

    fun setupInboxThreadsLiveData() {
        // Assigned before the ready event so that observers reacting to PagedListReady can read
        // the property; LiveData.setValue must be called on the main thread.
        inboxThreadsLiveData = _inboxLiveDataProvider.getInboxThreads()
        pagedListStatusLiveData.setValue(InboxUIModel.PagedListReady)
    }

    /**
     * The returned meta model is not read; the event only signals that the refresh request
     * succeeded.
     */
    private fun onRefreshThreadsSuccess(inboxThreadsMetaDomainModel: InboxThreadsMetaDomainModel?) {
        stateLiveData.setValue(InboxUIModel.RefreshThreads)
    }

    private fun onRefreshThreadsError(throwable: Throwable) {
        stateLiveData.setValue(InboxUIModel.RefreshThreadsError)
        networkLiveData.onError(
            throwable,
            NetworkObserverMode.WITHOUT_OFFLINE
        )
    }

}

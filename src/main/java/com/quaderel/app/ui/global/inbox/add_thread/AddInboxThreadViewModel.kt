/*
 * Drives the screen for starting an inbox conversation by paging through the user's friends and
 * checking whether a thread with chosen users already exists. Each request comes from a use case
 * and is subscribed into one CompositeDisposable, which is cleared in onCleared. Paging and
 * thread-check outcomes go to stateLiveData, and refresh outcomes go to refreshStateLiveData. The
 * NetworkLiveData fields carry loading and network status, while the friend list itself is
 * observed as a PagedList from the provider.
 */
package com.quaderel.app.ui.global.inbox.add_thread

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.data.storage.friends.FriendsLiveDataProvider
import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.friends.myfriends.GetMyFriendsParams
import com.quaderel.domain.friends.myfriends.GetMyFriendsUseCase
import com.quaderel.domain.inbox.GetInboxThreadIfExistsUseCase
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.user.PersonListItem
import io.reactivex.disposables.CompositeDisposable

class AddInboxThreadViewModel(
    private val _getMyFriendsUseCase: GetMyFriendsUseCase,
    private val _getInboxThreadIfExistsUseCase: GetInboxThreadIfExistsUseCase,
    friendsLiveDataProvider: FriendsLiveDataProvider
) : ViewModel() {

    /**
     * Holds every subscription made here so that onCleared can drop them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Receives MoreFriendsLoaded, LoadMoreError, ExistingThreadOpened and NewThreadOpened.
     */
    val stateLiveData = SingleLiveEvent<AddInboxThreadUIModel>()
    /**
     * Receives FriendsRefreshed and Error only.
     */
    val refreshStateLiveData = SingleLiveEvent<AddInboxThreadUIModel>()

    /**
     * Shared by every request, while the next two split status by first page versus later page.
     */
    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()
    val paginationIndicatorLiveData = NetworkLiveData()

    val myFriendsLiveData: LiveData<PagedList<PersonListItem>> = friendsLiveDataProvider.getPagedFriends()

    /**
     * lastFriendId is the cursor: null asks for the first 40 friends, and an id asks for the 40
     * after that friend. isRefreshAction changes only which stream gets the result.
     */
    fun loadFriends(lastFriendId: String?, isRefreshAction: Boolean) {
        val observer = _getMyFriendsUseCase.execute(
            GetMyFriendsParams(40, lastFriendId)
        )

        // The two branches differ only in the second status LiveData: a first page reports on
        // networkLiveData and a later page on paginationIndicatorLiveData.
        compositeDisposable.add(
            if (lastFriendId == null) {
                observer.subscribeWith(object : NetworkSingleObserver<PagedUsersDomainModel>(
                    loadingScreenLiveData, networkLiveData, NetworkObserverMode.WITHOUT_OFFLINE
                ) {
                    override fun doExtraOnSuccess(response: PagedUsersDomainModel) {
                        if (isRefreshAction) {
                            onRefreshFriendsSuccess(response)
                        } else {
                            onLoadFriendsPageSuccess(response)
                        }
                    }

                    // A failed refresh posts Error to the refresh stream, and any other failure
                    // posts LoadMoreError to stateLiveData.
                    override fun doExtraOnError(error: Throwable) {
                        if (isRefreshAction) {
                            refreshStateLiveData.setValue(AddInboxThreadUIModel.Error)
                        } else {
                            stateLiveData.setValue(AddInboxThreadUIModel.LoadMoreError)
                        }
                    }
                })
            } else {
                observer.subscribeWith(object : NetworkSingleObserver<PagedUsersDomainModel>(
                    loadingScreenLiveData, paginationIndicatorLiveData, NetworkObserverMode.WITHOUT_OFFLINE
                ) {
                    override fun doExtraOnSuccess(response: PagedUsersDomainModel) {
                        if (isRefreshAction) {
                            onRefreshFriendsSuccess(response)
                        } else {
                            onLoadFriendsPageSuccess(response)
                        }
                    }

                    override fun doExtraOnError(error: Throwable) {
                        if (isRefreshAction) {
                            refreshStateLiveData.setValue(AddInboxThreadUIModel.Error)
                        } else {
                            stateLiveData.setValue(AddInboxThreadUIModel.LoadMoreError)
                        }
                    }
                })
            }
        )
    }

    /**
     * Uses mode ALL, unlike friend loading, which uses WITHOUT_OFFLINE.
     */
    fun checkIfThreadExists(usersIds: List<String>) {
        compositeDisposable.add(
            _getInboxThreadIfExistsUseCase.execute(usersIds)
                .subscribeWith(object : NetworkSingleObserver<Optional<InboxThreadDomainModel>>(
                    loadingScreenLiveData, networkLiveData, NetworkObserverMode.ALL
                ) {
                    override fun doExtraOnSuccess(response: Optional<InboxThreadDomainModel>) {
                        onCheckIfThreadExistsSuccess(response)
                    }
                })
        )
    }

    /**
     * Asks for the same first page as loadFriends(null, true) but subscribes plainly, so the
     * loading LiveData hears only about errors.
     */
    fun refreshFriends() {
        compositeDisposable.add(_getMyFriendsUseCase.execute(
            GetMyFriendsParams(40, null)
        ).subscribe(
            {
                onRefreshFriendsSuccess(it)
            },

            {
                refreshStateLiveData.setValue(AddInboxThreadUIModel.Error)
                loadingScreenLiveData.onError(it, NetworkObserverMode.ALL)
            }
        ))
    }

    private fun onCheckIfThreadExistsSuccess(optionalThread: Optional<InboxThreadDomainModel>) {
        // A present value opens that thread, and the return skips the new-thread fallback.
        optionalThread.value?.let { thread ->
            stateLiveData.setValue(AddInboxThreadUIModel.ExistingThreadOpened(thread))
            return
        }

        stateLiveData.setValue(AddInboxThreadUIModel.NewThreadOpened)
    }

    private fun onLoadFriendsPageSuccess(pagedUsers: PagedUsersDomainModel) {
        // hasMore is the inverse of isLastPage, and the next cursor is the last user's id. For
        // example, a page ending with id "u40" and isLastPage false gives MoreFriendsLoaded(true,
        // "u40"). An empty page gives a null cursor.
        stateLiveData.setValue(
            AddInboxThreadUIModel.MoreFriendsLoaded(
                !pagedUsers.isLastPage,
                pagedUsers.users.lastOrNull()?.id
            )
        )
    }

    private fun onRefreshFriendsSuccess(pagedUsers: PagedUsersDomainModel) {
        // Builds the same paging result as onLoadFriendsPageSuccess, but wrapped in
        // FriendsRefreshed and posted to the refresh stream.
        refreshStateLiveData.setValue(
            AddInboxThreadUIModel.FriendsRefreshed(
                AddInboxThreadUIModel.MoreFriendsLoaded(
                    !pagedUsers.isLastPage,
                    pagedUsers.users.lastOrNull()?.id
                )
            )
        )
    }

    override fun onCleared() {
        // Disposes pending requests so their callbacks stop posting to LiveData after the view
        // model is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}

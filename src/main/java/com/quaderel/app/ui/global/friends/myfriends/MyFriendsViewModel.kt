/*
 * Backs a friends screen with a friends list from the provider, a paged people-you-may-know list
 * built on request, and network loads of friend pages. Each load reports its outcome as a
 * MyFriendsUIModel in stateLiveData or refreshStateLiveData, and reports network status through
 * the NetworkLiveData fields. Every subscription goes into one CompositeDisposable, including
 * those the data source factory makes, and onCleared clears it. Call setupPeopleYouMayKnowLiveData
 * before observing peopleYouMayKnowLiveData, because that field has no value until the setup runs.
 */
package com.quaderel.app.ui.global.friends.myfriends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.ui.global.friends.myfriends.datasource.PeopleYouMayKnowDataSourceFactory
import com.quaderel.data.storage.friends.FriendsLiveDataProvider
import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.friends.myfriends.GetMyFriendsParams
import com.quaderel.domain.friends.myfriends.GetMyFriendsUseCase
import com.quaderel.domain.friends.myfriends.GetPeopleYouMayKnowUseCase
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable

class MyFriendsViewModel constructor(
    private val _getPeopleYouMayKnowUseCase: GetPeopleYouMayKnowUseCase,
    private val _getMyFriendsUseCase: GetMyFriendsUseCase,
    private val _updateMyFriendsUseCase: UpdateMyFriendsUseCase,
    friendsLiveDataProvider: FriendsLiveDataProvider
) : ViewModel() {

    /**
     * The data source factory shares this container, so its requests are disposed together with
     * this model's own requests.
     */
    private val _compositeDisposable = CompositeDisposable()

    val stateLiveData: MutableLiveData<MyFriendsUIModel> = MutableLiveData()
    /**
     * Only refreshFriends sets this field, which keeps refresh results apart from the page results
     * in stateLiveData.
     */
    val refreshStateLiveData: MutableLiveData<MyFriendsUIModel> = MutableLiveData()
    val myFriendsLiveData = friendsLiveDataProvider.getPagedFriends()
    val networkLiveData = NetworkLiveData()
    /**
     * First-page loads report to loadingScreenLiveData. Later pages report to
     * paginationIndicatorLiveData.
     */
    val loadingScreenLiveData = NetworkLiveData()
    val paginationIndicatorLiveData = NetworkLiveData()
    /**
     * The outer LiveData carries a whole paged list. It stays empty until setup runs, and each
     * setup call replaces the list with a new one.
     */
    val peopleYouMayKnowLiveData: MutableLiveData<LiveData<PagedList<UserDomainModel>>> =
        MutableLiveData()


    fun setupPeopleYouMayKnowLiveData() {
        // Pages hold 25 items each. A further page is requested once the reader comes within 25
        // items of the loaded end.
        val pagedListConfig =
            PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPrefetchDistance(25)
                .setPageSize(25)
                .build()
        val pagedListDataSourceFactory =
            PeopleYouMayKnowDataSourceFactory(
                _getPeopleYouMayKnowUseCase,
                _compositeDisposable,
                {
                    // The factory calls this when a people-you-may-know request fails. It reports
                    // the error without offline handling.
                    stateLiveData.value = MyFriendsUIModel.FriendsPageError
                    networkLiveData.onError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        val pagedList =
            LivePagedListBuilder(pagedListDataSourceFactory, pagedListConfig).build()
        peopleYouMayKnowLiveData.value = pagedList
    }

    fun loadFriends(lastFriendId: String?) {
        // Friend pages hold 40 users each. A null cursor asks for the first page, and a later page
        // starts after the given id.
        val params = GetMyFriendsParams(40, lastFriendId)
        _compositeDisposable.add(
            if (lastFriendId == null) {
                // The first page drives the full-screen loader with ALL mode. The else branch
                // drives the pagination indicator and skips offline handling.
                _getMyFriendsUseCase.execute(params)
                    .subscribeWith(object :
                        NetworkSingleObserver<PagedUsersDomainModel>(
                            networkLiveData,
                            loadingScreenLiveData,
                            NetworkObserverMode.ALL
                        ) {
                        override fun doExtraOnSuccess(t: PagedUsersDomainModel) {
                            onFriendsPageLoaded(t)
                        }

                        override fun doExtraOnError(e: Throwable) {
                            stateLiveData.value = MyFriendsUIModel.FriendsError
                        }
                    })
            } else {
                _getMyFriendsUseCase.execute(params)
                    .subscribeWith(object :
                        NetworkSingleObserver<PagedUsersDomainModel>(
                            networkLiveData,
                            paginationIndicatorLiveData,
                            NetworkObserverMode.WITHOUT_OFFLINE
                        ) {

                        override fun doExtraOnSuccess(t: PagedUsersDomainModel) {
                            onFriendsPageLoaded(t)
                        }

                        override fun doExtraOnError(e: Throwable) {
                            stateLiveData.value = MyFriendsUIModel.FriendsError
                        }
                    })
            }
        )
    }

    /**
     * hasMore is the negation of isLastPage. The id comes from the last user of the page and is
     * null when the page is empty.
     */
    private fun onFriendsPageLoaded(pagedUsers: PagedUsersDomainModel) {
        // For example, a non-final page whose last user has id "u40" yields Friends(true, "u40").
        // That id has the form loadFriends takes as lastFriendId.
        stateLiveData.value = MyFriendsUIModel.Friends(
            !pagedUsers.isLastPage,
            pagedUsers.users.lastOrNull()?.id
        )
    }

    fun refreshFriends() {
        _compositeDisposable.add(
            _updateMyFriendsUseCase.execute().subscribe({ pagedUsers ->
                refreshStateLiveData.value = MyFriendsUIModel.RefreshedFriends(
                    MyFriendsUIModel.Friends(
                        !pagedUsers.isLastPage,
                        pagedUsers.users.firstOrNull()?.id
                    )
                )
            }, {
                // A failed refresh reports with ALL mode, whereas people-you-may-know errors skip
                // offline handling.
                refreshStateLiveData.value = MyFriendsUIModel.RefreshError
                networkLiveData.onError(it, NetworkObserverMode.ALL)
            })
        )
    }

    override fun onCleared() {
        // clear() disposes every pending request, and the container can still take new ones.
        _compositeDisposable.clear()
        super.onCleared()
    }

}

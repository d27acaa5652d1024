/*
 * Supplies a Paging list of suggested users in pages of 25, keyed by user id. loadInitial asks the
 * use case with no key. The paging library then takes the last loaded item's id from getKey and
 * hands it to loadAfter, so each request continues after that user. Results go to the paging
 * callback and failures only to the injected error callback. Every subscription joins the caller's
 * CompositeDisposable, which the caller must dispose.
 */
package com.quaderel.app.ui.global.friends.myfriends.pagination

import androidx.paging.ItemKeyedDataSource
import com.quaderel.domain.friends.myfriends.GetMyFriendsParams
import com.quaderel.domain.friends.myfriends.GetPeopleYouMayKnowUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable

class PeopleYouMayKnowPaginationDataSource(
    private val getPeopleYouMayKnowUseCase: GetPeopleYouMayKnowUseCase,
    private val compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, UserDomainModel>() {

    /**
     * params is not read, so the first page is always 25 users from the start.
     */
    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<UserDomainModel>
    ) {
        compositeDisposable.add(
            getPeopleYouMayKnowUseCase.execute(GetMyFriendsParams(25, null)).subscribe(
                { friends -> notifyCallback(friends, callback) },
                { _onErrorCallback(it) }
            )
        )
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<UserDomainModel>
    ) {
        compositeDisposable.add(
            getPeopleYouMayKnowUseCase.execute(
                GetMyFriendsParams(25, params.key)
            ).subscribe(
                { friends -> notifyCallback(friends, callback) },
                { _onErrorCallback(it) }
            )
        )
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<UserDomainModel>
    ) {
        //not used for pagination, handled with loadAfter
    }

    override fun getKey(item: UserDomainModel): String {
        return item.id
    }

    /**
     * Serves both load paths, because LoadInitialCallback extends LoadCallback.
     */
    private fun notifyCallback(
        result: List<UserDomainModel>,
        callback: LoadCallback<UserDomainModel>
    ) {
        callback.onResult(result)
    }

}

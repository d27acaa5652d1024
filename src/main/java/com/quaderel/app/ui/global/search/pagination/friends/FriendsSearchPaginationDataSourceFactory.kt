/*
 * Lets the Paging library get a new friend search source whenever it asks for one, each built from
 * the same four constructor values.
 */
package com.quaderel.app.ui.global.search.pagination.friends

import androidx.paging.DataSource
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.domain.friends.SearchFriendsUseCase
import com.quaderel.domain.friends.myfriends.SearchFriendsDomainBody
import io.reactivex.disposables.CompositeDisposable

class FriendsSearchPaginationDataSourceFactory(private val _searchFriendsUseCase: SearchFriendsUseCase,
                                               private val _searchArguments: SearchFriendsDomainBody,
                                               private val _compositeDisposable: CompositeDisposable,
                                               private val _onErrorCallback: (Throwable) -> Unit) : DataSource.Factory<String, SearchResult>() {

    /**
     * Each new source reruns the same search and shares the same disposable container and error
     * callback.
     */
    override fun create(): DataSource<String, SearchResult> = FriendsSearchPaginationDataSource(_searchFriendsUseCase, _searchArguments, _compositeDisposable, _onErrorCallback)

}

/*
 * Feeds a Paging library list with friend search results, keyed by each person's id. loadInitial
 * runs the search use case with the stored arguments, and loadAfter runs it again with the last
 * loaded id as the key. Both send their response through onSuccess, which reorders each person's
 * tags and maps the people to UI results for the paging callback. Every subscription goes into the
 * shared CompositeDisposable passed in, and a failed search goes only to the error callback.
 */
package com.quaderel.app.ui.global.search.pagination.friends

import androidx.paging.ItemKeyedDataSource
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.domain.event.model.PersonsSearchResultDomainModel
import com.quaderel.domain.friends.SearchFriendsUseCase
import com.quaderel.domain.friends.myfriends.SearchFriendsDomainBody
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable

class FriendsSearchPaginationDataSource(
    private val _searchFriendsUseCase: SearchFriendsUseCase,
    private val _searchArguments: SearchFriendsDomainBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, SearchResult>() {

    /**
     * The id returned here becomes params.key in loadAfter.
     */
    override fun getKey(item: SearchResult): String = (item as SearchResult.PersonResult).person.id

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<SearchResult>
    ) {
        _compositeDisposable.add(
            _searchFriendsUseCase.execute(_searchArguments)
                .subscribe(
                    { onSuccess(it, callback) },
                    { _onErrorCallback(it) }
                )
        )
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<SearchResult>) {
        // copy keeps the query and other arguments and replaces only the key.
        val searchFriendsQueryBody = _searchArguments.copy(key = params.key)
        _compositeDisposable.add(
            _searchFriendsUseCase.execute(searchFriendsQueryBody, true)
                .subscribe(
                    { onSuccess(it, callback) },
                    { _onErrorCallback(it) }
                )
        )
    }

    /**
     * Nothing loads backward, so the list only grows from its first page.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<SearchResult>) = Unit

    private fun onSuccess(
        response: PersonsSearchResultDomainModel,
        callback: LoadCallback<SearchResult>
    ) {
        val sortedItems = response.persons.map {
            val personDomainModel = it as UserDomainModel
            // Tags whose name contains the query sort first, and the sort keeps the original order
            // inside each group. For example, with the query "mi", the tags art, music, mix become
            // music, mix, art. The check is case-sensitive, and null tags stay null.
            personDomainModel.copy(
                tags = personDomainModel.tags?.sortedWith(
                    compareByDescending { tag -> tag.name.contains(_searchArguments.query) }
                )
            )
        }
        val items = UIMapper.toFriendsPersonResult(sortedItems)
        // LoadInitialCallback is a subtype of LoadCallback, so this one method serves both loads.
        callback.onResult(items)
    }
}

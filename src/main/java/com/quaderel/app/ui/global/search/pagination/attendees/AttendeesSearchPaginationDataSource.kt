/*
 * Loads attendee search results page by page for the Paging library, keyed by person id.
 * loadInitial runs the search use case with the stored arguments. loadAfter copies those
 * arguments, setting searchAfter to the key Paging passes in, which getKey takes from the person
 * id of the last loaded item. Both loads map the returned persons to SearchResult items through
 * UIMapper, and their subscriptions go into the shared CompositeDisposable, so disposing it
 * cancels any pending load. A failed load calls the error callback instead of the paging callback.
 */
package com.quaderel.app.ui.global.search.pagination.attendees

import androidx.paging.ItemKeyedDataSource
import androidx.paging.ItemKeyedDataSource.LoadCallback
import androidx.paging.ItemKeyedDataSource.LoadInitialCallback
import androidx.paging.ItemKeyedDataSource.LoadInitialParams
import androidx.paging.ItemKeyedDataSource.LoadParams
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.domain.attendees.body.SearchAttendeesDomainBody
import com.quaderel.domain.attendees.usecase.SearchAttendeesUseCase
import com.quaderel.domain.event.model.PersonsSearchResultDomainModel
import io.reactivex.disposables.CompositeDisposable

class AttendeesSearchPaginationDataSource(
    private val _searchAttendeesUseCase: SearchAttendeesUseCase,
    private val _searchArguments: SearchAttendeesDomainBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, SearchResult>() {

    override fun getKey(item: SearchResult): String {
        return (item as SearchResult.PersonResult).person.id
    }

    /**
     * The requested initial key and load size are ignored, so the first page always starts from
     * the unmodified search arguments.
     */
    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<SearchResult>) {
        _compositeDisposable.add(
            _searchAttendeesUseCase.execute(_searchArguments)
                .subscribe(
                    { searchResult -> onSuccess(searchResult, callback) },
                    { throwable -> _onErrorCallback(throwable) }
                )
        )
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<SearchResult>) {
        _compositeDisposable.add(
            _searchAttendeesUseCase.execute(_searchArguments.copy(searchAfter = params.key))
                .subscribe(
                    { searchResponse -> onSuccess(searchResponse, callback) },
                    { throwable -> _onErrorCallback(throwable) }
                )
        )
    }

    /**
     * This is empty, so only forward paging happens and the list never grows at its start.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<SearchResult>) {}

    /**
     * This accepts a LoadCallback, which LoadInitialCallback extends, so the initial load and
     * later pages share one mapping path.
     */
    private fun onSuccess(response: PersonsSearchResultDomainModel, callback: LoadCallback<SearchResult>) {
        callback.onResult(UIMapper.toFriendsPersonResult(persons = response.persons))
    }

}

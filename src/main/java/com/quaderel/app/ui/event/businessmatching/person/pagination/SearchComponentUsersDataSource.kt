/*
 * Loads attendee search results page by page, forward only, through the search use case. Each load
 * sets the page key on the shared domain body, runs the use case, drops the current user from the
 * returned persons and hands the rest to the paging callback. Errors skip the callback and go to
 * the error handler instead, so that page delivers no result.
 */
package com.quaderel.app.ui.event.businessmatching.person.pagination

import androidx.paging.ItemKeyedDataSource
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.domain.attendees.body.SearchComponentAttendeesDomainBody
import com.quaderel.domain.attendees.usecase.SearchComponentAttendeesUseCase
import io.reactivex.disposables.CompositeDisposable

class SearchComponentUsersDataSource(
    private val _useCase: SearchComponentAttendeesUseCase,
    private val _domainBody: SearchComponentAttendeesDomainBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, SearchResult>() {

    /**
     * Every item must be a PersonResult, since any other SearchResult kind throws at this cast.
     */
    override fun getKey(item: SearchResult) =
        (item as SearchResult.PersonResult).person.id

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<SearchResult>
    ) {
        // The shared body is what execute reads, so the last loaded item's key has to be set
        // first.
        _domainBody.pageKey = params.key
        _compositeDisposable.add(
            _useCase.execute(_domainBody)
                .map { model ->
                    model.persons
                        .filter { it.id != _domainBody.currentUserId }
                        .map { SearchResult.PersonResult(it) }
                }
                .subscribe(
                    { searchResponse -> onSuccess(searchResponse, callback) },
                    { throwable -> _onErrorCallback.invoke(throwable) }
                )
        )
    }

    // Paging runs forward only.
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<SearchResult>) {
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<SearchResult>
    ) {
        // Clearing the key makes a new source start from the first page even if the shared body
        // still holds a key from an earlier source.
        _domainBody.pageKey = null
        _compositeDisposable.add(_useCase.execute(_domainBody)
            .map { model ->
                model.persons
                    .filter { it.id != _domainBody.currentUserId }
                    .map { SearchResult.PersonResult(it) }
            }
            .subscribe(
                { searchResult -> onSuccess(searchResult, callback) },
                { throwable -> _onErrorCallback.invoke(throwable) }
            ))
    }

    /**
     * LoadInitialCallback is a LoadCallback, so both loads pass their lists through here.
     */
    private fun onSuccess(
        response: List<SearchResult.PersonResult>,
        callback: LoadCallback<SearchResult>
    ) {
        callback.onResult(response)
    }

}

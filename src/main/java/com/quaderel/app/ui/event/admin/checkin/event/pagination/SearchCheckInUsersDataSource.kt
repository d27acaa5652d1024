/*
 * Pages check-in user search results by running the use case's RxJava query and wrapping each item
 * as SearchResult.CheckInUserResult. The first page queries a copy of the request body, while each
 * later page first stores the last item's key in the shared body. Subscriptions go into the given
 * CompositeDisposable, and failures go only to the error callback.
 */
package com.quaderel.app.ui.event.admin.checkin.event.pagination

import androidx.paging.ItemKeyedDataSource
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.domain.admin.checkin.factory.CheckInUseCase as SearchCheckInUsersUseCase
import com.quaderel.domain.admin.checkin.model.SearchCheckInUsersDomainBody
import io.reactivex.disposables.CompositeDisposable

class SearchCheckInUsersDataSource(
    private val _searchEventCheckInUsersUseCase: SearchCheckInUsersUseCase,
    private val _domainBody: SearchCheckInUsersDomainBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, SearchResult>() {

    override fun getKey(item: SearchResult): String {
        // The cast holds because this source emits only CheckInUserResult items; the user id is
        // the key later passed to loadAfter.
        return (item as SearchResult.CheckInUserResult).user.id
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<SearchResult>
    ) {
        _compositeDisposable.add(_searchEventCheckInUsersUseCase.execute(_domainBody.copy())
            .map { list -> list.map { SearchResult.CheckInUserResult(it) } }
            .subscribe(
                { response -> onSuccess(response, callback) },
                { _onErrorCallback(it) }
            ))
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<SearchResult>
    ) {
        // This changes the body instance that the factory shares with every source it creates.
        _domainBody.updateKey(params.key)

        _compositeDisposable.add(_searchEventCheckInUsersUseCase.execute(_domainBody)
            .map { list -> list.map { SearchResult.CheckInUserResult(it) } }
            .subscribe(
                { response -> onSuccess(response, callback) },
                { _onErrorCallback(it) }
            ))
    }

    /**
     * Paging runs forward only.
     */
    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<SearchResult>
    ) {
        /* no-op */
    }

    private fun onSuccess(
        response: List<SearchResult.CheckInUserResult>,
        callback: LoadCallback<SearchResult>
    ) {
        // Both loads use this method, since LoadInitialCallback extends LoadCallback.
        callback.onResult(response)
    }
}

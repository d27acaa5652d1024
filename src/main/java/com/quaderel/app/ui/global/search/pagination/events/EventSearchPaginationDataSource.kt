/*
 * Backs a paged list of search results with one event search. The initial load runs the use case
 * with fixed arguments, maps the reply to a UI model and passes its events to the paging callback.
 * Each subscription goes into the shared disposable, and any error goes to the caller's callback.
 */
package com.quaderel.app.ui.global.search.pagination.events

import androidx.paging.ItemKeyedDataSource
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.global.search.SearchEventsUIModel
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.domain.event.model.SearchForEventsDomainBody
import com.quaderel.domain.event.usecase.SearchForEventsUseCase
import io.reactivex.disposables.CompositeDisposable

class EventSearchPaginationDataSource(
    private val _searchForEventsUseCase: SearchForEventsUseCase,
    private val _searchArguments: SearchForEventsDomainBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<Int, SearchResult>() {

    /**
     * Keys each item by its event id, so every item must be an EventResult or the cast throws
     * ClassCastException.
     */
    override fun getKey(item: SearchResult): Int =
        (item as SearchResult.EventResult).event.id


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<SearchResult>
    ) {
        // Ignores the key and load size in params, so every initial load runs the same search.
        _compositeDisposable.add(
            _searchForEventsUseCase.execute(_searchArguments)
                .map(FunctionAdapter(UIMapper::toSearchEventsUI))
                .subscribe({ publishSearchResults(it, callback) }, { _onErrorCallback(it) })
        )
    }

    /**
     * Takes a LoadCallback so that the initial callback, which is one, can be passed in.
     */
    private fun publishSearchResults(
        searchResult: SearchEventsUIModel,
        callback: LoadCallback<SearchResult>
    ) {
        callback.onResult(UIMapper.toEventsSearchResult(searchResult.events))
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<SearchResult>) {

    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<SearchResult>) {

    }
}

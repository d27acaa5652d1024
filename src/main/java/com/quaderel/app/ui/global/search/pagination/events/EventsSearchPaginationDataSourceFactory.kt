/*
 * Gives the paging library event-search data sources. Each is built from the same use case, search
 * arguments, shared disposable and error callback that the factory holds.
 */
package com.quaderel.app.ui.global.search.pagination.events

import androidx.paging.DataSource
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.domain.event.model.SearchForEventsDomainBody
import com.quaderel.domain.event.usecase.SearchForEventsUseCase
import io.reactivex.disposables.CompositeDisposable

class EventsSearchPaginationDataSourceFactory(
    private val _searchForEventsUseCase: SearchForEventsUseCase,
    private val _searchArguments: SearchForEventsDomainBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : DataSource.Factory<Int, SearchResult>() {

    /**
     * Builds a new source on every call, since the paging library asks for one each time the
     * previous source is invalidated.
     */
    override fun create(): DataSource<Int, SearchResult> {
        return EventSearchPaginationDataSource(
            _searchForEventsUseCase, _searchArguments, _compositeDisposable, _onErrorCallback
        )
    }

}

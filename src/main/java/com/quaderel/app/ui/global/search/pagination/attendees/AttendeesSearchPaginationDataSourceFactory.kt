/*
 * Supplies Paging with attendee search data sources that all share one search use case, one set of
 * search arguments, one CompositeDisposable and one error callback.
 */
package com.quaderel.app.ui.global.search.pagination.attendees

import androidx.paging.DataSource
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.domain.attendees.body.SearchAttendeesDomainBody
import com.quaderel.domain.attendees.usecase.SearchAttendeesUseCase
import io.reactivex.disposables.CompositeDisposable

class AttendeesSearchPaginationDataSourceFactory(
    private val _searchAttendeesUseCase: SearchAttendeesUseCase,
    private val _searchArguments: SearchAttendeesDomainBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : DataSource.Factory<String, SearchResult>() {

    /**
     * Each call builds a new data source. A source that Paging recreates after invalidation
     * therefore restarts from the first page with the same arguments and adds its subscriptions to
     * the same disposable.
     */
    override fun create(): DataSource<String, SearchResult> {
        return AttendeesSearchPaginationDataSource(
            _searchAttendeesUseCase = _searchAttendeesUseCase,
            _searchArguments = _searchArguments,
            _compositeDisposable = _compositeDisposable,
            _onErrorCallback = _onErrorCallback
        )
    }

}

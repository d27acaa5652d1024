/*
 * Builds a new SearchCheckInUsersDataSource whenever the paging library asks, giving each one the
 * same use case, request body, disposable container and error callback.
 */
package com.quaderel.app.ui.event.admin.checkin.event.pagination

import androidx.paging.DataSource
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.domain.admin.checkin.factory.CheckInUseCase as SearchCheckInUsersUseCase
import com.quaderel.domain.admin.checkin.model.SearchCheckInUsersDomainBody
import io.reactivex.disposables.CompositeDisposable

class SearchCheckInUsersDataSourceFactory(
    private val _useCase: SearchCheckInUsersUseCase,
    private val _domainBody: SearchCheckInUsersDomainBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : DataSource.Factory<String, SearchResult>() {

    /**
     * The body is not copied here, so a key stored by one source's loadAfter stays in the body
     * that the next source receives.
     */
    override fun create(): DataSource<String, SearchResult> {
        return SearchCheckInUsersDataSource(
            _useCase,
            _domainBody,
            _compositeDisposable,
            _onErrorCallback
        )
    }
}

/*
 * Builds the data source for the paged attendee search. Each create() call, for example after an
 * invalidation, returns a new source that shares the same use case, mutable domain body,
 * disposable container and error handler.
 */
package com.quaderel.app.ui.event.businessmatching.person.pagination

import androidx.paging.DataSource
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.domain.attendees.body.SearchComponentAttendeesDomainBody
import com.quaderel.domain.attendees.usecase.SearchComponentAttendeesUseCase
import io.reactivex.disposables.CompositeDisposable

class SearchComponentUsersDataSourceFactory(
    private val _useCase: SearchComponentAttendeesUseCase,
    private val _domainBody: SearchComponentAttendeesDomainBody,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : DataSource.Factory<String, SearchResult>() {

    override fun create(): DataSource<String, SearchResult> =
        SearchComponentUsersDataSource(_useCase, _domainBody, _compositeDisposable, _onErrorCallback)

}

package com.quaderel.app.ui.global.dashboard.datasource

import androidx.paging.DataSource
import com.quaderel.app.ui.global.dashboard.a.DashboardEventsPaginationDataSource
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.GetEventsUseCase
import io.reactivex.disposables.CompositeDisposable

/**
 * Makes the data source that pages the events of one remote list; eventList, when not empty, is
 * served as the first page.
 */
class EventsByListDataSourceFactory(
    private val getEventsUseCase: GetEventsUseCase,
    private val eventListId: Int,
    private val eventList: List<EventDomainModel>,
    private val compositeDisposable: CompositeDisposable
) : DataSource.Factory<Int, EventDomainModel>() {

    override fun create(): DataSource<Int, EventDomainModel> =
        DashboardEventsPaginationDataSource(getEventsUseCase, eventListId, eventList, compositeDisposable)
}

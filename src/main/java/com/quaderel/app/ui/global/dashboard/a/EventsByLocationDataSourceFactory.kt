/*
 * Builds the location-based event data source for the paging library, handing each new instance
 * the same use case, coordinates, preloaded list and CompositeDisposable.
 */
package com.quaderel.app.ui.global.dashboard.a

import androidx.paging.DataSource
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.GetEventsNearYouUseCase
import io.reactivex.disposables.CompositeDisposable

class EventsByLocationDataSourceFactory(
    private val getEventsNearYouUseCase: GetEventsNearYouUseCase,
    private val userCoordinates: Pair<Double, Double>,
    private val eventList: List<EventDomainModel>,
    private val compositeDisposable: CompositeDisposable
) : DataSource.Factory<Int, EventDomainModel>() {

    /**
     * Returns a new source on each call; a non-empty preloaded list becomes the first page of each
     * new source.
     */
    override fun create(): DataSource<Int, EventDomainModel> {

        return EventsByLocationDataSource(
            getEventsNearYouUseCase,
            userCoordinates,
            eventList,
            compositeDisposable
        )
    }
}

/*
 * Pages events near a user's position for the paging library, keyed by event id. Every request
 * carries both values of the coordinate pair, first then second, plus a paging key. The first page
 * is the given list when it is non-empty; otherwise it comes from a request with a null key. Later
 * pages pass the id of the last loaded event as the key. Subscriptions are held in the shared
 * CompositeDisposable, which the caller owns and disposes.
 */
package com.quaderel.app.ui.global.dashboard.a

import androidx.paging.ItemKeyedDataSource
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.GetEventsByLocationDomainBody
import com.quaderel.domain.event.usecase.GetEventsNearYouUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class EventsByLocationDataSource(
    private val getEventsNearYouUseCase: GetEventsNearYouUseCase,
    private val userCoordinates: Pair<Double, Double>,
    private val eventList: List<EventDomainModel>,
    private val compositeDisposable: CompositeDisposable
) : ItemKeyedDataSource<Int, EventDomainModel>() {


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<EventDomainModel>
    ) {

        // With a non-empty list no request is made, and the list is the whole first page.
        if (eventList.isEmpty()) {

            // A null key is passed because no event has been loaded yet to page from.
            compositeDisposable.add(
                getEventsNearYouUseCase.execute(
                    GetEventsByLocationDomainBody(
                        userCoordinates.first,
                        userCoordinates.second,
                        null
                    )
                )
                    .subscribe(
                        { response ->
                            publishEvents(response, callback)
                        },
                        EventsByLocationLoadInitialErrorHandler
                    )
            )

        } else {

            publishEvents(eventList, callback)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<EventDomainModel>) {

        // params.key comes from getKey on the last loaded event, so a page ending at id 7 requests
        // GetEventsByLocationDomainBody(first, second, 7).
        compositeDisposable.add(
            getEventsNearYouUseCase.execute(
                GetEventsByLocationDomainBody(
                    userCoordinates.first,
                    userCoordinates.second, params.key
                )
            )
                .subscribe(
                    { response ->
                        publishEvents(response, callback)
                    },
                    EventsByLocationLoadAfterErrorHandler
                )
        )
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<EventDomainModel>) {

    }

    /**
     * This is typed to LoadCallback because LoadInitialCallback extends it, which lets both load
     * paths share it.
     */
    private fun publishEvents(
        events: List<EventDomainModel>,
        callback: LoadCallback<EventDomainModel>
    ) {

        callback.onResult(events)
    }

    override fun getKey(item: EventDomainModel): Int {

        return item.id
    }

    /**
     * Request failures are only printed with printStackTrace.
     */
    private object EventsByLocationLoadInitialErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private object EventsByLocationLoadAfterErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}

/*
 * Feeds the paging library with the events of one event list, keyed by each event's id. The first
 * page is the list passed in when it holds items; otherwise it comes from a use-case request with
 * a null key. Each later page is requested with the id of the last loaded event. Every
 * subscription is added to the shared CompositeDisposable, so disposing it from the owner ends
 * pending requests.
 */
package com.quaderel.app.ui.global.dashboard.a

import androidx.paging.ItemKeyedDataSource
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.GetEventsDomainBody
import com.quaderel.domain.event.usecase.GetEventsUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class DashboardEventsPaginationDataSource(
    private val getEventsUseCase: GetEventsUseCase,
    private val eventListId: Int,
    private val eventList: List<EventDomainModel>,
    private val compositeDisposable: CompositeDisposable
) : ItemKeyedDataSource<Int, EventDomainModel>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<EventDomainModel>
    ) {

        // A non-empty preloaded list becomes the whole first page as it is, and no request is
        // made.
        if (eventList.isEmpty()) {

            compositeDisposable.add(
                with(getEventsUseCase) {
                    execute(GetEventsDomainBody(eventListId, null))
                        .subscribe(
                            { results ->
                                publishEvents(results, callback)
                            },
                            LoadInitialErrorHandler
                        )
                }
            )

        } else {

            publishEvents(eventList, callback)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<EventDomainModel>) {

        compositeDisposable.add(
            with(getEventsUseCase) {
                // params.key is what getKey returned for the last loaded event; for example, a
                // page ending with id 42 sends GetEventsDomainBody(eventListId, 42).
                execute(GetEventsDomainBody(eventListId, params.key))
                    .subscribe(
                        { results ->
                            publishEvents(results, callback)
                        },
                        LoadAfterErrorHandler
                    )
            }
        )
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<EventDomainModel>) {

    }

    /**
     * LoadInitialCallback extends LoadCallback, so this one helper serves both loadInitial and
     * loadAfter.
     */
    private fun publishEvents(events: List<EventDomainModel>, callback: LoadCallback<EventDomainModel>) {
        callback.onResult(events)
    }

    override fun getKey(item: EventDomainModel): Int {

        return item.id
    }

    /**
     * Errors from the first-page request are only printed with printStackTrace.
     */
    private object LoadInitialErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private object LoadAfterErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            logError(t)
        }

        fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}

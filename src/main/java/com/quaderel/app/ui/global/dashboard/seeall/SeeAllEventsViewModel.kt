/*
 * Backs the screen that lists every event of one section, either a numbered event list or events
 * near given coordinates, and also follows a single event's details. Each loader wraps its paging
 * data source factory in a PagedList LiveData and posts it, wrapped in a UI model, on
 * seeAllEventsLiveData. Rx subscriptions from observeEvent go into one CompositeDisposable, which
 * is also handed to both factories and cleared in onCleared. The three list helpers only filter
 * events by date and wrap them as vertical list items.
 */
package com.quaderel.app.ui.global.dashboard.seeall

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.livedata.offline.ConnectionLiveData
import com.quaderel.app.model.event.PaginatedEventList
import com.quaderel.app.ui.global.dashboard.datasource.EventsByListDataSourceFactory
import com.quaderel.app.ui.global.dashboard.a.EventsByLocationDataSourceFactory
import com.quaderel.app.ui.widget.eventlist.EventVerticalListItem
import com.quaderel.domain.date.DateFormatter
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.event.usecase.GetEventsNearYouUseCase
import com.quaderel.domain.event.usecase.GetEventsUseCase
import com.quaderel.domain.event.usecase.ObserveEventWithComponentsUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class SeeAllEventsViewModel constructor(
    context: Context,
    private val _getEventsUseCase: GetEventsUseCase,
    private val _getEventsNearYouUseCase: GetEventsNearYouUseCase,
    private val _observeEventWithComponentsUseCase: ObserveEventWithComponentsUseCase
) : ViewModel() {

    /**
     * Without placeholders, the list holds only loaded rows. With the hint equal to the page size,
     * the first load asks for 15 events and each later page asks for 15 more, so 40 events arrive
     * as 15, 15 and 10.
     */
    private val _pagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(15)
        .setPageSize(15)
        .build()

    /**
     * Shared by every observeEvent call and by each data source factory built below.
     */
    private val _compositeDisposable = CompositeDisposable()

    val eventLiveData = MutableLiveData<EventWithComponentsDomainModel>()
    val seeAllEventsLiveData = SingleLiveEvent<SeeAllEventsUIModel>()
    val connectionLiveData = ConnectionLiveData(context)

    // The see-all screen reads the live data through these.
    @JvmName("seeAllEventsLiveDataOf")
    fun getSeeAllEventsLiveData(): SingleLiveEvent<SeeAllEventsUIModel> = seeAllEventsLiveData

    /**
     * Each explicit getter carries a JvmName because the public property already produces a JVM
     * getter with the same signature, and the two would clash otherwise.
     */
    @JvmName("connectionLiveDataOf")
    fun getConnectionLiveData(): ConnectionLiveData = connectionLiveData

    @JvmName("eventLiveDataOf")
    fun getEventLiveData(): MutableLiveData<EventWithComponentsDomainModel> = eventLiveData

    fun observeEvent(eventId: Int) {
        // Every call adds a new subscription, and none is removed before onCleared, so earlier
        // observed events keep writing to eventLiveData.
        _compositeDisposable.add(
            _observeEventWithComponentsUseCase.execute(EventIdDomainBody(eventId))
                // Skip emissions whose event id and name did not change
                .distinctUntilChanged { event1, event2 ->
                    event1.event.id == event2.event.id && event1.event.name == event2.event.name
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The LiveData value is assigned directly, so it is observed on the main
                    // thread.
                    eventLiveData.value = it
                }, { it.printStackTrace() })
        )
    }

    fun getPaginatedEventList(eventListId: Int, eventListTitle: String) {
        // Each call builds a fresh factory and LiveData, so a repeat call posts a new list rather
        // than refreshing the old one.
        val data: LiveData<PagedList<EventDomainModel>> = LivePagedListBuilder(
            EventsByListDataSourceFactory(_getEventsUseCase, eventListId, emptyList(), _compositeDisposable),
            _pagedListConfig
        ).build()
        val paginatedEventList = PaginatedEventList(
            data,
            title = eventListTitle,
            listId = eventListId
        )
        // Setting value directly requires the main thread, so this method must be called from it;
        // getEventsNearYou below has the same rule.
        seeAllEventsLiveData.value = SeeAllEventsUIModel.PaginatedEventListLoaded(paginatedEventList)
    }

    fun getEventsNearYou(coordinates: Pair<Double, Double>, sectionTitle: String) {
        val data: LiveData<PagedList<EventDomainModel>> = LivePagedListBuilder(
            EventsByLocationDataSourceFactory(_getEventsNearYouUseCase, coordinates, emptyList(), _compositeDisposable),
            _pagedListConfig
        ).build()
        val paginatedEventList = PaginatedEventList(
            data,
            title = sectionTitle,
            coordinates = coordinates
        )
        seeAllEventsLiveData.value = SeeAllEventsUIModel.EventsNearYouLoaded(paginatedEventList)
    }

    /**
     * Filtering keeps the input order, and an event is kept only when both its start and end dates
     * mark it as ongoing.
     */
    fun getSortedOngoingEvents(eventList: List<EventDomainModel>): List<EventVerticalListItem> {
        return eventList.filter {
            DateFormatter.isOngoing(it.startDate, it.endDate)
        }.toList().map { EventVerticalListItem.EventItem(it) }
    }

    /**
     * Upcoming depends on the start date alone.
     */
    fun getSortedUpcomingEvents(eventList: List<EventDomainModel>): List<EventVerticalListItem> {
        return eventList.filter {
            DateFormatter.isUpcoming(it.startDate)
        }.toList().map { EventVerticalListItem.EventItem(it) }
    }

    /**
     * Past depends on the end date alone.
     */
    fun getSortedPastEvents(eventList: List<EventDomainModel>): List<EventVerticalListItem> {
        return eventList.filter {
            DateFormatter.isPast(it.endDate)
        }.toList().map { EventVerticalListItem.EventItem(it) }
    }

    override fun onCleared() {
        // clear disposes the current subscriptions but, unlike dispose, lets the container accept
        // new ones later.
        _compositeDisposable.clear()
        super.onCleared()
    }
}

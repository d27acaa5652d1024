package com.quaderel.app.ui.global.dashboard

import com.quaderel.app.model.event.EventListItem
import com.quaderel.app.model.event.PaginatedEventList
import com.quaderel.domain.event.model.EventDomainModel

/**
 * The dashboard's states: its sections (my events, events near you, remote lists), the end of a
 * load, and an event to open.
 */
sealed class DashboardUIModel {
    object Finished : DashboardUIModel()
    data class MyEvents(val myEvents: List<EventDomainModel>) : DashboardUIModel()
    data class MyEventsLoaded(val myEvents: List<EventDomainModel>) : DashboardUIModel()
    data class EventsNearYou(val eventsNearYou: PaginatedEventList) : DashboardUIModel()
    data class RemoteEvents(val paginatedEventLists: List<PaginatedEventList>) : DashboardUIModel()
    data class EventListLoaded(val eventLists: List<EventListItem>) : DashboardUIModel()
    data class Navigate(val event: EventDomainModel) : DashboardUIModel()
}

/*
 * A sealed set of loaded states, each wrapping a PaginatedEventList: one for the general list and
 * one for events near you.
 */
package com.quaderel.app.ui.global.dashboard.seeall

import com.quaderel.app.model.event.PaginatedEventList

sealed class SeeAllEventsUIModel {
  data class PaginatedEventListLoaded(val paginatedEventList: PaginatedEventList) : SeeAllEventsUIModel()
  data class EventsNearYouLoaded(val eventsNearYou: PaginatedEventList) : SeeAllEventsUIModel()
}

package com.quaderel.app.ui.global.search

import com.quaderel.domain.event.model.EventDomainModel

/**
 * One page of events found by an event search.
 */
data class SearchEventsUIModel(val events: List<EventDomainModel>)

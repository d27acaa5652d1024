package com.quaderel.app.model.event

import com.quaderel.domain.event.model.EventDomainModel

/**
 * A titled, already loaded list of events for a horizontal event row (e.g. "My events").
 */
data class EventListModel(
    val title: String,
    val id: Int,
    val events: List<EventDomainModel>
)

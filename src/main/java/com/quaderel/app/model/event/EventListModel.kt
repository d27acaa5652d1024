package com.quaderel.app.model.event

import com.quaderel.domain.event.model.EventDomainModel

/**
 * A titled list of events held whole (e.g. the user's own events); id names the list.
 */
data class EventListModel(
    val title: String,
    val id: Int,
    val events: List<EventDomainModel>
)

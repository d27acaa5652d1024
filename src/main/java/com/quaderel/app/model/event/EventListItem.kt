package com.quaderel.app.model.event

import com.quaderel.domain.event.model.EventDomainModel

/**
 * One of the start screen's remote event lists: the event group it pages by, its title and the
 * events that came with it.
 */
data class EventListItem(
    val eventGroupId: Int,
    val title: String,
    val events: List<EventDomainModel>
)

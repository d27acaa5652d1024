package com.quaderel.domain.event.model

/**
 * A titled group of events, as the start screen lists them.
 */
data class EventListDomainModel(
    val title: String,
    val id: Int,
    val events: List<EventDomainModel>
) {
    /** The event group the list pages by (its id). */
    val type: Int
        get() = id
}

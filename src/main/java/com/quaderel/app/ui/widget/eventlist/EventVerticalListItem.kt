package com.quaderel.app.ui.widget.eventlist

import com.quaderel.domain.event.model.EventDomainModel

/**
 * A row of a vertical event list: a section title (e.g. "Upcoming events") or an event card.
 */
sealed class EventVerticalListItem {
    data class SectionTitleItem(val title: String) : EventVerticalListItem()
    data class EventItem(val event: EventDomainModel) : EventVerticalListItem()
}

package com.quaderel.domain.businessmatching.body

import com.quaderel.domain.event.model.EventDomainModel

/** Suggested time slots for a meeting with a user, laid out on the event's days. */
data class BusinessMatchingSuggestionsRepository(
    val eventId: Int,
    val componentId: Int,
    val userId: String,
    val event: EventDomainModel
)

/** The component whose meeting sessions are loaded. */
typealias BusinessMatchingMeetingSessionsDomainBody = ComponentBody

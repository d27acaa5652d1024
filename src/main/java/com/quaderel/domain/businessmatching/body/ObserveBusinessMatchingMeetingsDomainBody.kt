package com.quaderel.domain.businessmatching.body

/**
 * componentId null means the meetings of every business matching component of the event.
 */
data class ObserveBusinessMatchingMeetingsDomainBody(
    val eventId: Int,
    val componentId: Int?
)

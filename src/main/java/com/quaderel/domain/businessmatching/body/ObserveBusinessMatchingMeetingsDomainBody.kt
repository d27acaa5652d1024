package com.quaderel.domain.businessmatching.body

data class ObserveBusinessMatchingMeetingsDomainBody(
    val eventId: Int,
    val componentId: Int
)

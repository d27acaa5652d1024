package com.quaderel.domain.businessmatching.body

data class RescheduleBusinessMatchingMeetingDomainBody(
    val eventId: Int,
    val componentId: Int,
    val meetingId: Int,
    val placeId: Int?,
    val timeStart: String,
    val timeEnd: String
)

package com.quaderel.domain.businessmatching.body

import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel

/** A new meeting request; without a time slot the session and times are null. */
data class BusinessMatchingMeetingRepository(
    val eventId: Int,
    val componentId: Int,
    val toUserId: String,
    val sessionId: Int?,
    val timeStart: String?,
    val timeEnd: String?,
    val message: String?,
    val placeId: Int?,
    val customPlaceName: String?,
    val businessMatchingType: BusinessMatchingTypeDomainModel
)

package com.quaderel.domain.businessmatching.body

import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingStatusDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel

/** A meeting moved to another time slot or place. */
data class BusinessMatchingMeetingQuery(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int,
    val meetingId: Int,
    val timeStart: String,
    val timeEnd: String,
    val message: String?,
    val placeId: Int?,
    val customPlaceName: String?,
    val state: BusinessMatchingMeetingStatusDomainModel,
    val businessMatchingType: BusinessMatchingTypeDomainModel = BusinessMatchingTypeDomainModel.Semi
)

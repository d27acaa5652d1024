/*
 * Request body for a new meeting with another user. Session, place and times are nullable, and
 * customPlaceName defaults to null, so callers may leave it out.
 */
package com.quaderel.domain.businessmatching.body

import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel

data class CreateBusinessMatchingMeetingDomainBody(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int?,
    val toUserId: String,
    val placeId: Int?,
    val timeStart: String?,
    val timeEnd: String?,
    val message: String?,
    val businessMatchingType: BusinessMatchingTypeDomainModel,
    val customPlaceName: String? = null
)

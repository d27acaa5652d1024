/*
 * Carries a reschedule request, which BusinessMatchingMeetingRepository builds field by field from
 * the form's query. Times travel as strings, placeId may be null, and the last three fields
 * default to null.
 */
package com.quaderel.domain.businessmatching.body

import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel

data class RescheduleBusinessMatchingMeetingDomainBody(
    val eventId: Int,
    val componentId: Int,
    val meetingId: Int,
    val placeId: Int?,
    val timeStart: String,
    val timeEnd: String,
    val businessMatchingType: BusinessMatchingTypeDomainModel,
    val sessionId: Int? = null,
    val message: String? = null,
    val customPlaceName: String? = null
)

/*
 * Request body for accepting a meeting, with the status to set. Place, custom place name and times
 * are nullable, and the times are plain Strings.
 */
package com.quaderel.domain.businessmatching.body

import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingStatusDomainModel

data class AcceptBusinessMatchingMeetingDomainBody(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int,
    val meetingId: Int,
    val placeId: Int?,
    val timeStart: String?,
    val timeEnd: String?,
    val customPlaceName: String?,
    val state: BusinessMatchingMeetingStatusDomainModel
)

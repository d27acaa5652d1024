/*
 * Names one meeting by its event, component and meeting ids.
 */
package com.quaderel.domain.businessmatching.body

data class RejectBusinessMatchingMeetingDomainBody(
    val eventId: Int,
    val componentId: Int,
    val meetingId: Int
)

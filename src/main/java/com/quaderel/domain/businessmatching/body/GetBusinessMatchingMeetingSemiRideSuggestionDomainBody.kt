/*
 * Event, component and meeting ids for semi-ride suggestions on one meeting.
 */
package com.quaderel.domain.businessmatching.body

data class GetBusinessMatchingMeetingSemiRideSuggestionDomainBody(
    val eventId: Int,
    val componentId: Int,
    val meetingId: Int
)

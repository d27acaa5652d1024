/*
 * Event, component and meeting ids naming the video call to join.
 */
package com.quaderel.domain.businessmatching.body

data class JoinBusinessMatchingVideoCallDomainBody(
    val eventId: Int,
    val componentId: Int,
    val meetingId: Int
)

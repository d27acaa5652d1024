/*
 * Event and component ids for loading meeting sessions. The fields match ComponentBody, but the
 * two types are distinct.
 */
package com.quaderel.domain.businessmatching.body

data class LoadBusinessMatchingMeetingSessionsDomainBody(
    val eventId: Int,
    val componentId: Int
)

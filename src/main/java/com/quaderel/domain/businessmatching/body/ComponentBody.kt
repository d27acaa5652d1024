/*
 * Event and component ids; BusinessMatchingMeetingSessionsDomainBody is an alias of this class.
 */
package com.quaderel.domain.businessmatching.body

data class ComponentBody(
    val eventId: Int,
    val componentId: Int
)

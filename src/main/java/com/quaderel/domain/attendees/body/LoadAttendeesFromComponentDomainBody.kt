/*
 * Requests attendees of one component in an event. lastUserId is optional.
 */
package com.quaderel.domain.attendees.body

data class LoadAttendeesFromComponentDomainBody(
    val eventId: Int,
    val componentId: Int,
    val lastUserId: String?
)

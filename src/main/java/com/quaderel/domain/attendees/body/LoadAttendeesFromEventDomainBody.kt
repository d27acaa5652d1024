/*
 * Requests the attendees of a whole event. lastUserId is optional.
 */
package com.quaderel.domain.attendees.body

data class LoadAttendeesFromEventDomainBody(
    val eventId: Int,
    val lastUserId: String?
)

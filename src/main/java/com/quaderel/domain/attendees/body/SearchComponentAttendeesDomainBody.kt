/*
 * Searches a component's attendees by phrase. pageKey is the only var, so it can change on the
 * same instance, which also changes equals and hashCode.
 */
package com.quaderel.domain.attendees.body

data class SearchComponentAttendeesDomainBody(
    val eventId: Int,
    val componentId: Int,
    val phrase: String,
    val currentUserId: String?,
    var pageKey: String?
)

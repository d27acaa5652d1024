package com.quaderel.domain.attendees.body

/**
 * Searches the attendees of the event, or of one agenda session when agendaSessionId is set.
 * searchAfter is the last user of the previous page.
 */
data class SearchAttendeesDomainBody(
    val eventId: Int,
    val phrase: String,
    val agendaSessionId: Int?,
    val searchAfter: String?
)

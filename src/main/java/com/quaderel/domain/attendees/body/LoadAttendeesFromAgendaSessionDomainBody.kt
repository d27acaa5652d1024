/*
 * Requests attendees of one agenda session, identified through its event and component. lastUserId
 * is optional.
 */
package com.quaderel.domain.attendees.body

data class LoadAttendeesFromAgendaSessionDomainBody(
    val eventId: Int,
    val agendaComponentId: Int,
    val agendaSessionId: Int,
    val lastUserId: String?
)

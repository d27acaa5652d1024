/*
 * Locates a session by event, agenda component and session id.
 */
package com.quaderel.domain.agenda.rating.body

data class LoadAgendaSessionRatingDomainBody(
    val eventId: Int,
    val agendaComponentId: Int,
    val sessionId: Int
)

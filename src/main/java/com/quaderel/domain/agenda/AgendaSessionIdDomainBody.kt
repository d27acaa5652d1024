/*
 * The three ids that together locate one agenda session.
 */
package com.quaderel.domain.agenda

data class AgendaSessionIdDomainBody(
    val eventId: Int,
    val agendaComponentId: Int,
    val agendaSessionId: Int
)

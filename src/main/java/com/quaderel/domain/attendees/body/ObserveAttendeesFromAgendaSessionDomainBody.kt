/*
 * Keys the stream of stored attendees by agenda session id alone.
 */
package com.quaderel.domain.attendees.body

data class ObserveAttendeesFromAgendaSessionDomainBody(val agendaSessionId: Int)

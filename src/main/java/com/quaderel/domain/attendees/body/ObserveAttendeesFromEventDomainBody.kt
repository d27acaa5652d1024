/*
 * Keys the stream of stored attendees by event id alone.
 */
package com.quaderel.domain.attendees.body

data class ObserveAttendeesFromEventDomainBody(val eventId: Int)

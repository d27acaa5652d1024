/*
 * Keys the stream of stored attendees by component id alone.
 */
package com.quaderel.domain.attendees.body

data class ObserveAttendeesFromComponentDomainBody(val componentId: Int)

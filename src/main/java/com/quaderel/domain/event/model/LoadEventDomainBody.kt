/*
 * Carries the id of the event to load, as its only field.
 */
package com.quaderel.domain.event.model

data class LoadEventDomainBody(val eventId: Int)

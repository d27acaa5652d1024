/*
 * Wraps one event id as the request body for the event use cases.
 */
package com.quaderel.domain.event.model

data class EventIdDomainBody(val eventId: Int)

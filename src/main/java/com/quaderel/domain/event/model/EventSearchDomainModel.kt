/*
 * Wraps the list of events that an event search returns.
 */
package com.quaderel.domain.event.model

data class EventSearchDomainModel(val events: List<EventDomainModel>)

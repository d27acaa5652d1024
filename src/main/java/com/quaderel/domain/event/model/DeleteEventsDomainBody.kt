/*
 * Carries the ids of the events to delete, as a single list.
 */
package com.quaderel.domain.event.model

data class DeleteEventsDomainBody(val eventIds: List<Int>)

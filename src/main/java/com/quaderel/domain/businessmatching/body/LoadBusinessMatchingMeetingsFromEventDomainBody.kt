/*
 * Wraps a single event id into one request argument.
 */
package com.quaderel.domain.businessmatching.body

data class LoadBusinessMatchingMeetingsFromEventDomainBody(val eventId: Int)

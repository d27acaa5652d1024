/*
 * Turns a list of attend event responses into a single DeleteEventsDomainBody: invoke forwards to
 * map, which passes the list to the RestResponseMapper and returns whatever it builds.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attendees.AttendEventResponse
import com.quaderel.domain.event.model.DeleteEventsDomainBody

class ToDeleteEventsDomainBodyFunction(
    private val mapper: RestResponseMapper
) : (List<AttendEventResponse>) -> DeleteEventsDomainBody {

    override fun invoke(events: List<AttendEventResponse>): DeleteEventsDomainBody = map(events)

    fun map(events: List<AttendEventResponse>): DeleteEventsDomainBody =
        mapper.toDeleteEventsDomainBody(events)
}

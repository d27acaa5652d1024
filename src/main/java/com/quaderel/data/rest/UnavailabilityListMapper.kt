/*
 * Converts unavailability responses into database rows as an RxJava Function. The event days and
 * date string are fixed at construction, and they go along to the shared converter.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.event.EventDay
import com.quaderel.data.database.model.event.UnavailabilityDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import io.reactivex.functions.Function

class UnavailabilityListMapper(
    private val eventDays: List<EventDay>,
    private val date: String) : Function<List<UnavailabilityResponse>, List<UnavailabilityDB>> {

    fun mapUnavailabilities(it: List<UnavailabilityResponse>) : List<UnavailabilityDB> {
        // All three inputs go to the shared converter unchanged, in a single call.
        return RestResponseMapper.instance.toDayWithUnavailabilityDB(it, eventDays, date)
    }

    override fun apply(it: List<UnavailabilityResponse>) = mapUnavailabilities(it)

}

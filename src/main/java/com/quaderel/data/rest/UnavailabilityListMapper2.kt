/*
 * Converts a list of unavailability responses into unavailability database records, using the
 * event days and date string given at construction.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.event.EventDay
import com.quaderel.data.database.model.event.UnavailabilityDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import io.reactivex.functions.Function

/**
 * Transform [UnavailabilityResponse] to [UnavailabilityDB]
 */

internal class UnavailabilityListMapper2(
    private val days: List<EventDay>,
    private val date: String
) : Function<List<UnavailabilityResponse>, List<UnavailabilityDB>> {

    /**
     * The list, the days and the date all go to the shared mapper's day conversion together, and
     * it decides how items are matched to days.
     */
    override fun apply(it: List<UnavailabilityResponse>): List<UnavailabilityDB> =
        RestResponseMapper.toDayWithUnavailabilityDB(it, days, date)

}

/*
 * Turns a meeting-suggestions response into a nullable list of days with timeslots. It holds no
 * state, so one shared instance serves every call, and RestResponseMapper does all the work.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingSuggestionsResponse
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithTimeslotsDomainModel

import io.reactivex.functions.Function

object BusinessMatchingSuggestionsMapper : Function<BusinessMatchingMeetingSuggestionsResponse,
        List<BusinessMatchingDayWithTimeslotsDomainModel>?> {

    /**
     * Uses the free-ride conversion, which receives only the response itself.
     */
    override fun apply(it: BusinessMatchingMeetingSuggestionsResponse): List<BusinessMatchingDayWithTimeslotsDomainModel>? =
        RestResponseMapper.toDomainBusinessMatchingFreeRideSuggestions(it)
}

/*
 * Maps a meeting-suggestions response to days with timeslots using the semi-ride conversion.
 * Unlike the stateless free-ride mapper, this one also hands the converter an event model kept
 * from construction.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingSuggestionsResponse
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithTimeslotsDomainModel
import com.quaderel.domain.event.model.EventDomainModel as BusinessMatchingSuggestionsRepository

import io.reactivex.functions.Function

/**
 * The constructor parameter is an EventDomainModel under an import alias. The same instance goes
 * to every apply, so each mapper is tied to one event.
 */
class BusinessMatchingSuggestionsWithTimeslotsMapper(
    private val businessMatchingSuggestionsRepository: BusinessMatchingSuggestionsRepository
) : Function<BusinessMatchingMeetingSuggestionsResponse,
        List<BusinessMatchingDayWithTimeslotsDomainModel>> {

    /**
     * The suggestions are laid out on the days of the event given at construction; the output is
     * non-null.
     */
    override fun apply(it: BusinessMatchingMeetingSuggestionsResponse): List<BusinessMatchingDayWithTimeslotsDomainModel> =
        RestResponseMapper.toDomainBusinessMatchingSemiRideSuggestions(
            it, businessMatchingSuggestionsRepository
        )
}

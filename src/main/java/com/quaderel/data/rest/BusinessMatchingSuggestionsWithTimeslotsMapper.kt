package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingSuggestionsResponse
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithTimeslotsDomainModel
import com.quaderel.domain.businessmatching.repository.BusinessMatchingSuggestionsRepository

import io.reactivex.functions.Function

class BusinessMatchingSuggestionsWithTimeslotsMapper(
    private val businessMatchingSuggestionsRepository: BusinessMatchingSuggestionsRepository
) : Function<BusinessMatchingMeetingSuggestionsResponse,
        List<BusinessMatchingDayWithTimeslotsDomainModel>> {

    /**
     * The repository is queried on every apply, so each response is combined with the days and
     * timeslots held at that moment rather than at construction; the output is non-null.
     */
    override fun apply(it: BusinessMatchingMeetingSuggestionsResponse): List<BusinessMatchingDayWithTimeslotsDomainModel> =
        RestResponseMapper.toDomainBusinessMatchingDaySuggestions(
            it, businessMatchingSuggestionsRepository.getDaysWithTimeslots()
        )
}

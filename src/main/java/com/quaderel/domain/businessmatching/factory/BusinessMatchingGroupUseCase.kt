/*
 * Fetches suggested meeting slots, grouped by day, from the REST repository as a single result.
 * Both execute overloads end in the same repository call. The second copies eventId, componentId
 * and userId out of a BusinessMatchingSuggestionsRepository argument into the request body, then
 * runs the first. The base class is given the io and main schedulers from the facade.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.BusinessMatchingSuggestionsRepository
import com.quaderel.domain.businessmatching.body.GetBusinessMatchingFreeRideSuggestionsDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithTimeslotsDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Suggested free time slots for a meeting with another user.
 */
class BusinessMatchingGroupUseCase(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetBusinessMatchingFreeRideSuggestionsDomainBody, List<BusinessMatchingDayWithTimeslotsDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Returns the repository's Single with the base class's subscribeOnIO applied, and nothing
     * more.
     */
    override fun execute(argument: GetBusinessMatchingFreeRideSuggestionsDomainBody): Single<List<BusinessMatchingDayWithTimeslotsDomainModel>> =
        _restDomainRepository.getBusinessMatchingFreeRideMeetingSuggestion(argument).subscribeOnIO()

    /**
     * Lets callers that hold the other argument type reuse the override above. Only that
     * argument's eventId, componentId and userId are read.
     */
    fun execute(argument: BusinessMatchingSuggestionsRepository): Single<List<BusinessMatchingDayWithTimeslotsDomainModel>> =
        execute(GetBusinessMatchingFreeRideSuggestionsDomainBody(argument.eventId, argument.componentId, argument.userId))
}

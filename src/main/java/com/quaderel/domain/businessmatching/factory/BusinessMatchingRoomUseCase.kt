/*
 * Fetches suggested meeting slots, grouped by day, from the REST repository as a single result. It
 * makes the same call as BusinessMatchingGroupUseCase's main override but has no second argument
 * type.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.GetBusinessMatchingFreeRideSuggestionsDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithTimeslotsDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Suggested time slots for a meeting with another user, for the free meeting form.
 */
class BusinessMatchingRoomUseCase(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetBusinessMatchingFreeRideSuggestionsDomainBody, List<BusinessMatchingDayWithTimeslotsDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The argument reaches getBusinessMatchingFreeRideMeetingSuggestion unchanged. Only the base
     * class's subscribeOnIO is added.
     */
    override fun execute(argument: GetBusinessMatchingFreeRideSuggestionsDomainBody): Single<List<BusinessMatchingDayWithTimeslotsDomainModel>> =
        _restDomainRepository.getBusinessMatchingFreeRideMeetingSuggestion(argument).subscribeOnIO()

}

package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.GetBusinessMatchingMeetingSemiRideSuggestionDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithTimeslotsDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Suggested time slots for a requested meeting.
 */
class BusinessMatchingMeetingsUseCase(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetBusinessMatchingMeetingSemiRideSuggestionDomainBody, List<BusinessMatchingDayWithTimeslotsDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: GetBusinessMatchingMeetingSemiRideSuggestionDomainBody): Single<List<BusinessMatchingDayWithTimeslotsDomainModel>> =
        _restDomainRepository.getBusinessMatchingMeetingSuggestions(argument).subscribeOnIO()
}

package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.CreateBusinessMatchingMeetingDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import io.reactivex.Single

/**
 * Asks another user for a meeting.
 */
class BusinessMatchingRequestUseCase(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<CreateBusinessMatchingMeetingDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: CreateBusinessMatchingMeetingDomainBody): Single<Boolean> =
        _businessMatchingRepository.createMeeting(argument).subscribeOnIO()
}

package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.RejectBusinessMatchingMeetingDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import io.reactivex.Single

/**
 * Declines a meeting request.
 */
class BusinessMatchingMeetingPreferencesUseCase(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<RejectBusinessMatchingMeetingDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: RejectBusinessMatchingMeetingDomainBody): Single<Boolean> =
        _businessMatchingRepository.rejectMeeting(argument).subscribeOnIO()
}

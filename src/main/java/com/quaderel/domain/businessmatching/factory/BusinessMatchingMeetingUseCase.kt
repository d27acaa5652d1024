package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.RescheduleBusinessMatchingMeetingDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import io.reactivex.Single

/**
 * Proposes another time or place for a meeting.
 */
class BusinessMatchingMeetingUseCase(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<RescheduleBusinessMatchingMeetingDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: RescheduleBusinessMatchingMeetingDomainBody): Single<Boolean> =
        _businessMatchingRepository.rescheduleMeeting(argument).subscribeOnIO()
}

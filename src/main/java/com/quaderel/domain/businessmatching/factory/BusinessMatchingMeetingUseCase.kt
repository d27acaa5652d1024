/*
 * Reads the event days that have meeting sessions once, as a Single, from the storage repository.
 * BusinessMatchingSessionUseCase takes the same argument type but streams through
 * observeEventDaysWithSessions instead.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.ObserveEventDaysWithBMSessionsDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithSessionsDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import io.reactivex.Single

/**
 * The stored event days that have meeting sessions, with those sessions (read once).
 */
class BusinessMatchingMeetingUseCase(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ObserveEventDaysWithBMSessionsDomainBody, List<BusinessMatchingDayWithSessionsDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    /**
     * The argument goes to getEventDaysWithSessions unchanged, then the base class's subscribeOnIO
     * is applied.
     */
    override fun execute(argument: ObserveEventDaysWithBMSessionsDomainBody): Single<List<BusinessMatchingDayWithSessionsDomainModel>> =
        _businessMatchingRepository.getEventDaysWithSessions(argument).subscribeOnIO()
}

/*
 * Streams the event days that have meeting sessions, with those sessions, from the storage
 * repository as an Observable. BusinessMatchingMeetingUseCase reads the same kind of list once
 * instead.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.ObserveEventDaysWithBMSessionsDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithSessionsDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import io.reactivex.Observable

/**
 * Streams the event days that have meeting sessions, with those sessions.
 */
class BusinessMatchingSessionUseCase(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveEventDaysWithBMSessionsDomainBody, List<BusinessMatchingDayWithSessionsDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The argument is passed unchanged to observeEventDaysWithSessions. Each list the repository
     * emits reaches subscribers after subscribeOnIO.
     */
    override fun execute(argument: ObserveEventDaysWithBMSessionsDomainBody): Observable<List<BusinessMatchingDayWithSessionsDomainModel>> =
        _businessMatchingRepository.observeEventDaysWithSessions(argument).subscribeOnIO()
}

/*
 * Streams the pending meeting requests from the storage repository as an Observable of flat lists.
 * Unlike BusinessMatchingOrganisationUseCase, these lists are not grouped by day.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.ObserveBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import io.reactivex.Observable

/**
 * Streams the stored meeting requests that wait for an answer.
 */
class BusinessMatchingRequestUseCase(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveBusinessMatchingMeetingsDomainBody, List<BusinessMatchingMeetingDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Passes the same argument type as the accepted-meetings stream, but reads
     * observePendingMeetings, then applies subscribeOnIO.
     */
    override fun execute(argument: ObserveBusinessMatchingMeetingsDomainBody): Observable<List<BusinessMatchingMeetingDomainModel>> =
        _businessMatchingRepository.observePendingMeetings(argument).subscribeOnIO()
}

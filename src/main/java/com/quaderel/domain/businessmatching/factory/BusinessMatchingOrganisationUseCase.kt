/*
 * Streams day-grouped accepted meetings from the storage repository as an Observable. It emits
 * whatever lists observeAcceptedMeetings emits, for as long as the caller stays subscribed.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.ObserveBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingDayWithMeetingsDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import io.reactivex.Observable

/**
 * Streams the stored accepted meetings, grouped by day.
 */
class BusinessMatchingOrganisationUseCase(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveBusinessMatchingMeetingsDomainBody, List<BusinessMatchingDayWithMeetingsDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The argument is passed unchanged, including a null componentId, so the repository alone
     * decides which components are covered.
     */
    override fun execute(argument: ObserveBusinessMatchingMeetingsDomainBody): Observable<List<BusinessMatchingDayWithMeetingsDomainModel>> =
        _businessMatchingRepository.observeAcceptedMeetings(argument).subscribeOnIO()
}

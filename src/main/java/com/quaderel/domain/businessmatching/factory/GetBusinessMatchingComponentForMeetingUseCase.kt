/*
 * Fetches the component that belongs to a given business matching meeting from the storage
 * repository, with no further processing. It hands the facade's io and main schedulers to the base
 * use case.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.GetBusinessMatchingComponentForMeetingDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import io.reactivex.Single

class GetBusinessMatchingComponentForMeetingUseCase(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetBusinessMatchingComponentForMeetingDomainBody, ComponentDomainModel>(
    schedulersFacade.io(), schedulersFacade.main()
) {

    override fun execute(argument: GetBusinessMatchingComponentForMeetingDomainBody): Single<ComponentDomainModel> {
        // The body goes straight to the repository, and any error from it reaches the subscriber
        // as it is.
        return _businessMatchingRepository.getComponentForMeeting(argument).subscribeOnIO()
    }
}

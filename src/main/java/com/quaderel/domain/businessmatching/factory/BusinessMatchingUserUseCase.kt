/*
 * Asks the storage repository to load one component's meeting sessions and yields its Boolean
 * result as a Single.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.ComponentBody
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingSessionsDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import io.reactivex.Single

/**
 * Loads the meeting sessions of one business matching component.
 */
class BusinessMatchingUserUseCase(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ComponentBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Only eventId and componentId are copied from the ComponentBody into the load request body.
     */
    override fun execute(argument: ComponentBody): Single<Boolean> =
        _businessMatchingRepository.loadSessions(
            LoadBusinessMatchingMeetingSessionsDomainBody(argument.eventId, argument.componentId)
        ).subscribeOnIO()
}

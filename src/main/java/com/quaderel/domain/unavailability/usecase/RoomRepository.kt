/*
 * Passes an event id and unavailable periods to UnavailabilityRepository.sendUnavailability and
 * returns its Single of Boolean.
 */
package com.quaderel.domain.unavailability.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.UnavailabilityRepository
import com.quaderel.domain.unavailability.body.SendUnavailabilityDomainBody
import io.reactivex.Single

/**
 * Sends the user's unavailable periods to the server.
 */
class RoomRepository(
    private val _unavailabilityRepository: UnavailabilityRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SendUnavailabilityDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The Boolean is the repository's own result, returned unchanged; the list is sent as given,
     * so an empty list is not rejected here.
     */
    override fun execute(argument: SendUnavailabilityDomainBody): Single<Boolean> =
        _unavailabilityRepository.sendUnavailability(argument).subscribeOnIO()
}

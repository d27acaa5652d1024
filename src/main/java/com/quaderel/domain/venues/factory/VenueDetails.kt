/*
 * Single use case that calls VenuesRepository.loadVenues with an event id and component id, and
 * emits the Boolean it returns.
 */
package com.quaderel.domain.venues.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.VenuesRepository
import com.quaderel.domain.venues.body.GetVenuesDomainBody
import io.reactivex.Single

/**
 * Loads the venues of one venue component into storage.
 */
class VenueDetails(
    private val _venuesRepository: VenuesRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetVenuesDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The Boolean comes from the repository unchanged; nothing is read back here.
     */
    override fun execute(argument: GetVenuesDomainBody): Single<Boolean> =
        _venuesRepository.loadVenues(argument).subscribeOnIO()
}

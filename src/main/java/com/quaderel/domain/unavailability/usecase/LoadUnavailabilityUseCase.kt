/*
 * Refreshes an event's unavailability as one chained job. It first loads the user's events, and
 * only once that Single succeeds does it load unavailability for the given event id. The Boolean
 * comes from the unavailability load alone, the events result is ignored, and an error from either
 * step ends the chain.
 */
package com.quaderel.domain.unavailability.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.repository.storage.UnavailabilityRepository
import io.reactivex.Single

class LoadUnavailabilityUseCase(
    private val _unavailabilityRepository: UnavailabilityRepository,
    private val _eventsRepository: EventsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<EventIdDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: EventIdDomainBody): Single<Boolean> {
        val singleEvent = _eventsRepository.loadMyEvents().flatMap {
            _unavailabilityRepository.loadUnavailability(
                argument
            )
        }

        return singleEvent.subscribeOnIO()
    }
}

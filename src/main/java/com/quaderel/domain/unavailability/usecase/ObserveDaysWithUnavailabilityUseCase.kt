/*
 * Streams the stored days of an event with their unavailable periods, taken straight from
 * UnavailabilityRepository with subscribeOnIO added.
 */
package com.quaderel.domain.unavailability.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.storage.UnavailabilityRepository
import com.quaderel.domain.unavailability.model.DayWithUnavailabilityDomainModel
import io.reactivex.Observable

class ObserveDaysWithUnavailabilityUseCase(
    private val _unavailabilityRepository: UnavailabilityRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<EventIdDomainBody, List<DayWithUnavailabilityDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Being an Observable, it emits again whenever the repository's stream does, each time with a
     * full list.
     */
    override fun execute(argument: EventIdDomainBody): Observable<List<DayWithUnavailabilityDomainModel>> =
        _unavailabilityRepository.observeUnavailability(argument).subscribeOnIO()
}

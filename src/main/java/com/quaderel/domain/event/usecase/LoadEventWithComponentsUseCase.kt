/*
 * Loads an event together with its components by passing the body straight to the events
 * repository, with no checks or mapping of its own.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.event.model.LoadEventDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Single

/**
 * The facade's io and main schedulers are handed to SingleUseCase in that order.
 */
class LoadEventWithComponentsUseCase(
    facade: SchedulersFacade,
    private val _eventsRepository: EventsRepository
) : SingleUseCase<LoadEventDomainBody, EventWithComponentsDomainModel>(
    facade.io(),
    facade.main()
) {
    override fun execute(domainBody: LoadEventDomainBody): Single<EventWithComponentsDomainModel> {
        return _eventsRepository.loadEventWithComponents(domainBody)
            .subscribeOnIO()
    }
}

/*
 * Asks EventsRepository to load an event's days for the given id and emits the repository's
 * Boolean.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Single

/**
 * Loads the days of an event into storage.
 */
class EventSettingsUseCase(
    schedulersFacade: SchedulersFacade,
    private val _eventsRepository: EventsRepository
) : SingleUseCase<EventIdDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The Boolean comes straight from the repository; nothing here inspects or maps it.
     */
    override fun execute(argument: EventIdDomainBody): Single<Boolean> =
        _eventsRepository.loadEventDays(argument).subscribeOnIO()
}

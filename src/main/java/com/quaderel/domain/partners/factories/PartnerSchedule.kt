/*
 * Loads the partners of each locally stored partner component of an event, one after another, and
 * emits true once the last load finishes.
 */
package com.quaderel.domain.partners.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.repository.storage.PartnerRepository
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Loads the partners of every stored partner component of an event; emits true when all loaded.
 */
class PartnerSchedule(
    schedulersFacade: SchedulersFacade,
    private val _eventsRepository: EventsRepository,
    private val _partnerRepository: PartnerRepository
) : SingleUseCase<EventIdDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * concatMapSingle runs the loads in list order, one at a time, and toList waits for all of
     * them. With components A, B and C, A loads, then B, then C, then true is emitted. An empty
     * list emits true with no loads. A failing load ends the chain with its error, and the rest
     * are skipped. Each load's Boolean is dropped by map.
     */
    override fun execute(argument: EventIdDomainBody): Single<Boolean> =
        _eventsRepository.getLocalPartnerComponents(argument)
            .flatMap { components ->
                Observable.fromIterable(components)
                    .concatMapSingle { _partnerRepository.loadPartners(it.eventId, it.id) }
                    .toList()
            }
            .map { true }
            .subscribeOnIO()
}

/*
 * Makes an event current: upserts it with its components through the events repository, then saves
 * its info via SaveCurrentEventInfoUseCase, whose Boolean is the result.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.InsertEventWithComponentsDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Single

class SetAsCurrentEventUseCase(
    facade: SchedulersFacade,
    private val eventsRepository: EventsRepository,
    private val saveCurrentEventInfoUseCase: SaveCurrentEventInfoUseCase
): SingleUseCase<InsertEventWithComponentsDomainBody, Boolean>(facade.io(), facade.main()) {

    override fun execute(argument: InsertEventWithComponentsDomainBody): Single<Boolean> {
        return (Single
            .fromCallable { eventsRepository.upsertEventWithComponents(argument) }
            .flatMap {
                saveCurrentEventInfoUseCase.execute(argument.event)
            }
        ).subscribeOnIO()
    }

}

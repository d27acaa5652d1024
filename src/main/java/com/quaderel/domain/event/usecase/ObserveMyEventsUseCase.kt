/*
 * Streams the events repository's observeMyEvents with no argument needed. Each emission is a
 * whole List of EventDomainModel, returned after subscribeOnIO is applied.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Observable

class ObserveMyEventsUseCase(
    facade: SchedulersFacade,
    private val eventsRepository: EventsRepository
) : ObservableUseCaseArgumentless<List<EventDomainModel>>(facade.io(), facade.main()) {

    override fun execute(): Observable<List<EventDomainModel>> {
        return eventsRepository.observeMyEvents().subscribeOnIO()
    }
}

/*
 * Exposes a stream of one event together with its components, read from the events repository for
 * the given id body. The repository's Observable is passed on unchanged apart from subscribeOnIO.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Observable

class ObserveEventWithComponentsUseCase(
    facade: SchedulersFacade,
    private val eventsRepository: EventsRepository
) : ObservableUseCase<EventIdDomainBody, EventWithComponentsDomainModel>(facade.io(), facade.main()) {

    override fun execute(domainBody: EventIdDomainBody): Observable<EventWithComponentsDomainModel> {
        return eventsRepository.observeEventWithComponents(domainBody).subscribeOnIO()
    }

}

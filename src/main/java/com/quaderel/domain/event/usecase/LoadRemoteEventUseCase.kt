/*
 * Fetches one event from the REST repository by the id inside an EventIdDomainBody and returns it
 * as a Single of EventDomainModel.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

class LoadRemoteEventUseCase(
    facade: SchedulersFacade,
    private val restDomainRepository: RestDomainRepository
): SingleUseCase<EventIdDomainBody, EventDomainModel>(facade.io(), facade.main()) {

    override fun execute(domainBody: EventIdDomainBody): Single<EventDomainModel> {
        // Only the body's eventId is used, and the repository's Single is returned with
        // subscribeOnIO applied.
        return restDomainRepository.getDomainEvent(domainBody.eventId).subscribeOnIO()
    }

}

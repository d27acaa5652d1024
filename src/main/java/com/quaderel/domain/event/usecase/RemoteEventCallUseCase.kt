/*
 * Sends the coordinates and the paging cursor to the server's location query and returns its event
 * list.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.GetEventsByLocationDomainBody
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Events near a place.
 */
class RemoteEventCallUseCase(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: RestDomainRepository
) : SingleUseCase<GetEventsByLocationDomainBody, List<EventDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The whole body, cursor included, goes to getEventsByLocation unchanged; no paging logic
     * lives here.
     */
    override fun execute(argument: GetEventsByLocationDomainBody): Single<List<EventDomainModel>> =
        _restDomainRepository.getEventsByLocation(argument).subscribeOnIO()
}

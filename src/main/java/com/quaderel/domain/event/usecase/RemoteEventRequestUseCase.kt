/*
 * Sends an event id to the REST repository's sendRequestForWhiteList and emits its Boolean.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Asks to be put on an event's white list.
 */
class RemoteEventRequestUseCase(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: RestDomainRepository
) : SingleUseCase<EventIdDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The result passes through subscribeOnIO unchanged; the repository alone decides what true
     * means.
     */
    override fun execute(argument: EventIdDomainBody): Single<Boolean> =
        _restDomainRepository.sendRequestForWhiteList(argument).subscribeOnIO()
}

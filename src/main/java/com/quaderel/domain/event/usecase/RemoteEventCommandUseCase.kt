/*
 * Sends an event id and an access code to the REST repository's validateAccessCode and emits its
 * Boolean answer.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.ValidateAccessCodeDomainBody
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Checks an event's access code with the server.
 */
class RemoteEventCommandUseCase(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: RestDomainRepository
) : SingleUseCase<ValidateAccessCodeDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Unlike the other server use cases shown here, this one also chains observeOnMain after
     * subscribeOnIO.
     */
    override fun execute(argument: ValidateAccessCodeDomainBody): Single<Boolean> =
        _restDomainRepository.validateAccessCode(argument).subscribeOnIO().observeOnMain()
}

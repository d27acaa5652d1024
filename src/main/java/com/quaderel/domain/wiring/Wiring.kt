/*
 * Single use case that sends a token string through sendFCMRegistrationToken on the REST
 * repository and emits the Boolean it returns.
 */
package com.quaderel.domain.wiring

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Registers the device's push messaging token with the server.
 */
class Wiring(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: RestDomainRepository
) : SingleUseCase<String, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Unlike the use cases beside it, the constructor takes the schedulers facade first.
     */
    override fun execute(argument: String): Single<Boolean> =
        _restDomainRepository.sendFCMRegistrationToken(argument).subscribeOnIO()
}

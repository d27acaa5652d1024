package com.quaderel.domain.authorization.forgot

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Asks the server to send a password reminder to the e-mail; true when it was sent.
 */
class RemindPasswordUseCase(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<RemindPasswordDomainBody, Boolean>(schedulersFacade.io(), schedulersFacade.main()) {

    override fun execute(argument: RemindPasswordDomainBody): Single<Boolean> =
        _restDomainRepository.remindPassword(argument).subscribeOnIO()
}

/*
 * Use case that asks the REST repository to join a video call described by a
 * JoinVideoCallWithUserDomainBody, and emits the repository's Boolean result as a Single.
 */
package com.quaderel.domain.user.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.user.body.JoinVideoCallWithUserDomainBody
import io.reactivex.Single

open class JoinVideoCallWithUserUseCase(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<JoinVideoCallWithUserDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The argument is passed straight through; the io and main schedulers went to SingleUseCase at
     * construction.
     */
    override fun execute(argument: JoinVideoCallWithUserDomainBody): Single<Boolean> =
        _restDomainRepository.joinVideoCallWithUser(argument).subscribeOnIO()
}

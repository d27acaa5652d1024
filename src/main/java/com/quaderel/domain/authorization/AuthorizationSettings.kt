/*
 * Wraps LinkedInRepository's token exchange as a SingleUseCase that emits a String.
 */
package com.quaderel.domain.authorization

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.LinkedInRepository
import io.reactivex.Single

/**
 * Trades the code LinkedIn's sign-in page hands back for a LinkedIn access token.
 */
class AuthorizationSettings(
    schedulersFacade: SchedulersFacade,
    private val _linkedInRepository: LinkedInRepository
) : SingleUseCase<GetLinkedInAccessTokenDomainBody, String>(schedulersFacade.io(), schedulersFacade.main()) {

    /**
     * Here the schedulers facade is the first constructor parameter and the repository the second,
     * so positional calls must follow that order. execute passes the body through and adds
     * subscribeOnIO().
     */
    override fun execute(argument: GetLinkedInAccessTokenDomainBody): Single<String> =
        _linkedInRepository.getLinkedInAccessToken(argument).subscribeOnIO()
}

package com.quaderel.domain.authorization.login

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.repository.storage.AuthorizationRepository
import io.reactivex.Single

class LoginUserWithFacebookUseCase(
    private val _restDomainRepository: RestDomainRepository,
    private val _authorizationRepository: AuthorizationRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoginWithFacebookDomainBody, LoginDomainModel>(
    schedulersFacade.subscribeOn(),
    schedulersFacade.observeOn()
) {

    override fun execute(argument: LoginWithFacebookDomainBody): Single<LoginDomainModel> {
        return _restDomainRepository.loginUserWithFacebook(argument)
            .doOnSuccess {
                _authorizationRepository.setAccessToken(it.accessToken)
                _authorizationRepository.setRefreshToken(it.refreshToken)
                _authorizationRepository.setUserId(it.userId)
            }.subscribeOnIO()
    }

}

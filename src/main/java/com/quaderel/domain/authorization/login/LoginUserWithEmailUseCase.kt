/*
 * Sends the email login body to the server. On success, it copies the returned token, refresh
 * token and expiration date into the authorization repository. doOnSuccess runs before the value
 * reaches subscribers, so all three are stored by the time the caller sees the LoginDomainModel. A
 * failed login leaves the stored values unchanged.
 */
package com.quaderel.domain.authorization.login

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.repository.storage.AuthorizationRepository
import io.reactivex.Single

class LoginUserWithEmailUseCase(
    private val _restDomainRepository: RestDomainRepository,
    private val _authorizationRepository: AuthorizationRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoginWithEmailDomainBody, LoginDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: LoginWithEmailDomainBody): Single<LoginDomainModel> {
        return _restDomainRepository.loginUserWithEmail(argument)
            .doOnSuccess {
                _authorizationRepository.token = it.token
                _authorizationRepository.refreshToken = it.refreshToken
                _authorizationRepository.expirationDate = it.expirationDate
            }.subscribeOnIO()
    }

}

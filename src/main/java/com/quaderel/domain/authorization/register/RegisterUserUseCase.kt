/*
 * Registers a user through the REST repository and, once that call succeeds, saves the returned
 * token, refresh token and expiration date into the authorization repository so later code can
 * read them from storage. The base use case gets the facade's io and main schedulers.
 */
package com.quaderel.domain.authorization.register

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.repository.storage.AuthorizationRepository
import io.reactivex.Single

class RegisterUserUseCase(
    private val _restDomainRepository: RestDomainRepository,
    private val _authorizationRepository: AuthorizationRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<RegisterDomainBody, RegisterDomainModel>(schedulersFacade.io(), schedulersFacade.main()) {

    override fun execute(argument: RegisterDomainBody): Single<RegisterDomainModel> {
        // doOnSuccess runs only when registration emits a model, so a failed call stores nothing
        // and its error passes on unchanged. The model still reaches the subscriber after the
        // three writes.
        return (_restDomainRepository.registerUser(argument.email, argument.firstName, argument.lastName, argument.password)
            .doOnSuccess { model ->
                // Store the credentials returned by the registration
                _authorizationRepository.token = model.token
                _authorizationRepository.refreshToken = model.refreshToken
                _authorizationRepository.expirationDate = model.expirationDate
            }
        ).subscribeOnIO()
    }
}

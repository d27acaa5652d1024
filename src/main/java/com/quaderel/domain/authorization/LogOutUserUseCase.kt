/*
 * Logs the user out on the server and then clears the locally stored current event. When no user
 * is authorized, no request is made and a ready true value is returned instead.
 */
package com.quaderel.domain.authorization

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.repository.storage.AuthorizationRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class LogOutUserUseCase(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: RestDomainRepository,
    private val _authorizationRepository: AuthorizationRepository,
    private val _storageRepository: StorageRepository
) : SingleUseCaseArgumentless<Boolean>(schedulersFacade.io(), schedulersFacade.main()) {

    override fun execute(): Single<Boolean> {
        return if (_authorizationRepository.isAuthorized()) {
            // Local state is cleared whether or not the server call succeeds
            _restDomainRepository.logOutUser()
                    .doOnSuccess {
                        _storageRepository.clearCurrentEvent()
                    }
                    .doOnError {
                        _storageRepository.clearCurrentEvent()
                    }.subscribeOnIO()
        } else {
            // An already logged-out caller gets success, so repeated log-out calls all report
            // true.
            Single.just(true)
        }
    }

}

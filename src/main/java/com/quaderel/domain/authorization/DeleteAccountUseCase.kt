/*
 * Deletes the signed-in user's account on the server. Once the server reports success, it clears
 * the locally stored current event. The unauthorized case is rejected before any request is built.
 */
package com.quaderel.domain.authorization

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.repository.storage.AuthorizationRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class DeleteAccountUseCase(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: RestDomainRepository,
    private val _authorizationRepository: AuthorizationRepository,
    private val _storageRepository: StorageRepository
) : SingleUseCaseArgumentless<Boolean>(schedulersFacade.io(), schedulersFacade.main()) {

    override fun execute(): Single<Boolean> {
        return if (_authorizationRepository.isAuthorized()) {
            _restDomainRepository.deleteUser()
                    .doOnSuccess {
                        _storageRepository.clearCurrentEvent()
                    }.subscribeOnIO()
        } else {
            // The exception is thrown from execute itself rather than emitted through the returned
            // Single, so it reaches the caller of execute directly and no stream is created.
            throw IllegalStateException("Can't delete account, because user is not authorized")
        }
    }

}

/*
 * Sends a password change to the REST repository as a single-result use case, with the facade's IO
 * and main schedulers given to the base class.
 */
package com.quaderel.domain.settings.password

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

class ChangePasswordUseCase(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ChangePasswordRequest, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The fields are passed by position in current, new, confirmation order. Because all three are
     * Strings, a swap would still compile.
     */
    override fun execute(argument: ChangePasswordRequest): Single<Boolean> =
        _restDomainRepository.changePassword(
            argument.currentPassword,
            argument.newPassword,
            argument.newPasswordConfirmation
        ).subscribeOnIO()
}

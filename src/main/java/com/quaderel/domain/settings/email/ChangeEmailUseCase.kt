/*
 * Changes the signed-in user's e-mail only after checking their password again. It takes the
 * current user from the repository, logs in with that user's existing e-mail and the given
 * password, and then saves a copy of the user that carries the new e-mail. The steps run in that
 * order, so an error at any step ends the chain before any later step runs. Only a full pass emits
 * Success.
 */
package com.quaderel.domain.settings.email

import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase
import com.quaderel.domain.authorization.login.LoginWithEmailDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.UserRepository
import com.quaderel.domain.user.UpdateMyProfileUseCase
import com.quaderel.domain.user.body.UpdateMyProfileDomainBody
import io.reactivex.Single

class ChangeEmailUseCase(
    private val _userRepository: UserRepository,
    private val _updateMyProfileUseCase: UpdateMyProfileUseCase,
    private val _loginUserWithEmailUseCase: LoginUserWithEmailUseCase,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ChangeEmailDomainBody, ChangeEmailDomainModel.Success>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: ChangeEmailDomainBody): Single<ChangeEmailDomainModel.Success> {
        // If the user stream completes without emitting, firstOrError makes the Single fail.
        return _userRepository.getCurrentlyLoggedInUser()
            .firstOrError()
            .flatMap { currentUser ->
                // Re-authenticate with the current e-mail before changing it
                _loginUserWithEmailUseCase.execute(
                    LoginWithEmailDomainBody(
                        email = currentUser.email!!,
                        password = argument.password
                    )
                ).flatMap {
                    // The login result is ignored. userTagIds is passed as null, and only the
                    // e-mail differs from the stored user.
                    _updateMyProfileUseCase.execute(
                        UpdateMyProfileDomainBody(
                            userDomain = currentUser.copy(email = argument.newEmail),
                            userTagIds = null
                        )
                    )
                }
            }
            .flatMap { Single.just(ChangeEmailDomainModel.Success) }
            .subscribeOnIO()
    }
}

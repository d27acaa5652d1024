/*
 * Saves the edited profile through UserRepository.updateCurrentlyLoggedInUser and returns the
 * edit-profile model it produces, with subscribeOnIO added.
 */
package com.quaderel.domain.user

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.UserRepository
import com.quaderel.domain.settings.editprofile.EditProfileDomainModel
import com.quaderel.domain.user.body.UpdateMyProfileDomainBody
import io.reactivex.Single

class UpdateMyProfileUseCase(
    private val _userRepository: UserRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<UpdateMyProfileDomainBody, EditProfileDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The body, including a null userTagIds, goes to the repository untouched.
     */
    override fun execute(argument: UpdateMyProfileDomainBody): Single<EditProfileDomainModel> =
        _userRepository.updateCurrentlyLoggedInUser(argument).subscribeOnIO()
}

/*
 * Fetches the logged-in user once as a Single from the repository, ending with one value or an
 * error.
 */
package com.quaderel.domain.user

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.UserRepository
import io.reactivex.Single

class LoadMyProfileUseCase(
    private val _userRepository: UserRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCaseArgumentless<UserDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Subscribed on IO; the facade's main scheduler only goes to the base class constructor.
     */
    override fun execute(): Single<UserDomainModel> =
        _userRepository.loadCurrentlyLoggedInUser().subscribeOnIO()
}

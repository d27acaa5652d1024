/*
 * Exposes the logged-in user as an Observable from the repository, so subscribers may receive
 * several values, unlike the Single-based load use case.
 */
package com.quaderel.domain.user

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.repository.storage.UserRepository
import io.reactivex.Observable

class GetMyProfileUseCase(
    private val _userRepository: UserRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCaseArgumentless<UserDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Takes no argument and subscribes the repository stream on IO.
     */
    override fun execute(): Observable<UserDomainModel> {
        return _userRepository.getCurrentlyLoggedInUser().subscribeOnIO()
    }
}

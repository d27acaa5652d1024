/*
 * Emits the repository's local current user wrapped in an Optional, so a missing user can arrive
 * as an empty value.
 */
package com.quaderel.domain.user

import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.UserRepository
import io.reactivex.Single

class GetLocalCurrentUserUseCase(
    private val _userRepository: UserRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCaseArgumentless<Optional<UserDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Subscribed on IO; the facade's IO and main schedulers are also passed to the base class.
     */
    override fun execute(): Single<Optional<UserDomainModel>> =
        _userRepository.getLocalCurrentUser().subscribeOnIO()
}

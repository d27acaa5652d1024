/*
 * Takes a user id string and returns UserRepository.getUserById as an Observable of the user, with
 * subscribeOnIO added.
 */
package com.quaderel.domain.user

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.UserRepository
import io.reactivex.Observable

/**
 * Streams a user's profile: the stored one first, then the server's.
 */
class UserPreferences(
    private val _userRepository: UserRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<String, UserDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The id is passed through unchecked, even when empty.
     */
    override fun execute(argument: String): Observable<UserDomainModel> =
        _userRepository.getUserById(argument).subscribeOnIO()
}

/*
 * Sends a user id String to FriendsRepository.removeFriend and returns the Boolean Single it
 * yields, after subscribeOnIO.
 */
package com.quaderel.domain.friends.invitations

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.FriendsRepository
import io.reactivex.Single

/**
 * Removes a user from the user's friends.
 */
class FriendsUseCase(
    private val _friendsRepository: FriendsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<String, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The id is passed without checks, so an empty or unknown id is left to the repository.
     */
    override fun execute(argument: String): Single<Boolean> =
        _friendsRepository.removeFriend(argument).subscribeOnIO()
}

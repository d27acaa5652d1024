package com.quaderel.domain.friends.invitations

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.FriendsRepository
import io.reactivex.Single

/**
 * Cancels or declines the friend invitation between the user and another user.
 */
class ContextualRepositoryProvider(
    private val _friendsRepository: FriendsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<String, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: String): Single<Boolean> =
        _friendsRepository.cancelInvitation(argument).subscribeOnIO()

    /** Removes a user from the friends (the profile screen). */
    fun removeFriend(userId: String): Single<Boolean> = _friendsRepository.removeFriend(userId).subscribeOnIO()
}

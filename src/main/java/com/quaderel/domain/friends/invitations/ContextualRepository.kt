package com.quaderel.domain.friends.invitations

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.FriendsRepository
import io.reactivex.Single

/**
 * Accepts the friend invitation of a user.
 */
class ContextualRepository(
    private val _friendsRepository: FriendsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<String, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: String): Single<Boolean> =
        _friendsRepository.acceptInvitation(argument).subscribeOnIO()

    /** Invites a user to be friends (the profile screen). */
    fun sendInvitation(userId: String): Single<Boolean> = _friendsRepository.sendInvitation(userId).subscribeOnIO()
}

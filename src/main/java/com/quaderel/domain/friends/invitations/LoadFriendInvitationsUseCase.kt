/*
 * Loads friend invitations through the repository as a one-shot Boolean, giving the base class the
 * facade's IO and main schedulers.
 */
package com.quaderel.domain.friends.invitations

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.FriendsRepository
import io.reactivex.Single

class LoadFriendInvitationsUseCase(
    private val _friendsRepository: FriendsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCaseArgumentless<Boolean>(schedulersFacade.io(), schedulersFacade.main()) {

    /**
     * The repository's result passes through unmapped.
     */
    override fun execute(): Single<Boolean> = _friendsRepository.loadFriendInvitations().subscribeOnIO()

}

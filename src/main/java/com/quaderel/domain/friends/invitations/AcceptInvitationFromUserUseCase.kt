/*
 * Takes a UserDomainModel, passes only its id to FriendsRepository.acceptInvitation and returns
 * the Boolean Single with subscribeOnIO and observeOnMain applied.
 */
package com.quaderel.domain.friends.invitations

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.FriendsRepository
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single

/**
 * Accepts the invitation the given user sent to the current user.
 */
class AcceptInvitationFromUserUseCase(
    private val _friendsRepository: FriendsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<UserDomainModel, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Unlike the String-based friend use cases in this package, this chain also adds
     * observeOnMain, and the rest of the model is ignored.
     */
    override fun execute(argument: UserDomainModel): Single<Boolean> =
        _friendsRepository.acceptInvitation(argument.id).subscribeOnIO().observeOnMain()
}

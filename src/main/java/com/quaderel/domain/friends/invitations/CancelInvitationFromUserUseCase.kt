package com.quaderel.domain.friends.invitations

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.FriendsRepository
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single

/**
 * Cancels the invitation exchanged with the given user: a sent one is withdrawn, a received one ignored.
 */
class CancelInvitationFromUserUseCase(
    private val _friendsRepository: FriendsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<UserDomainModel, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: UserDomainModel): Single<Boolean> =
        _friendsRepository.cancelInvitation(argument.id).subscribeOnIO().observeOnMain()
}

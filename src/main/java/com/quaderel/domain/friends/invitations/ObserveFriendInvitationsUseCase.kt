/*
 * Exposes the repository's stream of invitation list items as an argumentless observable use case,
 * giving the base class the facade's IO and main schedulers.
 */
package com.quaderel.domain.friends.invitations

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.repository.storage.FriendsRepository
import io.reactivex.Observable

class ObserveFriendInvitationsUseCase(
    private val _friendsRepository: FriendsRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCaseArgumentless<List<InvitationsListItem>>(schedulersFacade.io(), schedulersFacade.main()) {

    /**
     * No mapping or filtering happens here, so each list the repository emits reaches subscribers
     * as is.
     */
    override fun execute(): Observable<List<InvitationsListItem>> = _friendsRepository.observeFriendInvitations().subscribeOnIO()

}

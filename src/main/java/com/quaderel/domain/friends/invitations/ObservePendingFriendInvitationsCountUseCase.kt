/*
 * Streams the pending invitation count from the repository as an argumentless observable use case
 * built on the IO and main schedulers.
 */
package com.quaderel.domain.friends.invitations

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.repository.storage.FriendsRepository
import io.reactivex.Observable

class ObservePendingFriendInvitationsCountUseCase(
        private val _friendsRepository: FriendsRepository,
        schedulers: SchedulersFacade
) : ObservableUseCaseArgumentless<Int>(schedulers.io(), schedulers.main()) {

    /**
     * Each count emitted by the repository is passed on unchanged.
     */
    override fun execute(): Observable<Int> = _friendsRepository.observePendingFriendInvitationsCount().subscribeOnIO()

}

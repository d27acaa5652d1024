/*
 * Loads one page of the user's friends from the friends repository as a paged result, with
 * subscribeOnIO and then observeOnMain applied to the Single.
 */
package com.quaderel.domain.friends.myfriends

import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.FriendsRepository
import io.reactivex.Single

class GetMyFriendsUseCase(
    private val _friendsRepository: FriendsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetMyFriendsParams, PagedUsersDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Hands the whole params object to the repository unchanged, with no unpacking here.
     */
    override fun execute(argument: GetMyFriendsParams): Single<PagedUsersDomainModel> =
        _friendsRepository.getMyFriends(argument).subscribeOnIO().observeOnMain()
}

/*
 * Fetches a page of suggested users from the REST repository, reusing the friends paging params
 * for limit and lastId.
 */
package com.quaderel.domain.friends.myfriends

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single

class GetPeopleYouMayKnowUseCase(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: RestDomainRepository
) : SingleUseCase<GetMyFriendsParams, List<UserDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Only subscribeOnIO is applied here, with no observeOnMain step, unlike the friends list use
     * case.
     */
    override fun execute(argument: GetMyFriendsParams): Single<List<UserDomainModel>> =
        _restDomainRepository.getPeopleYouMayKnow(argument.limit, argument.lastId).subscribeOnIO()
}

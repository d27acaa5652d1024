/*
 * Searches the users that can be checked in by calling the REST repository directly, with no
 * database step. The base use case gets the IO and main schedulers, and execute subscribes the
 * search on IO.
 */
package com.quaderel.domain.admin.checkin.factory

import com.quaderel.domain.admin.checkin.model.SearchCheckInUsersDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single

/**
 * Searches the users that can be checked in at the source.
 */
class CheckInUseCase(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchCheckInUsersDomainBody, List<UserDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: SearchCheckInUsersDomainBody): Single<List<UserDomainModel>> =
        _restDomainRepository.searchEventCheckInUsers(argument).subscribeOnIO()
}

/*
 * Runs a friends search against the REST repository as a single-result use case, with a second
 * execute overload that either continues after the body's key or restarts.
 */
package com.quaderel.domain.injection

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.PersonsSearchResultDomainModel
import com.quaderel.domain.friends.myfriends.SearchFriendsDomainBody
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Searches the user's friends.
 */
class GeneralRepository(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: RestDomainRepository
) : SingleUseCase<SearchFriendsDomainBody, PersonsSearchResultDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The two-argument overload funnels here; with nextPage false, phrase "ann", page 2, key "k42"
     * becomes "ann", 2, null, so page and phrase stay as given. Only subscribeOnIO is applied.
     */
    override fun execute(argument: SearchFriendsDomainBody): Single<PersonsSearchResultDomainModel> =
        _restDomainRepository.searchFriends(argument).subscribeOnIO()

    /**
     * nextPage continues after the body's key; otherwise the search starts from the first page.
     */
    fun execute(argument: SearchFriendsDomainBody, nextPage: Boolean): Single<PersonsSearchResultDomainModel> =
        execute(if (nextPage) argument else argument.copy(key = null))
}

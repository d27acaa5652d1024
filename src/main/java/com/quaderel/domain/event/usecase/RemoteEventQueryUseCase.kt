/*
 * Passes the search body to the REST repository's searchForEvents and returns its
 * EventSearchDomainModel; SearchForEventsUseCase is a typealias of this class.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventSearchDomainModel
import com.quaderel.domain.event.model.SearchForEventsDomainBody
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Searches the server's events by a phrase.
 */
class RemoteEventQueryUseCase(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: RestDomainRepository
) : SingleUseCase<SearchForEventsDomainBody, EventSearchDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The phrase is not trimmed or checked here, so an empty phrase reaches the repository as it
     * is.
     */
    override fun execute(argument: SearchForEventsDomainBody): Single<EventSearchDomainModel> =
        _restDomainRepository.searchForEvents(argument).subscribeOnIO()
}

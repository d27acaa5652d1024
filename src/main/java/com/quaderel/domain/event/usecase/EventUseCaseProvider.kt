/*
 * Fetches the start screen's event groups by calling initialize() on the REST repository, with no
 * argument.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.event.model.EventListDomainModel
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * The start screen's groups of events.
 */
class EventUseCaseProvider(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: RestDomainRepository
) : SingleUseCaseArgumentless<List<EventListDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Argumentless: the caller supplies nothing, and the repository's list passes through
     * subscribeOnIO unchanged.
     */
    override fun execute(): Single<List<EventListDomainModel>> =
        _restDomainRepository.initialize().subscribeOnIO()
}

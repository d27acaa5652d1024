/*
 * Asks EventsRepository for the stored agenda components, keyed by a bare Int.
 */
package com.quaderel.domain.component.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Single

/**
 * The stored agenda components of an event.
 */
class GraphUseCase(
    schedulersFacade: SchedulersFacade,
    private val _eventsRepository: EventsRepository
) : SingleUseCase<Int, List<ComponentDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The Int goes to getLocalAgendaComponents unchanged; no filtering or Optional handling
     * happens here, so the repository alone decides which components are returned.
     */
    override fun execute(argument: Int): Single<List<ComponentDomainModel>> =
        _eventsRepository.getLocalAgendaComponents(argument).subscribeOnIO()
}

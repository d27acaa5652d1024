/*
 * Fetches one stored component through EventsRepository.getLocalComponent, keyed by the id body,
 * and hands back the repository's Optional untouched; its body is the same as ComponentUseCase's.
 */
package com.quaderel.domain.component.usecase

import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.body.ComponentIdDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Single

/**
 * The stored component another component's item belongs to (e.g. an exhibitor's component).
 */
class ComponentGroupUseCase(
    schedulersFacade: SchedulersFacade,
    private val _eventsRepository: EventsRepository
) : SingleUseCase<ComponentIdDomainBody, Optional<ComponentDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    /**
     * Nothing is mapped or filtered: the repository's Single goes straight through subscribeOnIO,
     * so an empty Optional or an error reaches the caller as it is.
     */
    override fun execute(argument: ComponentIdDomainBody): Single<Optional<ComponentDomainModel>> =
        _eventsRepository.getLocalComponent(argument).subscribeOnIO()
}

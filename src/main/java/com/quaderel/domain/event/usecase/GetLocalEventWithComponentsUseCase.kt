/*
 * Looks up one local event together with its components by id, and passes the repository's Single
 * through with only subscribeOnIO added.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.repository.storage.EventsRepository

class GetLocalEventWithComponentsUseCase(
    facade: SchedulersFacade,
    private val _eventsRepository: EventsRepository
) : SingleUseCase<EventIdDomainBody, Optional<EventWithComponentsDomainModel>>(
        facade.io(),
        facade.main()
) {

    /**
     * An unknown id yields whatever Optional the repository emits; GetCurrentEventUseCase reads
     * value?.event from this same repository call and maps an empty result to an empty Optional.
     */
    override fun execute(domainBody: EventIdDomainBody) = _eventsRepository
            .getLocalEventWithComponents(domainBody)
            .subscribeOnIO()
}

/*
 * Reads an event's stored resource components and turns them into the resources they hold, as a
 * single-result use case given the facade's IO and main schedulers.
 */
package com.quaderel.domain.resources

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.repository.storage.ResourcesRepository
import io.reactivex.Single

/**
 * The resources of all stored resources components of an event.
 */
class ResourceSettings(
    schedulersFacade: SchedulersFacade,
    private val _eventsRepository: EventsRepository,
    private val _resourcesRepository: ResourcesRepository
) : SingleUseCase<EventIdDomainBody, List<ResourceDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The two reads run in order: the component list comes first, then flatMap hands it to the
     * resources repository, so an error in the first read ends the chain before the second read
     * runs. subscribeOnIO wraps the whole chain.
     */
    override fun execute(argument: EventIdDomainBody): Single<List<ResourceDomainModel>> =
        _eventsRepository.getLocalResourceComponents(argument)
            .flatMap { components -> _resourcesRepository.getResourcesFromComponents(components) }
            .subscribeOnIO()
}

/*
 * Fetches one stored interactive map component through the map repository, as a single-result use
 * case built on the facade's IO and main schedulers.
 */
package com.quaderel.domain.schedule

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.interactivemaps.body.GetInteractiveMapComponentDomainBody
import com.quaderel.domain.interactivemaps.params.GetInteractiveMapComponentParams
import com.quaderel.domain.repository.storage.InteractiveMapRepository
import io.reactivex.Single

/**
 * The stored interactive map component that holds a map, so a stand can be opened on it.
 */
class GetInteractiveMapComponentUseCase(
    private val _interactiveMapRepository: InteractiveMapRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetInteractiveMapComponentParams, ComponentDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    /**
     * Only componentId is read from the params and rewrapped in the repository's own body type.
     * The Single emits the component or the repository's error unchanged.
     */
    override fun execute(argument: GetInteractiveMapComponentParams): Single<ComponentDomainModel> =
        _interactiveMapRepository.getInteractiveMapComponent(
            GetInteractiveMapComponentDomainBody(argument.componentId)
        ).subscribeOnIO()
}

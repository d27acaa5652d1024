/*
 * Streams one component's resource categories from ResourcesRepository.observeResources,
 * subscribing on IO.
 */
package com.quaderel.domain.resources

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.ResourcesRepository
import io.reactivex.Observable

/**
 * Streams the stored resource categories of one component.
 */
class ResourceDetail(
    schedulersFacade: SchedulersFacade,
    private val _resourcesRepository: ResourcesRepository
) : ObservableUseCase<Int, List<ResourceCategoryDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The Int is a component id, and each category carries its resources, so one stream yields
     * categories and resources together.
     */
    override fun execute(argument: Int): Observable<List<ResourceCategoryDomainModel>> =
        _resourcesRepository.observeResources(argument).subscribeOnIO()
}

/*
 * Passes LoadResourcesDomainBody unchanged to ResourcesRepository.loadResources, as a
 * SingleUseCase on the facade's io and main schedulers.
 */
package com.quaderel.domain.resources

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.ResourcesRepository
import com.quaderel.domain.resources.body.LoadResourcesDomainBody
import io.reactivex.Single

/**
 * Loads the resources of one resources component into storage.
 */
class ResourceCategory(
    schedulersFacade: SchedulersFacade,
    private val _resourcesRepository: ResourcesRepository
) : SingleUseCase<LoadResourcesDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Only subscribes on IO; the Boolean and any error come straight from the repository.
     */
    override fun execute(argument: LoadResourcesDomainBody): Single<Boolean> =
        _resourcesRepository.loadResources(argument).subscribeOnIO()
}

/*
 * Runs ResourcesRepository.searchResources as a SingleUseCase, subscribing on IO and emitting the
 * list of matching ResourceDomainModel items; its constructor takes the repository before the
 * facade, the reverse of the other use cases here.
 */
package com.quaderel.domain.resources

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.ResourcesRepository
import io.reactivex.Single

/**
 * Searches the stored resources.
 */
class ResourceRepository(
    private val _resourcesRepository: ResourcesRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchResourcesDomainBody, List<ResourceDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The body passes through unchanged, and no observeOnMain is chained.
     */
    override fun execute(argument: SearchResourcesDomainBody): Single<List<ResourceDomainModel>> =
        _resourcesRepository.searchResources(argument).subscribeOnIO()
}

/*
 * Looks up an event's banner component through BannerRepository and emits it wrapped in an
 * Optional.
 */
package com.quaderel.domain.banner.usecase

import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.BannerRepository
import io.reactivex.Single

/**
 * The banner component of an event, if it has one.
 */
class GraphCache(
    private val _bannerRepository: BannerRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<Int, Optional<ComponentDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The Int argument is passed to getBannerComponentForEvent as the event id. Callers must check
     * the Optional before using the component.
     */
    override fun execute(argument: Int): Single<Optional<ComponentDomainModel>> =
        _bannerRepository.getBannerComponentForEvent(argument).subscribeOnIO()
}

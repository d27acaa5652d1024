/*
 * Forwards a load-maps body to the interactive map repository and returns its Boolean Single, with
 * the facade's IO and main schedulers given to the base class. ScheduleEProduct makes the
 * identical call.
 */
package com.quaderel.domain.schedule.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.interactivemaps.body.LoadInteractiveMapsDomainBody
import com.quaderel.domain.repository.storage.InteractiveMapRepository
import io.reactivex.Single

/**
 * Loads the maps of one interactive map component into storage.
 */
class LoadScheduleUseCase(
    private val _interactiveMapRepository: InteractiveMapRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadInteractiveMapsDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The result is not mapped, so the caller sees the repository's value or error unchanged.
     */
    override fun execute(argument: LoadInteractiveMapsDomainBody): Single<Boolean> =
        _interactiveMapRepository.loadInteractiveMap(argument).subscribeOnIO()
}

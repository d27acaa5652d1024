/*
 * Triggers loadInteractiveMap on the map repository and reports its Boolean outcome as a
 * single-result use case. LoadScheduleUseCase makes the same repository call with the same body
 * type.
 */
package com.quaderel.domain.schedule

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.interactivemaps.body.LoadInteractiveMapsDomainBody
import com.quaderel.domain.repository.storage.InteractiveMapRepository
import io.reactivex.Single

/**
 * Fetches the maps of one interactive map component from the server into storage.
 */
class ScheduleEProduct(
    private val _interactiveMapRepository: InteractiveMapRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadInteractiveMapsDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    /**
     * The Boolean is passed through as the repository gives it, and this class does not interpret
     * true or false.
     */
    override fun execute(argument: LoadInteractiveMapsDomainBody): Single<Boolean> =
        _interactiveMapRepository.loadInteractiveMap(argument).subscribeOnIO()
}

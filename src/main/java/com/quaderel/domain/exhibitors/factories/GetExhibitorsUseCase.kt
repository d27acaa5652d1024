/*
 * Triggers the repository's exhibitor load for an event and component and reports its Boolean
 * outcome. ExhibitorDetails issues the identical call, and GetExhibitorsUseCaseFactory builds this
 * class for Dagger.
 */
package com.quaderel.domain.exhibitors.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.exhibitors.body.LoadExhibitorsDomainBody
import com.quaderel.domain.repository.storage.ExhibitorsRepository
import io.reactivex.Single

/**
 * Fetches the exhibitors of one component from the server into storage.
 */
class GetExhibitorsUseCase(
    private val _exhibitorsRepository: ExhibitorsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadExhibitorsDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    override fun execute(argument: LoadExhibitorsDomainBody): Single<Boolean> =
        _exhibitorsRepository.loadExhibitors(argument).subscribeOnIO()
}

/*
 * Streams exhibitor models from the exhibitors repository for the given body as an Observable, so
 * callers may get many emissions rather than one result.
 */
package com.quaderel.domain.exhibitors.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.exhibitors.body.ObserveExhibitorDomainBody
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.repository.storage.ExhibitorsRepository
import io.reactivex.Observable

/**
 * Unlike the event use cases, the repository precedes the schedulers facade here, so positional
 * callers must follow this order.
 */
class ObserveExhibitorUseCase(
    private val _exhibitorsRepository: ExhibitorsRepository,
        schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveExhibitorDomainBody, ExhibitorDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    override fun execute(argument: ObserveExhibitorDomainBody): Observable<ExhibitorDomainModel> {
        return _exhibitorsRepository.observeExhibitor(argument)
            .subscribeOnIO()
    }
}

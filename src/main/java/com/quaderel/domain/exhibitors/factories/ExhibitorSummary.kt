/*
 * Observes a component's stored exhibitors through the repository and narrows each emitted list to
 * the entries whose vip flag is set.
 */
package com.quaderel.domain.exhibitors.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.repository.storage.ExhibitorsRepository
import io.reactivex.Observable

/**
 * Streams the VIP exhibitors of one component.
 */
class ExhibitorSummary(
    private val _exhibitorsRepository: ExhibitorsRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<Int, List<ExhibitorDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The filter keeps repository order: [A vip, B, C vip] becomes [A, C], and a list with no VIPs
     * is emitted as an empty list rather than dropped.
     */
    override fun execute(argument: Int): Observable<List<ExhibitorDomainModel>> =
        _exhibitorsRepository.observeExhibitors(argument)
            .map { exhibitors -> exhibitors.filter { it.vip } }
            .subscribeOnIO()
}

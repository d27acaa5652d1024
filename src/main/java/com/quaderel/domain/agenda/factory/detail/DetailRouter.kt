/*
 * Streams day-grouped session lists from GeneralScheduleRepository.observeAgendaSessions for the
 * event and component in an ObserveAgendaSessionsDomainBody, exposed as an ObservableUseCase.
 */
package com.quaderel.domain.agenda.factory.detail

import com.quaderel.domain.agenda.generalschedule.body.ObserveAgendaSessionsDomainBody
import com.quaderel.domain.agenda.generalschedule.model.DayWithAgendaSessionsDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.GeneralScheduleRepository
import io.reactivex.Observable

/**
 * Streams the stored sessions of an agenda component, grouped by day.
 */
class DetailRouter(
    schedulersFacade: SchedulersFacade,
    private val _generalScheduleRepository: GeneralScheduleRepository
) : ObservableUseCase<ObserveAgendaSessionsDomainBody, List<DayWithAgendaSessionsDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The repository's Observable is returned with only subscribeOnIO chained. Grouping by day
     * happens in the repository, not here.
     */
    override fun execute(argument: ObserveAgendaSessionsDomainBody): Observable<List<DayWithAgendaSessionsDomainModel>> =
        _generalScheduleRepository.observeAgendaSessions(argument).subscribeOnIO()
}

/*
 * Streams day-grouped session lists from GeneralScheduleRepository.observeAgendaSessions using a
 * GetDaysWithAgendaSessionsDomainBody. DetailRouter instead passes an
 * ObserveAgendaSessionsDomainBody to a method of the same name.
 */
package com.quaderel.domain.agenda.generalschedule.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.GeneralScheduleRepository
import com.quaderel.domain.agenda.generalschedule.body.GetDaysWithAgendaSessionsDomainBody
import com.quaderel.domain.agenda.generalschedule.model.DayWithAgendaSessionsDomainModel
import io.reactivex.Observable

/**
 * Streams the stored sessions of an agenda component, grouped by day.
 */
class ObserveAgendaSessionsUseCase(
    private val _generalScheduleRepository: GeneralScheduleRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<GetDaysWithAgendaSessionsDomainBody, List<DayWithAgendaSessionsDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The repository stream is returned with only subscribeOnIO chained, and the day lists are
     * left unchanged.
     */
    override fun execute(argument: GetDaysWithAgendaSessionsDomainBody): Observable<List<DayWithAgendaSessionsDomainModel>> =
        _generalScheduleRepository.observeAgendaSessions(argument).subscribeOnIO()
}

/*
 * Streams component lists from GeneralScheduleRepository.observeAgendaComponents using a
 * GetAgendaComponentsDomainBody. DetailPresenter instead passes an
 * ObserveAgendaComponentsDomainBody to a method of the same name.
 */
package com.quaderel.domain.agenda.generalschedule.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.GeneralScheduleRepository
import com.quaderel.domain.agenda.generalschedule.body.GetAgendaComponentsDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Observable

/**
 * Streams the event's agenda components.
 */
class ObserveAgendaComponentsUseCase(
    private val _generalScheduleRepository: GeneralScheduleRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<GetAgendaComponentsDomainBody, List<ComponentDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The repository stream is returned with only subscribeOnIO chained, and its lists are left
     * unchanged.
     */
    override fun execute(argument: GetAgendaComponentsDomainBody): Observable<List<ComponentDomainModel>> =
        _generalScheduleRepository.observeAgendaComponents(argument).subscribeOnIO()
}

/*
 * Streams component lists from GeneralScheduleRepository.observeAgendaComponents for the event id
 * carried in an ObserveAgendaComponentsDomainBody, exposed as an ObservableUseCase.
 */
package com.quaderel.domain.agenda.factory.detail

import com.quaderel.domain.agenda.generalschedule.body.ObserveAgendaComponentsDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.GeneralScheduleRepository
import io.reactivex.Observable

/**
 * Streams the stored agenda components of an event.
 */
class DetailPresenter(
    schedulersFacade: SchedulersFacade,
    private val _generalScheduleRepository: GeneralScheduleRepository
) : ObservableUseCase<ObserveAgendaComponentsDomainBody, List<ComponentDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The repository's Observable is returned with only subscribeOnIO chained. No mapping or
     * filtering is applied to the lists it emits.
     */
    override fun execute(argument: ObserveAgendaComponentsDomainBody): Observable<List<ComponentDomainModel>> =
        _generalScheduleRepository.observeAgendaComponents(argument).subscribeOnIO()
}

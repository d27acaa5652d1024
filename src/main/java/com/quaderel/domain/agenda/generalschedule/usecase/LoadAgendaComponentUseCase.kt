/*
 * Forwards a LoadAgendaComponentDomainBody to GeneralScheduleRepository.loadAgendaSessions and
 * returns its Boolean as a Single. AgendaDetailUseCase makes the same call.
 */
package com.quaderel.domain.agenda.generalschedule.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.GeneralScheduleRepository
import com.quaderel.domain.agenda.generalschedule.body.LoadAgendaComponentDomainBody
import io.reactivex.Single

/**
 * Loads an agenda component's sessions from the server into storage.
 */
class LoadAgendaComponentUseCase(
    private val _generalScheduleRepository: GeneralScheduleRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadAgendaComponentDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The body is passed unchanged, and only subscribeOnIO is chained.
     */
    override fun execute(argument: LoadAgendaComponentDomainBody): Single<Boolean> =
        _generalScheduleRepository.loadAgendaSessions(argument).subscribeOnIO()
}

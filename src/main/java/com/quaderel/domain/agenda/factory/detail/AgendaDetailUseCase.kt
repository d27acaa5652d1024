/*
 * Runs GeneralScheduleRepository.loadAgendaSessions for one component and returns its Boolean as a
 * Single. It takes the facade before the repository, the reverse of LoadAgendaComponentUseCase.
 */
package com.quaderel.domain.agenda.factory.detail

import com.quaderel.domain.agenda.generalschedule.body.LoadAgendaComponentDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.GeneralScheduleRepository
import io.reactivex.Single

/**
 * Loads the sessions of one agenda component into storage.
 */
class AgendaDetailUseCase(
    schedulersFacade: SchedulersFacade,
    private val _generalScheduleRepository: GeneralScheduleRepository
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

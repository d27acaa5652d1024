/*
 * Streams one stored agenda session. The event, component and session ids are taken from the body
 * and passed to the sessions repository, and the stream is subscribed on the IO scheduler the base
 * class receives.
 */
package com.quaderel.domain.agenda

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Observable

/**
 * Streams one stored agenda session.
 */
class AgendaItemUseCase(
    schedulersFacade: SchedulersFacade,
    private val _sessionsRepository: SessionsRepository
) : ObservableUseCase<AgendaSessionIdDomainBody, AgendaSessionDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: AgendaSessionIdDomainBody): Observable<AgendaSessionDomainModel> =
        _sessionsRepository.getSession(argument.eventId, argument.agendaComponentId, argument.agendaSessionId)
            .subscribeOnIO()
}

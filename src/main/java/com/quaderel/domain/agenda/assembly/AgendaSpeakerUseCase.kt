/*
 * Streams the sessions of the user's schedule in the event whose id is the argument. They come
 * from storage through observeMySessions, subscribed on the IO scheduler the base class receives,
 * and update as the stored schedule changes.
 */
package com.quaderel.domain.agenda.assembly

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Observable

/**
 * Streams the stored sessions of the user's schedule in an event.
 */
class AgendaSpeakerUseCase(
    schedulersFacade: SchedulersFacade,
    private val _sessionsRepository: SessionsRepository
) : ObservableUseCase<Int, List<AgendaSessionDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: Int): Observable<List<AgendaSessionDomainModel>> =
        _sessionsRepository.observeMySessions(argument).subscribeOnIO()
}

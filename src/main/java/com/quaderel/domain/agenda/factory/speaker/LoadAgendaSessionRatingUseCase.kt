/*
 * Asks the rating repository to load the rating for one session, identified by event id, agenda
 * component id and session id, and passes its Boolean result straight through.
 */
package com.quaderel.domain.agenda.factory.speaker

import com.quaderel.domain.agenda.rating.body.LoadAgendaSessionRatingDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository
import io.reactivex.Single

class LoadAgendaSessionRatingUseCase(
    facade: SchedulersFacade,
    private val _agendaSessionRatingRepository: AgendaSessionRatingRepository
) : SingleUseCase<LoadAgendaSessionRatingDomainBody, Boolean>(
    facade.io(), facade.main()
) {

    override fun execute(argument: LoadAgendaSessionRatingDomainBody): Single<Boolean> {
        // No mapping or fallback is applied here, so any error from loadRatingForSession reaches
        // the subscriber unchanged.
        return (
            _agendaSessionRatingRepository.loadRatingForSession(
                argument.eventId,
                argument.agendaComponentId,
                argument.sessionId
            )
        ).subscribeOnIO()
    }

}

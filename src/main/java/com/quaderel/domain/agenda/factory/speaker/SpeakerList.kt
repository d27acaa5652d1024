/*
 * Calls AgendaSessionRatingRepository.loadMyRatingForSession with the event, component and session
 * ids, and returns the Boolean it reports as a Single.
 */
package com.quaderel.domain.agenda.factory.speaker

import com.quaderel.domain.agenda.rating.body.LoadMyAgendaSessionRatingDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository
import io.reactivex.Single

/**
 * Loads the user's own rating of a session into storage.
 */
class SpeakerList(
    schedulersFacade: SchedulersFacade,
    private val _agendaSessionRatingRepository: AgendaSessionRatingRepository
) : SingleUseCase<LoadMyAgendaSessionRatingDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Only subscribeOnIO is chained, with no observeOnMain.
     */
    override fun execute(argument: LoadMyAgendaSessionRatingDomainBody): Single<Boolean> =
        _agendaSessionRatingRepository.loadMyRatingForSession(argument).subscribeOnIO()
}

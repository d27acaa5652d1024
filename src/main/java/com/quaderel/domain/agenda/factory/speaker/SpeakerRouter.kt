/*
 * Streams a session's average rating from
 * AgendaSessionRatingRepository.observeSessionRatingFromDB, keyed by a bare Int argument.
 */
package com.quaderel.domain.agenda.factory.speaker

import com.quaderel.domain.agenda.rating.AgendaSessionAverageRatingDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository
import io.reactivex.Observable

/**
 * Streams the stored average rating of a session.
 */
class SpeakerRouter(
    schedulersFacade: SchedulersFacade,
    private val _agendaSessionRatingRepository: AgendaSessionRatingRepository
) : ObservableUseCase<Int, AgendaSessionAverageRatingDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Makes the same call as RatingUseCase but chains only subscribeOnIO, whereas RatingUseCase
     * also adds observeOnMain.
     */
    override fun execute(argument: Int): Observable<AgendaSessionAverageRatingDomainModel> =
        _agendaSessionRatingRepository.observeSessionRatingFromDB(argument).subscribeOnIO()
}

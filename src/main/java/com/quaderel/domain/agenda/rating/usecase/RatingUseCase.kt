/*
 * Exposes AgendaSessionRatingRepository.observeSessionRatingFromDB for an Int argument as an
 * ObservableUseCase stream of average ratings.
 */
package com.quaderel.domain.agenda.rating.usecase

import com.quaderel.domain.agenda.rating.AgendaSessionAverageRatingDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository
import io.reactivex.Observable

/**
 * Streams a session's stored average rating.
 */
class RatingUseCase(
    private val _agendaSessionRatingRepository: AgendaSessionRatingRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<Int, AgendaSessionAverageRatingDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    /**
     * Chains both subscribeOnIO and observeOnMain, whereas SpeakerRouter makes the same repository
     * call with subscribeOnIO alone.
     */
    override fun execute(argument: Int): Observable<AgendaSessionAverageRatingDomainModel> =
        _agendaSessionRatingRepository.observeSessionRatingFromDB(argument).subscribeOnIO().observeOnMain()
}

/*
 * Posts a SendAgendaSessionRatingDomainBody through RestDomainRepository.sendSessionRating, rather
 * than a storage repository, and returns its Boolean as a Single.
 */
package com.quaderel.domain.agenda.factory.speaker

import com.quaderel.domain.agenda.rating.body.SendAgendaSessionRatingDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Sends the user's rating of a session.
 */
class SpeakerDetail(
    schedulersFacade: SchedulersFacade,
    private val _restDomainRepository: RestDomainRepository
) : SingleUseCase<SendAgendaSessionRatingDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The body is passed unchanged, and only subscribeOnIO is chained.
     */
    override fun execute(argument: SendAgendaSessionRatingDomainBody): Single<Boolean> =
        _restDomainRepository.sendSessionRating(argument).subscribeOnIO()
}

/*
 * Combines a list of sessions with the rating responses stored for one agenda session, returning
 * each session copied with its matching response attached. Responses are fetched once from the
 * repository and then matched to sessions in memory, keeping the input order and size.
 */
package com.quaderel.domain.agenda.factory.speaker

import com.quaderel.domain.agenda.rating.body.GetAgendaSessionRatingDomainBody
import com.quaderel.domain.agenda.rating.AgendaSessionRatingDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository
import io.reactivex.Single

class GetAgendaSessionRatingUseCase(
    facade: SchedulersFacade,
    private val _agendaSessionRatingRepository: AgendaSessionRatingRepository
) : SingleUseCase<GetAgendaSessionRatingDomainBody, List<AgendaSessionRatingDomainModel>>(
    facade.io(), facade.main()
) {

    override fun execute(argument: GetAgendaSessionRatingDomainBody):
            Single<List<AgendaSessionRatingDomainModel>> {
        return (
            _agendaSessionRatingRepository.getRatingResponses(argument.agendaSessionId)
                .map { responses ->
                    // Attach to each session its matching rating response, if any
                    argument.sessions.map { session ->
                        val response = responses.firstOrNull { it.questionId == session.id }
                        session.copy(
                            response = response
                        )
                    }
                }
        ).subscribeOnIO()
    }

}

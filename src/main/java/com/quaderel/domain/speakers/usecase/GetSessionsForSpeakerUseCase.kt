/*
 * Reads a speaker's sessions from the sessions database by the speaker id as text. The class
 * serves both as a single-result use case and as GetSpeakerProfileUseCase.
 */
package com.quaderel.domain.speakers.usecase

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Single

/**
 * The stored agenda sessions the speaker takes part in.
 */
class GetSessionsForSpeakerUseCase(
    private val _sessionsRepository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<String, List<AgendaSessionDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
), GetSpeakerProfileUseCase {

    /**
     * This one method satisfies both the base class and the interface, whose execute signatures
     * match. The String goes to the repository as is.
     */
    override fun execute(argument: String): Single<List<AgendaSessionDomainModel>> =
        _sessionsRepository.getSessionsForSpeakerFromDatabase(argument).subscribeOnIO()
}

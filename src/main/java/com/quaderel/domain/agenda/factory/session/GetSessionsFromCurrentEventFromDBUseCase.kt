/*
 * Reads every session of the current event through the sessions repository, not just the user's
 * own. The current event id is read from storage before the query is built.
 */
package com.quaderel.domain.agenda.factory.session

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class GetSessionsFromCurrentEventFromDBUseCase(
    private val _storageRepository: StorageRepository,
    private val _sessionsRepository: SessionsRepository,
    facade: SchedulersFacade
) : SingleUseCaseArgumentless<List<AgendaSessionDomainModel>>(
    facade.io(),
    facade.main()
) {

    override fun execute(): Single<List<AgendaSessionDomainModel>> {
        // A null id throws from execute itself, before any Single exists, so callers see it as a
        // thrown exception rather than an error emission.
        val currentEventId = _storageRepository.getCurrentEventId()
            ?: throw IllegalStateException("Current event is not available!")

        val query = _sessionsRepository.getSessionsFromEventFromDB(currentEventId)

        return query.subscribeOnIO()
    }
}

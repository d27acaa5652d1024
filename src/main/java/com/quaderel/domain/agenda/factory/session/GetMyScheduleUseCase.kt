/*
 * Reads the user's own sessions for the current event through the sessions repository. The current
 * event id is looked up first, before the query Single is built.
 */
package com.quaderel.domain.agenda.factory.session

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class GetMyScheduleUseCase(
    private val _storageRepository: StorageRepository,
    private val _sessionsRepository: SessionsRepository,
    facade: SchedulersFacade
) : SingleUseCaseArgumentless<List<AgendaSessionDomainModel>>(
    facade.io(),
    facade.main()
) {

    override fun execute(): Single<List<AgendaSessionDomainModel>> {
        // A missing event id throws from execute itself rather than arriving as an error in the
        // returned Single.
        val currentEventId = _storageRepository.getCurrentEventId()
            ?: throw IllegalStateException("Current event is not available!")

        val query = _sessionsRepository.getMySessionsFromDB(currentEventId)

        return query.subscribeOnIO()
    }
}

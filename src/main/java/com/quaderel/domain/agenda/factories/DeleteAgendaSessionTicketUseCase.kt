/*
 * Sends a delete request for a session ticket through SessionsRepository.deleteSessionTicket and
 * returns the repository's Boolean as a Single.
 */
package com.quaderel.domain.agenda.factories

import com.quaderel.domain.agenda.ticket.DeleteAgendaSessionTicketDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Single

class DeleteAgendaSessionTicketUseCase(
    private val _sessionsRepository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<DeleteAgendaSessionTicketDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Only subscribeOnIO is chained here, with no observeOnMain, unlike the discussion use cases.
     */
    override fun execute(argument: DeleteAgendaSessionTicketDomainBody): Single<Boolean> =
        _sessionsRepository.deleteSessionTicket(argument).subscribeOnIO()
}

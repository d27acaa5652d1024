/*
 * Sends a buy request for a session through SessionsRepository.buySessionTicket and returns the
 * repository's Boolean as a Single.
 */
package com.quaderel.domain.agenda.factories

import com.quaderel.domain.agenda.ticket.BuyAgendaSessionTicketDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Single

class BuyAgendaSessionTicketUseCase(
    private val _sessionsRepository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<BuyAgendaSessionTicketDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Only subscribeOnIO is chained here, with no observeOnMain, unlike the discussion use cases.
     */
    override fun execute(argument: BuyAgendaSessionTicketDomainBody): Single<Boolean> =
        _sessionsRepository.buySessionTicket(argument).subscribeOnIO()
}

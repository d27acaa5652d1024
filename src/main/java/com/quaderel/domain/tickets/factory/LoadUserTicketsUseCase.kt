package com.quaderel.domain.tickets.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.TicketRepository
import io.reactivex.Single

class LoadUserTicketsUseCase(
    private val _ticketRepository: TicketRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCaseArgumentless<Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Loads the user's ticket reservations into storage; the result only reports success, not the
     * tickets.
     */
    override fun execute(): Single<Boolean> =
        _ticketRepository.loadUserTickets()
            .subscribeOnIO()

}

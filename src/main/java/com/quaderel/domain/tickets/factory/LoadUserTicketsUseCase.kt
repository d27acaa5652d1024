package com.quaderel.domain.tickets.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.TicketRepository
import io.reactivex.Single

class LoadUserTicketsUseCase(
    private val _ticketRepository: TicketRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCaseArgumentless<Boolean>(
    schedulersFacade.ioScheduler(),
    schedulersFacade.mainScheduler()
) {

    /**
     * Despite the class name, this only reports whether any ticket reservations exist. It loads no
     * ticket list.
     */
    override fun execute(): Single<Boolean> =
        _ticketRepository.hasTicketReservations()
            .subscribeOnIO()

}

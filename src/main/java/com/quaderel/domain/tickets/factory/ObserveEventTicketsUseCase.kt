package com.quaderel.domain.tickets.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.repository.storage.TicketRepository
import com.quaderel.domain.tickets.model.EventWithAllTicketsDomainModel
import io.reactivex.Observable

class ObserveEventTicketsUseCase(
    private val _ticketRepository: TicketRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCaseArgumentless<List<EventWithAllTicketsDomainModel>>(
    schedulersFacade.ioScheduler(),
    schedulersFacade.mainScheduler()
) {

    /**
     * Streams events with their tickets through the repository's loadUserTickets.
     * LoadUserTicketsUseCase only calls hasTicketReservations.
     */
    override fun execute(): Observable<List<EventWithAllTicketsDomainModel>> =
        _ticketRepository.loadUserTickets()
            .subscribeOnIO()

}

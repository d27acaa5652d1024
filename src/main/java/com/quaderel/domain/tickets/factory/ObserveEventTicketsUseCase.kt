/*
 * Streams the stored events, each with its tickets, straight from TicketRepository, with the
 * subscription on the io scheduler.
 */
package com.quaderel.domain.tickets.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.repository.storage.TicketRepository
import com.quaderel.domain.tickets.model.EventWithAllTicketsDomainModel
import io.reactivex.Observable

/**
 * The io and main schedulers from SchedulersFacade go to the base class, while execute itself
 * applies only the io one through subscribeOnIO.
 */
class ObserveEventTicketsUseCase(
    private val _ticketRepository: TicketRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCaseArgumentless<List<EventWithAllTicketsDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Streams the stored events with their tickets; LoadUserTicketsUseCase fills the storage.
     */
    override fun execute(): Observable<List<EventWithAllTicketsDomainModel>> =
        _ticketRepository.observeEventTicketReservations()
            .subscribeOnIO()

}

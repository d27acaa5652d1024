/*
 * Streams the stored agenda-session ticket reservations from TicketRepository, subscribing on the
 * io scheduler supplied by SchedulersFacade.
 */
package com.quaderel.domain.tickets.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.repository.storage.TicketRepository
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import io.reactivex.Observable

class ObserveAgendaSessionTicketsUseCase(
    private val _ticketRepository: TicketRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCaseArgumentless<List<AgendaSessionTicketReservationDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Each emission is the full list as the repository sends it, with no filtering or mapping
     * here, and the subscription runs on io.
     */
    override fun execute(): Observable<List<AgendaSessionTicketReservationDomainModel>> =
            _ticketRepository.observeAgendaSessionTicketReservations()
                .subscribeOnIO()

}

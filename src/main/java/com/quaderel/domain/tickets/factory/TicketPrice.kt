/*
 * Passes the search body unchanged to the ticket repository and returns its Single of grouped
 * results, on a SingleUseCase given the facade's io and main schedulers.
 */
package com.quaderel.domain.tickets.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.TicketRepository
import com.quaderel.domain.tickets.body.SearchTicketReservationsDomainBody
import com.quaderel.domain.tickets.body.TicketReservationsSearchResultsDomainBody
import io.reactivex.Single

/**
 * Searches the user's ticket reservations by a phrase.
 */
class TicketPrice(
    private val _ticketRepository: TicketRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchTicketReservationsDomainBody, TicketReservationsSearchResultsDomainBody>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * No empty-phrase check happens here, so an empty searchPhrase reaches the repository as is;
     * subscribeOnIO is the only step added.
     */
    override fun execute(argument: SearchTicketReservationsDomainBody): Single<TicketReservationsSearchResultsDomainBody> =
        _ticketRepository.searchTicketReservationsByPhrase(argument).subscribeOnIO()
}

/*
 * Declares the ticket storage contract for the domain layer. It mixes one-shot Single calls, which
 * finish after one result such as the Boolean from loading the user's tickets, with Observable
 * streams that can keep emitting lists of event and agenda-session reservations.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.tickets.body.SearchTicketReservationsDomainBody
import com.quaderel.domain.tickets.body.TicketReservationsSearchResultsDomainBody
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventWithAllTicketsDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface TicketRepository {

    fun loadUserTickets(): Single<Boolean>
    fun observeEventTicketReservations(): Observable<List<EventWithAllTicketsDomainModel>>
    fun searchTicketReservationsByPhrase(domainBody: SearchTicketReservationsDomainBody): Single<TicketReservationsSearchResultsDomainBody>
    fun observeAgendaSessionTicketReservations(): Observable<List<AgendaSessionTicketReservationDomainModel>>
}

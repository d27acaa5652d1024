/*
 * Adapts a ticket reservation response into its database model for an RxJava map step. It holds no
 * state, and RestResponseMapper does the whole conversion, so the result may be null.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.ticket.AgendaSessionTicketWithReservationDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketReservationResponse

import io.reactivex.functions.Function

object AgendaSessionTicketReservationMapper : Function<AgendaSessionTicketReservationResponse, AgendaSessionTicketWithReservationDB?> {

    override fun apply(t: AgendaSessionTicketReservationResponse): AgendaSessionTicketWithReservationDB? =
        RestResponseMapper.toAgendaSessionTicketWithReservationDB(t)
}

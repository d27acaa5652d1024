package com.quaderel.data.rest

import com.quaderel.data.database.model.ticket.UserTicketReservationsDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.tickets.UserTicketReservationsResponse

/**
 * Maps [UserTicketReservationsResponse] by using [RestResponseMapper].
 *
 * @property mapper does the mapping.
 */
class UserTicketReservationsDbMapping(
    private val mapper: RestResponseMapper
) : (UserTicketReservationsResponse) -> UserTicketReservationsDB {

    /**
     * Implementing the function type lets callers pass this object directly as a converter from
     * response to database model.
     */
    override fun invoke(response: UserTicketReservationsResponse): UserTicketReservationsDB =
        mapUserTicketReservationsDb(response)

    /**
     * Maps [UserTicketReservationsResponse] into [UserTicketReservationsDB].
     * @param response contains the user ticket reservations.
     * @return the [UserTicketReservationsDB].
     */
    fun mapUserTicketReservationsDb(response: UserTicketReservationsResponse): UserTicketReservationsDB {
        // One response maps to one UserTicketReservationsDB. Any splitting into separate
        // reservations happens inside the mapper.
        return mapper.toUserTicketReservationsDB(response)
    }
}

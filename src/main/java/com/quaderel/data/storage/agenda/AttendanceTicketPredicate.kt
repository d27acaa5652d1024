/*
 * RxJava function that maps any AgendaSessionTicketWithReservationDB to true; the ticket and its
 * reservation are never read.
 */
package com.quaderel.data.storage.agenda

import com.quaderel.data.database.model.ticket.AgendaSessionTicketWithReservationDB
import io.reactivex.functions.Function

internal object AttendanceTicketPredicate : Function<AgendaSessionTicketWithReservationDB, Boolean> {

    override fun apply(t: AgendaSessionTicketWithReservationDB): Boolean {
        return true
    }
}

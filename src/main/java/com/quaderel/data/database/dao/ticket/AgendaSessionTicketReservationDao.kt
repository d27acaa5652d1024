/*
 * Reservations of agenda session tickets are listed by id, as a blocking list, as a live
 * Observable or as a one-shot Single. They can be deleted by one id or by a list of ids. Entity
 * writes come from GenericDao, which this class extends with the reservation type.
 */
package com.quaderel.data.database.dao.ticket

import com.quaderel.data.database.dao.GenericDao
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB
import io.reactivex.Observable
import io.reactivex.Single

/** The user's session ticket reservations; agendaticketreservation.AgendaSessionTicketReservationDao2 implements it. */
abstract class AgendaSessionTicketReservationDao : GenericDao<AgendaSessionTicketReservationDB>() {

    abstract fun deleteById(agendaComponentId: Int)

    /**
     * The blocking id list can be compared with fresh data to pick ids for deleteByIds.
     */
    abstract fun getAllIds(): List<Int>

    abstract fun getAll(): List<AgendaSessionTicketReservationDB>

    abstract fun observeAll(): Observable<List<AgendaSessionTicketReservationDB>>

    abstract fun observeAllAsync(): Single<List<AgendaSessionTicketReservationDB>>

    /**
     * Removes every reservation whose id is in the list.
     */
    abstract fun deleteByIds(agendaSessionTicketId: List<Int>)
}

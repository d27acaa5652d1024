/*
 * Event ticket reservations are read as an id list, as a live Observable or as a one-shot Single,
 * and deleted by a list of ids. Entity writes come from GenericDao, which this class extends with
 * the reservation type.
 */
package com.quaderel.data.database.dao.ticket

import com.quaderel.data.database.dao.GenericDao
import com.quaderel.data.database.model.ticket.EventTicketReservationDB
import io.reactivex.Observable
import io.reactivex.Single

/** The user's event ticket reservations; agendaticketreservation.EventTicketReservationDaoImpl implements it. */
abstract class EventTicketReservationDao : GenericDao<EventTicketReservationDB>() {

    abstract fun getAllIds(): List<Int>

    abstract fun observeAll(): Observable<List<EventTicketReservationDB>>

    /**
     * Despite its name, this method returns a one-shot Single rather than an Observable.
     */
    abstract fun observeAllObservable(): Single<List<EventTicketReservationDB>>

    abstract fun deleteByIds(ids: List<Int>)
}

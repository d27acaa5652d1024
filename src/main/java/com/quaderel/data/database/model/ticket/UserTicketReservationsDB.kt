/*
 * Holds the user's event and session ticket reservations as two separate lists.
 */
package com.quaderel.data.database.model.ticket

/**
 * The user's event and session ticket reservations.
 */
data class UserTicketReservationsDB(
    val eventTicketReservations: List<EventTicketReservationDB>,
    val agendaSessionsTicketReservations: List<AgendaSessionTicketReservationDB>
) {
    /**
     * Same list instance as agendaSessionsTicketReservations, under a singular-session name.
     */
    val agendaSessionTicketReservations: List<AgendaSessionTicketReservationDB> get() = agendaSessionsTicketReservations
}

package com.quaderel.domain.admin.checkin.model

/**
 * A check-in either of an attendee (by user id and the hash from their QR code) or of a ticket
 * reservation (by its id and uuid).
 */
sealed class CheckInUserDomainBody(val source: CheckInUserSourceDomainModel) {
    class CheckIn(
        source: CheckInUserSourceDomainModel,
        val userId: String,
        val userHash: String
    ) : CheckInUserDomainBody(source)

    class CheckInTicketReservation(
        source: CheckInUserSourceDomainModel,
        val ticketReservationId: Int,
        val ticketReservationUUID: String
    ) : CheckInUserDomainBody(source)
}

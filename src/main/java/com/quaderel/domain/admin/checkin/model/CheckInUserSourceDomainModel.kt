package com.quaderel.domain.admin.checkin.model

import java.io.Serializable

/**
 * Where a check-in happens: at the event entrance or at one agenda session.
 */
sealed class CheckInUserSourceDomainModel : Serializable {
    data class Event(val eventId: Int) : CheckInUserSourceDomainModel()
    data class AgendaSession(
        val componentType: String,
        val componentId: Int,
        val agendaSessionId: Int
    ) : CheckInUserSourceDomainModel()
}

package com.quaderel.domain.agenda.myschedule.body

import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel

/**
 * attendances null means the change was already stored and only needs to be applied locally.
 */
data class ChangeMyScheduleDomainBody(
    val userId: String?,
    val eventId: Int,
    val attendances: List<SessionAttendanceDomainModel>?
)

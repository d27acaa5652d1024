package com.quaderel.domain.agenda.myschedule.model

/**
 * One session whose place in the user's schedule changed; isAdded tells which way.
 */
data class ChangeMyScheduleDomainModel(
    val agendaSessionId: Int,
    val isAdded: Boolean
)

package com.quaderel.domain.agenda.myschedule.body

import com.quaderel.domain.agenda.AgendaSessionDomainModel

/**
 * reminderTime null removes the session's reminder.
 */
data class SetReminderForAgendaSessionDomainBody(
    val agendaSessionId: Int,
    val reminder: AgendaSessionDomainModel,
    val reminderTime: Long?
)

package com.quaderel.domain.repository.work.reminder

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel
import com.quaderel.domain.agenda.myschedule.model.ChangeMyScheduleDomainModel
import com.quaderel.domain.event.model.EventDomainModel

/**
 * Schedules the local notifications that remind of sessions in the user's schedule.
 */
interface AgendaSessionReminderRepository {

    /**
     * The id and the session are passed separately.
     */
    fun setReminder(agendaSessionId: Int, agendaSession: AgendaSessionDomainModel, reminderTime: Long)

    fun removeReminder(agendaSessionId: Int)

    /**
     * Takes a List, while BusinessMatchingReminderRepository's updateReminders takes a Collection,
     * so a class implementing both keeps distinct erased signatures; switching this parameter to
     * Collection would make them clash.
     */
    fun updateReminders(event: EventDomainModel, mySessionUpdates: List<ChangeMyScheduleDomainModel>)
}

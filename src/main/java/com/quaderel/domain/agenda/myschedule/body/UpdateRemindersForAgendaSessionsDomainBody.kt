/*
 * Wraps a list of schedule changes, each a session id with its direction.
 */
package com.quaderel.domain.agenda.myschedule.body

import com.quaderel.domain.agenda.myschedule.model.ChangeMyScheduleDomainModel

data class UpdateRemindersForAgendaSessionsDomainBody(val reminders: List<ChangeMyScheduleDomainModel>)

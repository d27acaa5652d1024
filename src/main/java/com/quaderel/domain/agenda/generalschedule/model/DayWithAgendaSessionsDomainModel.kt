/*
 * Pairs one event day with its sessions. DetailRouter and ObserveAgendaSessionsUseCase stream
 * lists of these.
 */
package com.quaderel.domain.agenda.generalschedule.model

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.EventDayDomainModel

data class DayWithAgendaSessionsDomainModel(
    val day: EventDayDomainModel,
    val sessions: List<AgendaSessionDomainModel>
)

/*
 * Carries an agenda session, its id and its event id, plus whether that session is now selected.
 */
package com.quaderel.domain.agenda.ticket

import com.quaderel.domain.agenda.AgendaSessionDomainModel

data class HandleAgendaSessionSelectionDomainBody(
    val eventId: Int,
    val agendaSessionId: Int,
    val session: AgendaSessionDomainModel,
    val isSelected: Boolean
)

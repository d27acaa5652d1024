/*
 * Argument of SpeakerDetail: the session's event, component and id, plus the user's responses to
 * its rating questions.
 */
package com.quaderel.domain.agenda.rating.body

import com.quaderel.domain.agenda.rating.AgendaSessionRatingResponseDomainModel

data class SendAgendaSessionRatingDomainBody(
    val eventId: Int,
    val agendaComponentId: Int,
    val agendaSessionId: Int,
    val responses: List<AgendaSessionRatingResponseDomainModel>
)

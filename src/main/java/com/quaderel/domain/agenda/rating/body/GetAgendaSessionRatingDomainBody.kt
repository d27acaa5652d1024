package com.quaderel.domain.agenda.rating.body

import com.quaderel.domain.agenda.rating.AgendaSessionRatingDomainModel

/**
 * The rating questions of the session, to be given the user's stored responses.
 */
data class GetAgendaSessionRatingDomainBody(
    val agendaSessionId: Int,
    val sessions: List<AgendaSessionRatingDomainModel>
)

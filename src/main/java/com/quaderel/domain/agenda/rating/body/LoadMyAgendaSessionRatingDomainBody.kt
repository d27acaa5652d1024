/*
 * Argument of SpeakerList: the event, component and session whose rating is loaded.
 */
package com.quaderel.domain.agenda.rating.body

data class LoadMyAgendaSessionRatingDomainBody(
    val eventId: Int,
    val agendaComponentId: Int,
    val agendaSessionId: Int
)

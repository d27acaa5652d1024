/*
 * Names the event and component whose sessions DetailRouter streams.
 */
package com.quaderel.domain.agenda.generalschedule.body

data class ObserveAgendaSessionsDomainBody(
    val eventId: Int,
    val componentId: Int
)

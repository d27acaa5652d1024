/*
 * Holds the event id that DetailPresenter passes to observeAgendaComponents.
 */
package com.quaderel.domain.agenda.generalschedule.body

data class ObserveAgendaComponentsDomainBody(val eventId: Int)

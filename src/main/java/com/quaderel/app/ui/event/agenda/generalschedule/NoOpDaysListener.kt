/*
 * Listener for lists of days with sessions that accepts any value, null included, and does
 * nothing.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.domain.agenda.generalschedule.model.DayWithAgendaSessionsDomainModel

object NoOpDaysListener : (List<DayWithAgendaSessionsDomainModel>?) -> Unit {
    override fun invoke(dayItems: List<DayWithAgendaSessionsDomainModel>?) { }
}

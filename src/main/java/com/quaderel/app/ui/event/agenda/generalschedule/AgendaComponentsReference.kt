/*
 * Wraps the fragment as a function value that passes each component list, or null, unchanged to
 * onAgendaComponentsUpdate.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.domain.component.model.ComponentDomainModel

class AgendaComponentsReference(private val receiver: GeneralScheduleFragment) : (List<ComponentDomainModel>?) -> Unit {
    override fun invoke(agendas: List<ComponentDomainModel>?): Unit = receiver.onAgendaComponentsUpdate(agendas)
}

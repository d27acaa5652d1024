/*
 * Function value that hands each selected component, null included, unchanged to the fragment's
 * onSelectedComponentUpdate method.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.domain.component.model.ComponentDomainModel

class SelectedComponentReference(private val receiver: GeneralScheduleFragment) : (ComponentDomainModel?) -> Unit {
    override fun invoke(component: ComponentDomainModel?): Unit = receiver.onSelectedComponentUpdate(component)
}

/*
 * Argument of loadAgendaSessions in the shown use cases: one component.
 */
package com.quaderel.domain.agenda.generalschedule.body

import com.quaderel.domain.component.model.ComponentDomainModel

data class LoadAgendaComponentDomainBody(val component: ComponentDomainModel)

/*
 * Wraps a menu component and the current event colors in one of two states, selected or not, and
 * the state decides how the row is drawn.
 */
package com.quaderel.app.menu

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

sealed class SlideMenuUIModel(
    val component: ComponentDomainModel,
    val eventColors: EventColorsDomainModel
) {
    class NotSelected(
        component:ComponentDomainModel,
        eventColors:EventColorsDomainModel
    ) : SlideMenuUIModel(component,eventColors)

    class Selected(
        component: ComponentDomainModel,
        eventColors:EventColorsDomainModel
    ) : SlideMenuUIModel(component,eventColors)
}

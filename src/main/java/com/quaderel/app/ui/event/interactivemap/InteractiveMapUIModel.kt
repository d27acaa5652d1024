/*
 * One-shot messages from the map view model to its screen: open the sheet for a stand, go to an
 * exhibitor, or hide the sheet.
 */
package com.quaderel.app.ui.event.interactivemap

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel

sealed class InteractiveMapUIModel {

    /** A stand was tapped: its location, whose exhibitors the bottom sheet lists. */
    data class Names(val names: InteractiveMapLocationDomainModel) : InteractiveMapUIModel()

    /**
     * Carries the exhibitor's id, its own component and the map location it was opened from.
     */
    data class NavigateToExhibitor(
        val exhibitorId: Int,
        val componentDomainModel: ComponentDomainModel,
        val interactiveMapLocationId: Int
    ) : InteractiveMapUIModel()

    /**
     * Emitted when a tap hits no stand and whenever a different map is selected.
     */
    object HideBottomSheet : InteractiveMapUIModel()
}

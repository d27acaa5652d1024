/*
 * The events the fragment reacts to in updateFragmentState: open a map at a stand, or join a video
 * call between two users.
 */
package com.quaderel.app.ui.event.exhibitors.details

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel

sealed class ExhibitorDetailsUIModel {

    /** Opens the interactive map component at the exhibitor's stand. */
    data class NavigateToInteractiveMap(
        val interactiveMap: ComponentDomainModel,
        val location: InteractiveMapLocationDomainModel
    ) : ExhibitorDetailsUIModel()

    /**
     * The fragment builds the call room's name from both ids.
     */
    data class JoinVideoCall(val currentUserUuid: String, val toUserUuid: String) : ExhibitorDetailsUIModel()
}

/*
 * Navigation from exhibitor details to the interactive map. The companion factory builds a private
 * NavDirections, whose action id and argument Bundle the navigation controller reads.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import java.io.Serializable
import pl.letsmanageit.events.R

/**
 * The constructor is private, so directions are obtained only from the companion factory.
 */
class ExhibitorDetailsFragmentDirections private constructor() {
    private data class ActionExhibitorDetailsFragmentToInteractiveMapFragment(
        val interactiveMap: ComponentDomainModel,
        val selectedLocation: InteractiveMapLocationDomainModel?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_exhibitorDetailsFragment_to_interactiveMapFragment

        /**
         * A fresh Bundle is built on every call. A null selectedLocation is stored as null under
         * "selected_location".
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("component", this.interactiveMap as Serializable)
            result.putSerializable("selected_location", this.selectedLocation)
            return result
        }
    }

    companion object {
        fun actionExhibitorDetailsFragmentToInteractiveMapFragment(
            interactiveMap: ComponentDomainModel,
            selectedLocation: InteractiveMapLocationDomainModel?
        ): NavDirections = ActionExhibitorDetailsFragmentToInteractiveMapFragment(interactiveMap, selectedLocation)
    }
}

/*
 * Builds the navigation action from the exhibitor list to the exhibitor details screen, carrying
 * an exhibitor id and a component as arguments. Callers use the companion factory, which returns
 * the private data class typed as NavDirections, and navigation then reads the action id and
 * argument bundle from it.
 */
package com.quaderel.app.ui.event.exhibitors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.letsmanageit.events.R

class ExhibitorsFragmentDirections private constructor() {
    private data class ActionExhibitorsFragmentToExhibitorDetailsFragment(
        val exhibitorId: Int,
        val component: ComponentDomainModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_exhibitorsFragment_to_exhibitorDetailsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("exhibitor_id", this.exhibitorId)
            // The component is stored as Parcelable if its class implements that, otherwise as
            // Serializable, and the check is on the declared class, so every call takes the same
            // branch.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                result.putSerializable("component", this.component as Serializable)
            } else {
                // This is thrown when getArguments runs at navigation time, not when the action
                // object is created.
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
    }

    companion object {
        fun actionExhibitorsFragmentToExhibitorDetailsFragment(
            exhibitorId: Int,
            component: ComponentDomainModel
        ): NavDirections {
            return ActionExhibitorsFragmentToExhibitorDetailsFragment(exhibitorId, component)
        }
    }
}

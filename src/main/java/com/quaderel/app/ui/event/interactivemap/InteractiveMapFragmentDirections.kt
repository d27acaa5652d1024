/*
 * Builds the navigation action from the interactive map to exhibitor details. Callers go through
 * the companion factory, because the action class is private and the outer class cannot be
 * instantiated. getArguments stores the id as an Int under "exhibitor_id" and the component under
 * "component". The component is written as Parcelable if possible, otherwise as Serializable, and
 * any other type throws UnsupportedOperationException.
 */
package com.quaderel.app.ui.event.interactivemap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.letsmanageit.events.R

class InteractiveMapFragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal id and component compare equal.
     */
    private data class ActionInteractiveMapFragmentToExhibitorDetailsFragment(
        val exhibitorId: Int,
        val component: ComponentDomainModel
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_interactiveMapFragment_to_exhibitorDetailsFragment

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putInt("exhibitor_id", this.exhibitorId)
            // Parcelable is checked first, so a type that implements both interfaces is written as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                bundle.putParcelable("component", this.component as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                bundle.putSerializable("component", this.component as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ComponentDomainModel::class.java.name + " must implement Parcelable or " +
                        "Serializable or must be an Enum."
                )
            }
            // A fresh Bundle is built on every call, so callers can change it without affecting
            // this action.
            return bundle
        }
    }

    companion object {
        fun actionInteractiveMapFragmentToExhibitorDetailsFragment(
            exhibitorId: Int,
            component: ComponentDomainModel
        ) : NavDirections =
            ActionInteractiveMapFragmentToExhibitorDetailsFragment(
                exhibitorId,
                component
            )
    }
}

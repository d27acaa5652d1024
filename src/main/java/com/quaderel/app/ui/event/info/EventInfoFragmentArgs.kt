/*
 * Rebuilds the event info screen's navigation arguments from a Bundle and requires a non-null
 * component under the "component" key. A missing key or a null value throws
 * IllegalArgumentException. A component type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package com.quaderel.app.ui.event.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class EventInfoFragmentArgs(
    val component: ComponentDomainModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventInfoFragmentArgs {
            // Set before any read so that a Parcelable component can be unmarshalled with this
            // app's class loader.
            bundle.classLoader = EventInfoFragmentArgs::class.java.classLoader
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                // This check depends only on the declared type and not on the stored value, so the
                // same branch is taken for every bundle.
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) || Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected in the same way as a missing
                // key.
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            return EventInfoFragmentArgs(__component)
        }
    }
}

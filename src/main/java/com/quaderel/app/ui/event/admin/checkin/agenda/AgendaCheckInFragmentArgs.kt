/*
 * Rebuilds the agenda check-in screen's navigation arguments from a Bundle, where a non-null
 * "component" entry is required and each failed check throws instead of falling back to a default.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class AgendaCheckInFragmentArgs(
    val component: ComponentDomainModel
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AgendaCheckInFragmentArgs {
            // Set before the value is read so the Bundle can load the app's model class when
            // unmarshalling it.
            bundle.classLoader = AgendaCheckInFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("component")) {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            // Checked at run time on the model class itself, so it fails whenever that class is
            // neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)
            ) {
                throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A missing key was rejected above, so null here means the key was stored holding
            // null.
            val component = bundle["component"] as ComponentDomainModel?
                ?: throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
            return AgendaCheckInFragmentArgs(component)
        }
    }
}

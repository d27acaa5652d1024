/*
 * Holds the single required component argument for the admin panel and converts it to and from a
 * Bundle under the key "component". Both directions pick Parcelable or Serializable storage by
 * checking ComponentDomainModel's class at runtime. If the class implements neither, they throw
 * UnsupportedOperationException. fromBundle also rejects a missing key or a null value with
 * IllegalArgumentException.
 */
package com.quaderel.app.ui.event.admin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

data class AdminPanelFragmentArgs(
    val component: ComponentDomainModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            result.putParcelable("component", this.component as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
            result.putSerializable("component", this.component as Serializable)
        } else {
            throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdminPanelFragmentArgs {
            // Setting this class loader lets the bundle find the app's model class when it
            // rebuilds a parcelled value.
            bundle.setClassLoader(AdminPanelFragmentArgs::class.java.classLoader)
            val __component : ComponentDomainModel?
            if (bundle.containsKey("component")) {
                if (Parcelable::class.java.isAssignableFrom(ComponentDomainModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ComponentDomainModel::class.java)) {
                    // A single untyped get reads the value whichever way toBundle stored it.
                    __component = bundle.get("component") as ComponentDomainModel?
                } else {
                    throw UnsupportedOperationException(ComponentDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__component == null) {
                    throw IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            }
            return AdminPanelFragmentArgs(__component)
        }
    }
}

/*
 * Typed arguments for the exhibitor details screen. toBundle writes the id and the component.
 * fromBundle reads them back and throws IllegalArgumentException when either one is missing.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

/** Read under the keys the exhibitor list and map directions write ("exhibitor_id", "component"). */
data class ExhibitorDetailsFragmentArgs(
    val exhibitorId: Int,
    val component: ComponentDomainModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("exhibitor_id", this.exhibitorId)
        result.putSerializable("component", this.component as Serializable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExhibitorDetailsFragmentArgs {
            // The class loader is set so that getSerializable can resolve the app's own classes.
            bundle.classLoader = ExhibitorDetailsFragmentArgs::class.java.classLoader
            // The key check is needed because Bundle.getInt returns 0 for a missing key. Without
            // it, a missing id would quietly read as exhibitor 0.
            if (!bundle.containsKey("exhibitor_id")) {
                throw IllegalArgumentException("Required argument \"exhibitor_id\" is missing and does not have an android:defaultValue")
            }
            val __component = bundle.getSerializable("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            return ExhibitorDetailsFragmentArgs(bundle.getInt("exhibitor_id"), __component)
        }
    }
}

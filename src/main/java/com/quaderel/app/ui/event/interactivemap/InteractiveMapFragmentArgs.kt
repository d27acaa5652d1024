/*
 * Navigation arguments of the interactive map screen: a required map component and an optional
 * location to preselect. toBundle and fromBundle use the same two keys.
 */
package com.quaderel.app.ui.event.interactivemap

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import java.io.Serializable

/** Read under the keys the global component action and the exhibitor details directions write. */
data class InteractiveMapFragmentArgs(
    val interactiveMap: ComponentDomainModel,
    val selectedLocation: InteractiveMapLocationDomainModel? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The property is named interactiveMap, but its key is "component".
        result.putSerializable("component", this.interactiveMap as Serializable)
        // A null location is written as a null entry, and it reads back as null.
        result.putSerializable("selected_location", this.selectedLocation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InteractiveMapFragmentArgs {
            bundle.classLoader = InteractiveMapFragmentArgs::class.java.classLoader
            // A missing "component" throws IllegalArgumentException; there is no default value.
            val __interactiveMap = bundle.getSerializable("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            // A missing or null "selected_location" gives null, which means no stand is
            // preselected.
            return InteractiveMapFragmentArgs(__interactiveMap, bundle.getSerializable("selected_location") as InteractiveMapLocationDomainModel?)
        }
    }
}

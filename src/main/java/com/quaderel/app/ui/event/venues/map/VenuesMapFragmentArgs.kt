/*
 * Carries the venues map screen's arguments through a Bundle and accepts two key sets. One is the
 * set toBundle and VenuesCategoriesFragmentDirections write ("event", "deepLink"), and the other
 * is the global component action's ("component", "deep_link"). Every field except the component
 * has a default.
 */
package com.quaderel.app.ui.event.venues.map

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

/** Read under the keys VenuesCategoriesFragmentDirections writes; the global component action's "component". */
data class VenuesMapFragmentArgs(
    val event: ComponentDomainModel,
    val itemId: Int = -1,
    val takeFilterIfExists: Boolean = true,
    val deepLink: String? = null,
    val venueId: Int = -1,
    val isRootScreen: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("event", this.event as Serializable)
        result.putInt("itemId", this.itemId)
        result.putBoolean("takeFilterIfExists", this.takeFilterIfExists)
        result.putString("deepLink", this.deepLink)
        result.putInt("venueId", this.venueId)
        result.putBoolean("isRootScreen", this.isRootScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VenuesMapFragmentArgs {
            bundle.classLoader = VenuesMapFragmentArgs::class.java.classLoader
            // "event" is used before "component", and if neither is present the read fails with
            // IllegalArgumentException.
            val __event = (bundle.getSerializable("event") ?: bundle.getSerializable("component")) as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
            return VenuesMapFragmentArgs(
                __event,
                bundle.getInt("itemId", -1),
                bundle.getBoolean("takeFilterIfExists", true),
                bundle.getString("deepLink") ?: bundle.getString("deep_link"),
                bundle.getInt("venueId", -1),
                bundle.getBoolean("isRootScreen", bundle.containsKey("component"))
            )
        }
    }
}

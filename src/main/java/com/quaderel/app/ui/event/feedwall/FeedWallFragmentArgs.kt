/*
 * Carries the feed wall screen's arguments, a required component and an optional deep link, to and
 * from a Bundle.
 */
package com.quaderel.app.ui.event.feedwall

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

/** Read under the keys the global component action writes ("component", "deep_link"). */
data class FeedWallFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String? = null
) : NavArgs {
    /**
     * The component is stored as a Serializable, so ComponentDomainModel must be serializable for
     * the bundle to be written.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("component", this.component as Serializable?)
        result.putString("deep_link", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedWallFragmentArgs {
            // The class loader is set so the serialized component can be resolved from this app's
            // classes.
            bundle.classLoader = FeedWallFragmentArgs::class.java.classLoader
            // A missing component is an error; it has no default.
            val __component: ComponentDomainModel = bundle.getSerializable("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            // An absent key gives null, the same as a stored null.
            val __deepLink: String? = if (bundle.containsKey("deep_link")) bundle.getString("deep_link") else null
            return FeedWallFragmentArgs(__component, __deepLink)
        }
    }
}

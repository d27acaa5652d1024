/*
 * Carries the social media screen's arguments through a Bundle, and also offers them as a Msg, the
 * form the screen hands to its view model. toBundle writes the component and deep link. fromBundle
 * reads them back and throws when the component is missing.
 */
package com.quaderel.app.ui.event.socialmedia

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable

/** Read under the keys the global component action writes ("component", "deep_link"). */
data class SocialMediaFragmentArgs(
    val component: ComponentDomainModel,
    val deepLink: String? = null
) : NavArgs {
    /** What the screen is opened with: its component, and no pending network message. */
    data class Msg(val component: ComponentDomainModel, val msgCallback: NetworkUIModel? = null) {
        /**
         * Read from the wrapped component on each access.
         */
        val componentId: Int get() = component.id
    }

    /**
     * Builds a new Msg on each access. It always has a null msgCallback and never carries the deep
     * link.
     */
    val msg: Msg get() = Msg(component)

    fun toBundle(): Bundle {
        val result = Bundle()
        // Cast to a nullable Serializable, unlike the other args classes. A component that is not
        // Serializable still throws ClassCastException here.
        result.putSerializable("component", this.component as Serializable?)
        result.putString("deep_link", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialMediaFragmentArgs {
            bundle.classLoader = SocialMediaFragmentArgs::class.java.classLoader
            val __component: ComponentDomainModel = bundle.getSerializable("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            // An absent key and a stored null both give null.
            val __deepLink: String? = if (bundle.containsKey("deep_link")) bundle.getString("deep_link") else null
            return SocialMediaFragmentArgs(__component, __deepLink)
        }
    }
}

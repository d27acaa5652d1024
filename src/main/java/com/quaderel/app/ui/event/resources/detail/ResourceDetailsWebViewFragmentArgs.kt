/*
 * Carries the web view details screen's arguments: the component and resource as Serializable
 * values, and whether the screen was opened from a deep link. toBundle and fromBundle use the same
 * keys, and fromBundle throws when the component or resource is missing.
 */
package com.quaderel.app.ui.event.resources.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import java.io.Serializable

data class ResourceDetailsWebViewFragmentArgs(
    val component: ComponentDomainModel,
    val resource: ResourceDomainModel,
    val fromDeepLink: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("component", this.component as Serializable)
        result.putSerializable("resource", this.resource as Serializable)
        // Always written, so a bundle made here reads back the exact value.
        result.putBoolean("from_deep_link", this.fromDeepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResourceDetailsWebViewFragmentArgs {
            // Lets the bundle resolve the model classes when it deserializes them.
            bundle.classLoader = ResourceDetailsWebViewFragmentArgs::class.java.classLoader
            val __component = bundle.getSerializable("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            // As with the component, a null read falls through to the exception.
            val __resource = bundle.getSerializable("resource") as ResourceDomainModel?
                ?: throw IllegalArgumentException("Required argument \"resource\" is missing and does not have an android:defaultValue")
            // Defaults to false when absent, matching the constructor default.
            val __fromDeepLink = bundle.getBoolean("from_deep_link", false)
            return ResourceDetailsWebViewFragmentArgs(__component, __resource, __fromDeepLink)
        }
    }
}

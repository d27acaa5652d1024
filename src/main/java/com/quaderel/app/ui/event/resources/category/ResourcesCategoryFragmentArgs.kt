/*
 * Carries the category screen's arguments through a Bundle. The component and category travel as
 * Serializable values, popBackStack as a boolean and the deep link as a string. fromBundle reads
 * them back under the same keys and throws when either required object is missing.
 */
package com.quaderel.app.ui.event.resources.category

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import java.io.Serializable

data class ResourcesCategoryFragmentArgs(
    val component: ComponentDomainModel,
    val category: ResourceCategoryDomainModel,
    val popBackStack: Boolean = false,
    val deepLink: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The cast throws ClassCastException at runtime if the model does not implement
        // Serializable.
        result.putSerializable("component", this.component as Serializable)
        result.putSerializable("category", this.category as Serializable)
        result.putBoolean("pop_back_stack", this.popBackStack)
        result.putString("deep_link", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResourcesCategoryFragmentArgs {
            bundle.classLoader = ResourcesCategoryFragmentArgs::class.java.classLoader
            // The cast accepts null, so a missing key reaches the elvis operator and throws
            // IllegalArgumentException instead of failing the cast.
            val __component = bundle.getSerializable("component") as ComponentDomainModel?
                ?: throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            val __category = bundle.getSerializable("category") as ResourceCategoryDomainModel?
                ?: throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            // A missing key reads as false, matching the constructor default.
            val __popBackStack = bundle.getBoolean("pop_back_stack", false)
            // Checking containsKey makes an absent key and a stored null read the same, as null.
            val __deepLink: String? = if (bundle.containsKey("deep_link")) bundle.getString("deep_link") else null
            return ResourcesCategoryFragmentArgs(__component, __category, __popBackStack, __deepLink)
        }
    }
}

/*
 * Builds the navigation actions that leave the resources screen. Each factory pairs an action id
 * with an argument Bundle made by the target screen's Args class, so the keys written match the
 * keys that class's fromBundle reads.
 */
package com.quaderel.app.ui.event.resources

import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragmentArgs
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragmentArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import pl.letsmanageit.events.R

class ResourcesFragmentDirections private constructor() {
    /**
     * Holds a Bundle that is already built, and getArguments returns that same instance on each
     * call.
     */
    private data class Action(private val actionId: Int, private val arguments: android.os.Bundle) : NavDirections {
        override fun getActionId(): Int = actionId

        override fun getArguments(): android.os.Bundle = arguments
    }

    companion object {
        /**
         * The category args keep popBackStack at its default of false, and the deep link is passed
         * through unchanged, null included.
         */
        fun actionResourcesFragmentToResourcesCategoryFragment(
            component: ComponentDomainModel,
            category: ResourceCategoryDomainModel,
            deepLink: String?
        ): NavDirections = Action(
            R.id.action_resourcesFragment_to_resourcesCategoryFragment,
            ResourcesCategoryFragmentArgs(component, category, deepLink = deepLink).toBundle()
        )

        /**
         * No fromDeepLink is passed, so the details screen reads false.
         */
        fun actionResourcesFragmentToResourceDetailsWebViewFragment(
            component: ComponentDomainModel,
            resource: ResourceDomainModel
        ): NavDirections = Action(
            R.id.action_resourcesFragment_to_resourceDetailsWebViewFragment,
            ResourceDetailsWebViewFragmentArgs(component, resource).toBundle()
        )
    }
}

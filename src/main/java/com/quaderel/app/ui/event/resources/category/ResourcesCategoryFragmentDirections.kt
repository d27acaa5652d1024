/*
 * Builds the one navigation action that leaves the category screen, which targets the category
 * screen itself to open a resource. Unlike the other directions, its argument Bundle is built by
 * hand on each getArguments call, under the keys component, pop_back_stack and resource.
 */
package com.quaderel.app.ui.event.resources.category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import java.io.Serializable
import pl.letsmanageit.events.R

class ResourcesCategoryFragmentDirections private constructor() {
    /** Opens an HTML resource of the category; pop_back_stack tells the opened screen not to refetch. */
    private data class ActionResourcesCategoryFragmentSelf(
        val eventSettings: ComponentDomainModel,
        val popBackStack: Boolean,
        val resourcesItem: ResourceDomainModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_resourcesCategoryFragment_self

        /**
         * A new Bundle is built from the stored fields on every call, so callers never share one
         * instance.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("component", this.eventSettings as Serializable)
            result.putBoolean("pop_back_stack", this.popBackStack)
            result.putSerializable("resource", this.resourcesItem as Serializable)
            return result
        }
    }

    companion object {
        /**
         * Only wraps the values; no Bundle exists until getArguments runs.
         */
        fun actionResourcesCategoryFragmentSelf(
            eventSettings: ComponentDomainModel,
            popBackStack: Boolean,
            resourcesItem: ResourceDomainModel
        ): NavDirections = ActionResourcesCategoryFragmentSelf(eventSettings, popBackStack, resourcesItem)
    }
}

/*
 * Builds the navigation from the venue categories screen to the venues map. actionToVenuesMap
 * fills in defaults and returns an action whose id targets the map destination and whose bundle
 * uses the keys VenuesMapFragmentArgs reads: "event", "itemId", "takeFilterIfExists", "deepLink"
 * and "venueId".
 */
package com.quaderel.app.ui.event.venues

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import java.io.Serializable
import pl.letsmanageit.events.R

/**
 * The private constructor means the class is used only through its companion's factory.
 */
class VenuesCategoriesFragmentDirections private constructor() {
    private data class ActionToVenuesMap(
        val event: ComponentDomainModel,
        val itemId: Int,
        val takeFilterIfExists: Boolean,
        val deepLink: String?,
        val venueId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_venuesCategoriesFragment_to_venuesMapFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("event", this.event as Serializable)
            result.putInt("itemId", this.itemId)
            result.putBoolean("takeFilterIfExists", this.takeFilterIfExists)
            result.putString("deepLink", this.deepLink)
            result.putInt("venueId", this.venueId)
            return result
        }
    }

    companion object {
        /**
         * These defaults match what VenuesMapFragmentArgs falls back to when a key is absent:
         * takeFilterIfExists is true and venueId is -1.
         */
        fun actionToVenuesMap(
            event: ComponentDomainModel,
            itemId: Int,
            takeFilterIfExists: Boolean = true,
            deepLink: String? = null,
            venueId: Int = -1
        ): NavDirections = ActionToVenuesMap(event, itemId, takeFilterIfExists, deepLink, venueId)
    }
}

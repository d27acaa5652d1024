/*
 * Builds the navigation action from the venues map to the venue details popup. Its arguments come
 * from VenueDetailsDialogFragmentArgs.toBundle, so the keys match exactly what that class's
 * fromBundle reads.
 */
package com.quaderel.app.ui.event.venues.map

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import pl.letsmanageit.events.R

/** Directions to the venue details popup over the venues map. */
object VenueDetailsFactory {
    private data class ActionVenuesMapFragmentToVenueDetailsDialogFragment(
        val eventId: Int,
        val venue: VenueDomainModel,
        val eventColors: EventColorsDomainModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_venuesMapFragment_to_venueDetailsDialogFragment

        override fun getArguments(): Bundle = VenueDetailsDialogFragmentArgs(eventId, venue, eventColors).toBundle()
    }

    /**
     * Each call returns a new value object, and equal inputs give equal actions.
     */
    fun create(eventId: Int, venue: VenueDomainModel, eventColors: EventColorsDomainModel): NavDirections =
        ActionVenuesMapFragmentToVenueDetailsDialogFragment(eventId, venue, eventColors)
}

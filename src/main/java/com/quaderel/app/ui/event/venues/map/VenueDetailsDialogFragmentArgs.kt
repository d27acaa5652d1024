/*
 * Carries the venue details popup's arguments through a Bundle: the event id as an int, and the
 * venue and event colours as Serializable, under the keys fromBundle reads back.
 */
package com.quaderel.app.ui.event.venues.map

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel

data class VenueDetailsDialogFragmentArgs(
    val eventId: Int,
    val venue: VenueDomainModel,
    val eventColors: EventColorsDomainModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("eventId", this.eventId)
        result.putSerializable("venue", this.venue)
        result.putSerializable("eventColors", this.eventColors)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VenueDetailsDialogFragmentArgs {
            // The class loader is set so that the serialized domain classes resolve with this
            // class's loader.
            bundle.classLoader = VenueDetailsDialogFragmentArgs::class.java.classLoader
            // A missing venue or missing colours fails with IllegalArgumentException, but a
            // missing event id is read by getInt as 0.
            val __venue = bundle.getSerializable("venue") as VenueDomainModel?
                ?: throw IllegalArgumentException("Required argument \"venue\" is missing and does not have an android:defaultValue")
            val __eventColors = bundle.getSerializable("eventColors") as EventColorsDomainModel?
                ?: throw IllegalArgumentException("Required argument \"eventColors\" is missing and does not have an android:defaultValue")
            return VenueDetailsDialogFragmentArgs(bundle.getInt("eventId"), __venue, __eventColors)
        }
    }
}

/*
 * Binds one venue row in the map list, with the venue name, its distance and a click callback that
 * receives the venue. setDistance can also be called on its own to update only the distance text.
 */
package com.quaderel.app.ui.event.venues.map

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pl.letsmanageit.events.R as AppR
import com.quaderel.domain.venues.model.VenueDomainModel

internal class VenueViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(
        venue: VenueDomainModel,
        onVenueClickListener: (venue: VenueDomainModel) -> Unit
    ) {
        itemView.findViewById<TextView>(AppR.id.item_venue_title_text_view)
            .apply {
                text = venue.name
            }

        setDistance(
            distanceInKilometers = venue.distanceInKilometers
        )

        itemView.apply {
            setOnClickListener {
                onVenueClickListener(venue)
            }
        }
    }


    fun setDistance(distanceInKilometers: Double?) {
        with(itemView) {
            findViewById<TextView>(AppR.id.item_venue_distance_text_view).apply {
                text =
                    if (distanceInKilometers != null) {
                        // One decimal place, so 2.36 gives "2.4 KM". The default locale is used,
                        // which can make the separator a comma. A null distance gives empty text,
                        // which clears any distance left over from a recycled row.
                        String.format("%.1f KM", distanceInKilometers)
                    } else {
                        ""
                    }
            }
        }
    }

}

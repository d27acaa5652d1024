/*
 * Lists venues with ListAdapter, which diffs each submitted list against the current one off the
 * main thread and updates only the rows that changed. indexOf finds a venue's row by its id in the
 * current list.
 */
package com.quaderel.app.ui.event.venues.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.domain.venues.model.VenueDomainModel
import pl.letsmanageit.events.R

/** The venues row under the map; a tap opens the venue's details. */
internal class VenuesHorizontalAdapter(
    private val onVenueClickListener: (VenueDomainModel) -> Unit
) : ListAdapter<VenueDomainModel, VenueViewHolder>(DIFF) {

    /** Position of the venue with this id, or -1. */
    fun indexOf(venueId: Int) = currentList.indexOfFirst { it.id == venueId }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VenueViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_venue, parent, false)
    )

    override fun onBindViewHolder(holder: VenueViewHolder, position: Int) =
        holder.bind(getItem(position), onVenueClickListener)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<VenueDomainModel>() {
            // Rows are matched by venue id.
            override fun areItemsTheSame(oldItem: VenueDomainModel, newItem: VenueDomainModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: VenueDomainModel, newItem: VenueDomainModel) =
                oldItem == newItem && oldItem.distanceInKilometers == newItem.distanceInKilometers
        }
    }
}

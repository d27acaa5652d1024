/*
 * Shows map locations as simple one-line rows, each with the location's name. Each row reports its
 * location through the click callback.
 */
package com.quaderel.app.ui.event.interactivemap.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel

/** Map locations (stands) by name; a tap reports the location. */
class InteractiveMapLocationsAdapter(
    private val onLocationClickListener: (InteractiveMapLocationDomainModel) -> Unit
) : RecyclerView.Adapter<InteractiveMapLocationsAdapter.LocationViewHolder>() {

    private var locations: List<InteractiveMapLocationDomainModel> = emptyList()

    fun setItems(items: List<InteractiveMapLocationDomainModel>) {
        // Holds the list passed in as it is, and every row is rebound.
        locations = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LocationViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    )

    override fun getItemCount() = locations.size

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val location = locations[position]
        (holder.itemView.findViewById<View>(android.R.id.text1) as TextView).text = location.name
        // The listener is set again on every bind, so a recycled row reports its current location.
        holder.itemView.setOnClickListener { onLocationClickListener(location) }
    }

    class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

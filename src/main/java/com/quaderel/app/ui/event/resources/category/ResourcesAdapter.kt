/*
 * Shows one category's resources as a list of titles. updateResources replaces the whole list,
 * sorted by order, and redraws every row. Each bound row sends its resource to the click callback.
 */
package com.quaderel.app.ui.event.resources.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.resources.ResourceDomainModel
import pl.letsmanageit.events.R

/** The resources of one category, in their order; a tap opens the resource. */
class ResourcesAdapter(
    private val onResourceClick: (ResourceDomainModel) -> Unit
) : RecyclerView.Adapter<ResourcesAdapter.ResourceViewHolder>() {

    private var resources: List<ResourceDomainModel> = emptyList()

    fun updateResources(resources: List<ResourceDomainModel>) {
        // sortedBy returns a new list and is stable, so resources with equal order keep their
        // given sequence. For example, orders 2, 1, 2 become 1, 2, 2 with the two 2s in their
        // original order. The caller's list is not changed.
        this.resources = resources.sortedBy { it.order }
        // Without item identities, the whole list is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = resources.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder =
        ResourceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_resource, parent, false))

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        val resource = resources[position]
        holder.itemView.findViewById<TextView>(R.id.item_resource_title_text_view).text = resource.title
        // Set on every bind, so a recycled row reports the resource it currently shows.
        holder.itemView.setOnClickListener { onResourceClick(resource) }
    }

    class ResourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

/*
 * Lists the exhibitors of one map stand as rows that can be tapped. setItems flattens the shared
 * list items into plain exhibitors, and each row is bound through the shared exhibitor view
 * holder.
 */
package com.quaderel.app.ui.event.interactivemap

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.exhibitors.recycler.ExhibitorViewHolder
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorListItem
import pl.letsmanageit.events.R

/** The exhibitors of the tapped stand ([locationId]) in the map's bottom sheet. */
class InteractiveMapExhibitorsRecyclerAdapter(
    private val onExhibitorClickListener: (ExhibitorDomainModel) -> Unit
) : RecyclerView.Adapter<ExhibitorViewHolder>() {

    /**
     * -1 until the screen sets it; the adapter itself never reads it.
     */
    var locationId: Int = -1
    private var exhibitors: List<ExhibitorDomainModel> = emptyList()

    fun setItems(items: List<ExhibitorListItem>) {
        // Section titles are dropped, and plain and VIP entries become the same kind of row. For
        // example, [SectionTitle, Exhibitor A, VipExhibitor B] becomes [A, B].
        exhibitors = items.mapNotNull {
            when (it) {
                is ExhibitorListItem.Exhibitor -> it.exhibitor
                is ExhibitorListItem.VipExhibitor -> it.exhibitor
                is ExhibitorListItem.SectionTitle -> null
            }
        }
        // Every row is rebound; no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ExhibitorViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_exhibitor, parent, false)
    )

    override fun getItemCount() = exhibitors.size

    override fun onBindViewHolder(holder: ExhibitorViewHolder, position: Int) =
        holder.bind(exhibitors[position], null, false, onExhibitorClickListener)
}

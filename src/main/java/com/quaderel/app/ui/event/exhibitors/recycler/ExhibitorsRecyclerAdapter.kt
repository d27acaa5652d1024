/*
 * Shows a flat list of exhibitor list items as three row kinds: section titles, sponsor rows and
 * plain exhibitor rows. getItemViewType picks the kind from the item's subtype, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder binds by the same subtype, so
 * these three methods must stay in step when a kind is added. The list is replaced as a whole
 * through setExhibitors, and the listener and event colors given at construction are handed to
 * each exhibitor holder's bind.
 */
package com.quaderel.app.ui.event.exhibitors.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorListItem
import pl.letsmanageit.events.R

/**
 * Exhibitor rows under their section titles; VIP exhibitors get the sponsor row when
 * [shouldTranslateSponsored] is set, the plain row otherwise.
 */
class ExhibitorsRecyclerAdapter(
    private val eventColors: EventColorsDomainModel?,
    private val shouldTranslateSponsored: Boolean,
    private val exhibitorListener: (ExhibitorDomainModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until setExhibitors is called, so the list shows no rows before then.
     */
    private var items: List<ExhibitorListItem> = emptyList()

    fun setExhibitors(exhibitors: List<ExhibitorListItem>) {
        items = exhibitors
        // The whole list is redrawn on every call with no diffing, so even one changed exhibitor
        // rebinds every row.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * A VIP exhibitor maps to TYPE_EXHIBITOR when shouldTranslateSponsored is false, so it is
     * drawn with the plain layout and reaches onBindViewHolder with an ExhibitorViewHolder.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is ExhibitorListItem.SectionTitle -> TYPE_SECTION
        is ExhibitorListItem.VipExhibitor -> if (shouldTranslateSponsored) TYPE_VIP else TYPE_EXHIBITOR
        is ExhibitorListItem.Exhibitor -> TYPE_EXHIBITOR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than the section or VIP type falls through to the plain exhibitor layout.
        return when (viewType) {
            TYPE_SECTION -> SectionViewHolder(inflater.inflate(R.layout.item_exhibitors_section, parent, false))
            TYPE_VIP -> ExhibitorVipViewHolder(inflater.inflate(R.layout.item_exhibitor_vip, parent, false))
            else -> ExhibitorViewHolder(inflater.inflate(R.layout.item_exhibitor, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class for a VipExhibitor depends on the view type chosen in getItemViewType,
        // so both holder kinds are matched for it.
        when (val item = items[position]) {
            is ExhibitorListItem.SectionTitle -> (holder as SectionViewHolder).title.text = item.title
            is ExhibitorListItem.VipExhibitor -> when (holder) {
                is ExhibitorVipViewHolder -> holder.bind(item.exhibitor, eventColors, true, exhibitorListener)
                is ExhibitorViewHolder -> holder.bind(item.exhibitor, eventColors, true, exhibitorListener)
            }
            is ExhibitorListItem.Exhibitor -> (holder as ExhibitorViewHolder).bind(item.exhibitor, eventColors, true, exhibitorListener)
        }
    }

    /**
     * Holds only the title TextView, looked up once when the row is created.
     */
    private class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.item_exhibitors_section_title_text_view)
    }

    private companion object {
        const val TYPE_SECTION = 0
        const val TYPE_VIP = 1
        const val TYPE_EXHIBITOR = 2
    }
}

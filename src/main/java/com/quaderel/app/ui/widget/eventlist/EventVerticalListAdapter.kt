package com.quaderel.app.ui.widget.eventlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventDomainModel
import pl.letsmanageit.events.R

/**
 * A fixed vertical list of section titles and event cards (e.g. the user's ongoing, upcoming and
 * past events); a tap on a card goes to onClickListener.
 */
class EventVerticalListAdapter(
    private val items: List<EventVerticalListItem>,
    private val onClickListener: (EventDomainModel, View, String) -> Unit
) : RecyclerView.Adapter<VerticalEventViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalEventViewHolder =
        VerticalEventViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_see_all_events, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VerticalEventViewHolder, position: Int) {
        holder.bindEventListItem(items[position], onClickListener)
    }
}

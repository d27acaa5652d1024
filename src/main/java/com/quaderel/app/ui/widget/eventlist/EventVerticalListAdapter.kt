/*
 * Shows a fixed list of section titles and event cards. Every row inflates the same layout into
 * the same holder type, and the holder's bindEventListItem gets each item together with the click
 * listener.
 */
package com.quaderel.app.ui.widget.eventlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventDomainModel
import pl.letsmanageit.events.R

/**
 * A fixed vertical list of event cards under section titles (e.g. the user's ongoing, upcoming
 * and past events).
 */
class EventVerticalListAdapter(
    private val items: List<EventVerticalListItem>,
    private val onClickListener: (EventDomainModel, View, String) -> Unit
) : RecyclerView.Adapter<VerticalEventViewHolder>() {

    /**
     * No view types are declared, so title rows and event rows share one holder type and are
     * recycled into each other.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalEventViewHolder =
        VerticalEventViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_see_all_events, parent, false)
        )

    /**
     * The holder handles both kinds of item, so any new subclass of EventVerticalListItem also has
     * to be handled in bindEventListItem.
     */
    override fun onBindViewHolder(holder: VerticalEventViewHolder, position: Int) {
        holder.bindEventListItem(items[position], onClickListener)
    }
}

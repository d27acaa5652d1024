/*
 * Shows event search results from a paged list in a RecyclerView. PagedListAdapter diffs arriving
 * pages with EVENTS_COMPARATOR, inflates each row from item_event_search and binds the event with
 * the click callback. Every item must be a SearchResult.EventResult, because the comparator and
 * both bind methods cast to it.
 */
package com.quaderel.app.ui.global.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.app.ui.global.search.viewholder.EventSearchViewHolder
import com.quaderel.domain.event.model.EventDomainModel
import pl.letsmanageit.events.R

class PaginatedEventsSearchAdapter(
    private val _onEventClickListener: (EventDomainModel) -> Unit
) : PagedListAdapter<SearchResult, EventSearchViewHolder>(EVENTS_COMPARATOR) {
    
    companion object {
        /**
         * Rows match when event ids are equal, and a matched row is rebound only when the name
         * differs, so a change to any other event field under the same name leaves the old row
         * shown.
         */
        val EVENTS_COMPARATOR = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                return (oldItem as SearchResult.EventResult).event.id == (newItem as SearchResult.EventResult).event.id
            }
            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                return (oldItem as SearchResult.EventResult).event.name == (newItem as SearchResult.EventResult).event.name
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventSearchViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_event_search, parent, false)

        return EventSearchViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: EventSearchViewHolder, position: Int) {
        holder.bind((getItem(position) as SearchResult.EventResult).event, _onEventClickListener)
    }
    
    override fun onBindViewHolder(
        holder: EventSearchViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads do not narrow the update: the whole event is rebound either way, and an empty
        // list goes to the two-argument overload.
        if (payloads.isNotEmpty()) {
            holder.bind((getItem(position) as SearchResult.EventResult).event, _onEventClickListener)
        } else {
            // Full bind
            onBindViewHolder(holder, position)
        }
    }
}

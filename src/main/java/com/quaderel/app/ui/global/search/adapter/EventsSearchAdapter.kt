/*
 * Lists event search results in a RecyclerView, and ListAdapter diffs each submitted list on a
 * background thread. Every row is inflated from the event search layout and bound to its event
 * together with the click callback. Each item is cast to the event result subtype on diffing and
 * on binding, so any other SearchResult in a submitted list throws ClassCastException.
 */
package com.quaderel.app.ui.global.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.app.ui.global.search.viewholder.EventSearchViewHolder
import com.quaderel.domain.event.model.EventDomainModel
import pl.letsmanageit.events.R

class EventsSearchAdapter(
    private val _onEventClickListener: (EventDomainModel) -> Unit
) : ListAdapter<SearchResult, EventSearchViewHolder>(EVENTS_COMPARATOR) {

    companion object {
        /**
         * Rows are the same item when event ids match, and their contents count as unchanged when
         * names match, so an event that changes only in other fields is not rebound.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventSearchViewHolder =
        createEventViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: EventSearchViewHolder, position: Int) =
        bindItem(holder, position)

    override fun onBindViewHolder(
        holder: EventSearchViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = bindItemWithPayloads(holder, position, payloads)

    /**
     * viewType is ignored, since every row uses the same layout.
     */
    private fun createEventViewHolder(parent: ViewGroup, viewType: Int): EventSearchViewHolder =
        EventSearchViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_event_search, parent, false)
        )

    private fun bindItem(holder: EventSearchViewHolder, position: Int) {
        (getItem(position) as SearchResult.EventResult).event
            .also { holder.bind(it, _onEventClickListener) }
    }

    private fun bindItemWithPayloads(
        holder: EventSearchViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are never read; with or without them the holder gets a full bind of the current
        // event.
        if (payloads.isNotEmpty())
            (getItem(position) as SearchResult.EventResult).event
                .also { holder.bind(it, _onEventClickListener) }
        else
            bindItem(holder, position)
    }
}

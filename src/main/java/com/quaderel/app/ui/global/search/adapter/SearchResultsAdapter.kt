/*
 * Lists the result kinds that have no adapter of their own, in a ListAdapter. Every row is
 * inflated from one layout and bound by SearchResultViewHolder with the shared click callback.
 * submitList diffs each new list against the old one using RESULTS_COMPARATOR.
 */
package com.quaderel.app.ui.global.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.app.ui.global.search.viewholder.SearchResultViewHolder
import pl.letsmanageit.events.R

/**
 * Lists the results that have no adapter of their own (exhibitors, sessions, audio-visuals,
 * venues, resources, map locations, tickets, check-in users, partners) as title rows.
 */
class SearchResultsAdapter(
    private val _onResultClickListener: (SearchResult) -> Unit
) : ListAdapter<SearchResult, SearchResultViewHolder>(RESULTS_COMPARATOR) {

    companion object {
        val RESULTS_COMPARATOR = object : DiffUtil.ItemCallback<SearchResult>() {
            // Both checks use equals. An item whose fields change counts as a different item, so
            // it is removed and inserted rather than updated in place.
            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder =
        SearchResultViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)
        )

    /**
     * Every row gets the same callback, and viewType is ignored because there is only one row
     * layout.
     */
    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) =
        holder.bind(getItem(position), _onResultClickListener)
}

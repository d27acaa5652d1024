package com.quaderel.app.common.pagination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.paginate.recycler.LoadingListItemCreator
import pl.letsmanageit.events.R

/**
 * The row a paginated list shows at its end while the next page loads: a progress spinner.
 */
open class PaginationLoadingItemCreator : LoadingListItemCreator {

    private class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LoadingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_pagination_loading, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The spinner has nothing to bind.
    }
}

/*
 * Shows check-in user search results page by page, with PagedListAdapter loading items as the list
 * scrolls and diffing pages as they arrive. Each row is inflated from the user-with-checkbox
 * layout and bound to its user together with the click callback. Items are cast to the check-in
 * user subtype, so an unloaded placeholder, which getItem returns as null, or any other
 * SearchResult fails the cast when that row is bound.
 */
package com.quaderel.app.ui.global.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.app.ui.global.search.viewholder.CheckInUserSearchViewHolder
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

class PaginatedCheckInUsersAdapter(
    private val _onUserClickListener: (UserDomainModel) -> Unit
) : PagedListAdapter<SearchResult, CheckInUserSearchViewHolder>(PERSONS_COMPARATOR) {

    companion object {
        /**
         * Identity comes from the user id alone, so a user whose other fields change keeps its row
         * and is rebound in place rather than removed and inserted.
         */
        val PERSONS_COMPARATOR = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                return (oldItem as SearchResult.CheckInUserResult).user.id == (newItem as SearchResult.CheckInUserResult).user.id
            }

            override fun areContentsTheSame(
                oldItem: SearchResult,
                newItem: SearchResult
            ): Boolean {
                // Content equality relies on the user model's equals.
                return (oldItem as SearchResult.CheckInUserResult).user == (newItem as SearchResult.CheckInUserResult).user
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInUserSearchViewHolder =
        createCheckInUserViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: CheckInUserSearchViewHolder, position: Int) =
        bindItem(holder, position)

    override fun onBindViewHolder(
        holder: CheckInUserSearchViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = bindItemWithPayloads(holder, position, payloads)

    /**
     * viewType is ignored, since every row uses the same checkbox layout.
     */
    private fun createCheckInUserViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CheckInUserSearchViewHolder =
        CheckInUserSearchViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_user_with_checkbox, parent, false)
        )

    private fun bindItem(holder: CheckInUserSearchViewHolder, position: Int) {
        (getItem(position) as SearchResult.CheckInUserResult).user
            .also { holder.bind(it, _onUserClickListener) }
    }

    private fun bindItemWithPayloads(
        holder: CheckInUserSearchViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payload contents are not inspected, so a partial update still rebinds the whole user and
        // click listener.
        if (payloads.isNotEmpty())
            (getItem(position) as SearchResult.CheckInUserResult).user
                .also { holder.bind(it, _onUserClickListener) }
        else
            bindItem(holder, position)
    }
}

/*
 * Binds a paged list of users in a RecyclerView row. PagedListAdapter compares each new list with
 * USERS_DIFF_CALLBACK and rebinds changed rows, and onBindViewHolder hands each loaded user and
 * the tap listener to UserHorizontalViewHolder.
 */
package com.quaderel.app.ui.widget.userlist.horizontal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

/**
 * A paged row of users (avatar and name); a tap reports the user.
 */
class UserHorizontalListAdapter(
    private val listener: (UserDomainModel) -> Unit
) : PagedListAdapter<UserDomainModel, UserHorizontalViewHolder>(USERS_DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHorizontalViewHolder =
        UserHorizontalViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_user_horizontal, parent, false)
        )

    /** A placeholder (not yet loaded) row stays empty. */
    override fun onBindViewHolder(holder: UserHorizontalViewHolder, position: Int) {
        getItem(position)?.let { user -> holder.bind(user, listener) }
    }

    companion object {
        val USERS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserDomainModel>() {
            // Rows with the same id are treated as the same user, so they can move or update in
            // place.
            override fun areItemsTheSame(oldItem: UserDomainModel, newItem: UserDomainModel): Boolean =
                oldItem.id == newItem.id

            // Uses UserDomainModel's equals; any difference rebinds the row.
            override fun areContentsTheSame(oldItem: UserDomainModel, newItem: UserDomainModel): Boolean =
                oldItem == newItem
        }
    }
}

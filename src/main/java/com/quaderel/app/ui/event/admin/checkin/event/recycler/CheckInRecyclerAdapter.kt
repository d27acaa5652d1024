/*
 * Feeds a RecyclerView with check-in list items, showing each in a UserWithCheckboxViewHolder
 * inflated from one row layout. Submitted lists are diffed by the companion callback, which
 * matches rows by user id and compares user contents, check-in state and the section flag. When
 * contents differ, the callback's change payload comes from UIMapper. Icon clicks go to the
 * constructor listener with the user and the requested check-in state. The adapter keeps no
 * check-in state of its own.
 */
package com.quaderel.app.ui.event.admin.checkin.event.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.admin.checkin.model.CheckInUserListItem
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

/**
 * The same listener instance is handed to every holder on each bind.
 */
class CheckInRecyclerAdapter(
    private val _onCheckedChangeListener: (user: UserDomainModel, checked: Boolean) -> Unit
) : ListAdapter<CheckInUserListItem, UserWithCheckboxViewHolder>(CHECK_IN_USERS_DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserWithCheckboxViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_with_checkbox, parent, false)
        return UserWithCheckboxViewHolder(view)
    }

    override fun onBindViewHolder(holder: UserWithCheckboxViewHolder, position: Int) {
        // A null item is skipped, so the row keeps whatever it last showed.
        getItem(position)?.let { holder.bind(it, _onCheckedChangeListener) }
    }

    override fun onBindViewHolder(holder: UserWithCheckboxViewHolder, position: Int, payloads: MutableList<Any>) {
        // A full bind always runs first, so payload updates are applied on top of a freshly bound
        // row.
        onBindViewHolder(holder, position)
        // Each payload carries the list of changes produced by the diff callback, applied in order
        @Suppress("UNCHECKED_CAST")
        if (payloads.isNotEmpty()) payloads.forEach { holder.update(it as List<UserCheckInUpdatePayload>) }
        else onBindViewHolder(holder, position)
    }

    companion object {
        val CHECK_IN_USERS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<CheckInUserListItem>() {
            // Rows are matched by user id alone, so a refreshed user with the same id is treated
            // as a change, not a removal plus an insertion.
            override fun areItemsTheSame(oldItem: CheckInUserListItem, newItem: CheckInUserListItem): Boolean =
                oldItem.user.id == newItem.user.id

            // For example, if only isCheckInDone flips from false to true, this returns false and
            // getChangePayload is asked for a payload.
            override fun areContentsTheSame(oldItem: CheckInUserListItem, newItem: CheckInUserListItem): Boolean =
                oldItem.user.areContentsTheSame(newItem.user) &&
                        oldItem.user.isCheckInDone() == newItem.user.isCheckInDone() &&
                        oldItem.hasSection == newItem.hasSection

            // Each value returned here arrives as one element of the payloads list in
            // onBindViewHolder, which casts it to a list of UserCheckInUpdatePayload.
            override fun getChangePayload(oldItem: CheckInUserListItem, newItem: CheckInUserListItem) =
                UIMapper.getUserCheckInUpdatePayload(oldItem, newItem)
        }
    }
}

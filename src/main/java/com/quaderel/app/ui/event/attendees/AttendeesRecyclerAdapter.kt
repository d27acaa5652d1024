/*
 * Shows a list of PersonListItem rows in a RecyclerView, each inflated from item_person and bound
 * by PersonViewHolder together with the click callback given to the constructor. New lists go
 * through ListAdapter, which compares them with ATTENDEES_DIFF_CALLBACK. Rows are matched by
 * person id, and a matched row is redrawn only when its selection flag or one of the person fields
 * it shows has changed.
 */
package com.quaderel.app.ui.event.attendees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.common.adapters.person.PersonViewHolder
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.PersonListItem
import pl.letsmanageit.events.R

class AttendeesRecyclerAdapter(
    private val _onClickListener: (IPerson) -> Unit
) : ListAdapter<PersonListItem, PersonViewHolder>(ATTENDEES_DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val layout = R.layout.item_person
        // Passing parent with attachToRoot false lets the row's layout params come from the
        // RecyclerView, which attaches the view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            layout, parent, false
        )
        return PersonViewHolder(itemView)
    }

    // Payloads are ignored; the item is always fully rebound.
    override fun onBindViewHolder(holder: PersonViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, _onClickListener) }
    }

    companion object {
        val ATTENDEES_DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<PersonListItem>() {
                override fun areItemsTheSame(
                    oldItem: PersonListItem,
                    newItem: PersonListItem
                ): Boolean {
                    // When both items have a null person, both ids are null, so the items count as
                    // the same row.
                    return oldItem.person?.id == newItem.person?.id
                }

                override fun areContentsTheSame(
                    oldItem: PersonListItem,
                    newItem: PersonListItem
                ): Boolean {
                    // A difference in any of these fields makes DiffUtil report a change, and the
                    // whole row is then rebound through onBindViewHolder.
                    return oldItem.isSelected == newItem.isSelected
                            && oldItem.person?.firstName == newItem.person?.firstName
                            && oldItem.person?.lastName == newItem.person?.lastName
                            && oldItem.person?.email == newItem.person?.email
                            && oldItem.person?.phoneNumber == newItem.person?.phoneNumber
                            && oldItem.person?.company == newItem.person?.company
                            && oldItem.person?.picture == newItem.person?.picture
                }
            }
    }
}

/*
 * Binds people to rows of a paged list. The PagedListAdapter base diffs each new page list using
 * PERSON_DIFF_CALLBACK, and each bound row gets its item and the click callback through
 * PersonViewHolder.bind.
 */
package com.quaderel.app.common.adapters.person

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.PersonListItem
import pl.letsmanageit.events.R

/**
 * A paged list of people (friends, people to write to); a tap on a row reports its person.
 */
class PersonPagedRecyclerAdapter(
    private val _onClickListener: (IPerson) -> Unit
) : PagedListAdapter<PersonListItem, PersonViewHolder>(PERSON_DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder =
        PersonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false))

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        // getItem can return null for a row whose page is not loaded yet when placeholders are on,
        // so bind receives a nullable item.
        holder.bind(getItem(position), _onClickListener)
    }

    companion object {
        val PERSON_DIFF_CALLBACK = object : DiffUtil.ItemCallback<PersonListItem>() {
            // Rows match by their person's id, so two items with no person, both ids null, also
            // count as the same row.
            override fun areItemsTheSame(oldItem: PersonListItem, newItem: PersonListItem): Boolean =
                oldItem.person?.id == newItem.person?.id

            override fun areContentsTheSame(oldItem: PersonListItem, newItem: PersonListItem): Boolean =
                oldItem == newItem
        }
    }
}

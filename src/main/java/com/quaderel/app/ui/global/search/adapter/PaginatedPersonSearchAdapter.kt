/*
 * Shows person search results from a paged list in a RecyclerView. Rows are diffed by
 * PERSONS_COMPARATOR, inflated from the shared item_person layout with its section title hidden,
 * and bound to the person with the click callback. Every item must be a SearchResult.PersonResult,
 * because the comparator and both bind methods cast to it.
 */
package com.quaderel.app.ui.global.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.extension.gone
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.app.ui.global.search.viewholder.PersonSearchViewHolder
import com.quaderel.domain.common.IPerson
import pl.letsmanageit.events.R
import pl.letsmanageit.events.R as AppR

class PaginatedPersonSearchAdapter(
    private val _onPersonClickListener: (IPerson) -> Unit
) : PagedListAdapter<SearchResult, PersonSearchViewHolder>(PERSONS_COMPARATOR) {

    
    companion object {
        val PERSONS_COMPARATOR = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // Identity is the person id, so a person whose details change under the same id
                // keeps its row and is rebound in place rather than removed and reinserted.
                return (oldItem as SearchResult.PersonResult).person.id == (newItem as SearchResult.PersonResult).person.id
            }

            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                val oldPerson = (oldItem as SearchResult.PersonResult).person
                val newPerson = (newItem as SearchResult.PersonResult).person
                
                // Contents match only when name, surname, email and phone are all equal; a change
                // in any one of them marks the row for rebinding, while changes to other person
                // fields do not.
                return oldPerson.name == newPerson.name &&
                       oldPerson.surname == newPerson.surname &&
                       oldPerson.email == newPerson.email &&
                       oldPerson.phone == newPerson.phone
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonSearchViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_person, parent, false)

        // Search results are not grouped, so the section title is hidden
        view.findViewById<TextView>(AppR.id.item_person_section_title_text_view).gone()

        return PersonSearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: PersonSearchViewHolder, position: Int) {
        holder.bind((getItem(position) as SearchResult.PersonResult).person, _onPersonClickListener)
    }

    override fun onBindViewHolder(
        holder: PersonSearchViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads do not narrow the update: the whole person is rebound either way, and an empty
        // list goes to the two-argument overload.
        if (payloads.isNotEmpty()) {
            holder.bind((getItem(position) as SearchResult.PersonResult).person, _onPersonClickListener)
        } else {
            // Full bind
            onBindViewHolder(holder, position)
        }
    }
}

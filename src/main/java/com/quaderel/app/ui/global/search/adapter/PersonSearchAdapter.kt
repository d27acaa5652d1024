/*
 * Shows person search results in a RecyclerView through a ListAdapter that diffs the list by
 * person id and by a few visible fields. onCreateViewHolder inflates the person row and hides its
 * section title. Both bind paths pass the row's person and the click listener given at
 * construction to PersonSearchViewHolder. Every item must be a SearchResult.PersonResult, because
 * the comparator and the binders cast to it.
 */
package com.quaderel.app.ui.global.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.quaderel.app.extension.gone
import com.quaderel.app.ui.global.search.SearchResult
import com.quaderel.app.ui.global.search.viewholder.PersonSearchViewHolder
import com.quaderel.domain.common.IPerson
import pl.letsmanageit.events.R

class PersonSearchAdapter(
    private val _onPersonClickListener: (person: IPerson) -> Unit
) : ListAdapter<SearchResult, PersonSearchViewHolder>(PERSONS_COMPARATOR) {

    companion object {
        /**
         * Rows count as the same item when the ids match. They count as having the same contents
         * only when name, surname, company and email all match, so a change in any other field
         * does not rebind the row.
         */
        val PERSONS_COMPARATOR = object : DiffUtil.ItemCallback<SearchResult>() {

            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // A SearchResult that is not a PersonResult makes this cast throw a
                // ClassCastException while the list is diffed.
                return (oldItem as SearchResult.PersonResult).person.id == (newItem as SearchResult.PersonResult).person.id
            }

            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                val oldPerson = (oldItem as SearchResult.PersonResult).person
                val newPerson = (newItem as SearchResult.PersonResult).person
                // For example, the same id with a changed email passes the identity check but
                // fails here, so that row is rebound in place rather than removed and added again.
                return oldPerson.name == newPerson.name &&
                        oldPerson.surname == newPerson.surname &&
                        oldPerson.company == newPerson.company &&
                        oldPerson.email == newPerson.email
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonSearchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_person, parent, false
        )
        // The section title view in the shared item layout is hidden once for each view holder
        // created here, so search rows never show a section header.
        view.findViewById<TextView>(R.id.item_person_section_title_text_view).also {
            it.gone()
        }
        return PersonSearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: PersonSearchViewHolder, position: Int) {
        holder.bind(
            person = (getItem(position)as SearchResult.PersonResult).person,
            onPersonClickListener = _onPersonClickListener
        )
    }

    /**
     * A partial-bind request with payloads still rebinds the whole row from the current item; the
     * payload contents are not read.
     */
    override fun onBindViewHolder(holder: PersonSearchViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            holder.bind(
                person = (getItem(position)as SearchResult.PersonResult).person,
                onPersonClickListener = _onPersonClickListener
            )
        } else {
            // With no payloads, this falls through to the full two-argument bind.
            onBindViewHolder(holder, position)
        }
    }

}

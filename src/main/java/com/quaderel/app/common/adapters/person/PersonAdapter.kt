package com.quaderel.app.common.adapters.person

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.PersonListItem
import pl.letsmanageit.events.R

/**
 * A list of people (e.g. a partner's contact persons, a session's speakers); a tap on a row
 * reports its person. Some screens know it as PersonRecyclerAdapter.
 */
class PersonAdapter(
    private var persons: List<PersonListItem>,
    private val onClickListener: (IPerson) -> Unit
) : RecyclerView.Adapter<PersonViewHolder>() {

    /** Replaces the rows; the caller tells the list to redraw. */
    fun setItems(persons: List<PersonListItem>) {
        this.persons = persons
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder =
        PersonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false))

    override fun getItemCount(): Int = persons.size

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        holder.bind(persons[position], onClickListener)
    }
}

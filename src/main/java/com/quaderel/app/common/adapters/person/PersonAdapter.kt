package com.quaderel.app.common.adapters.person

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.PersonListItem
import pl.letsmanageit.events.R

/**
 * A fixed list of people (e.g. a partner's contact persons); a tap on a row reports its person.
 */
class PersonAdapter(
    private val persons: List<PersonListItem>,
    private val onClickListener: (IPerson) -> Unit
) : RecyclerView.Adapter<PersonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder =
        PersonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false))

    override fun getItemCount(): Int = persons.size

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        holder.bind(persons[position], onClickListener)
    }
}

package com.quaderel.app.ui.global.search.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.common.IPerson
import pl.letsmanageit.events.R

/**
 * A person found by the search, with position and company; a click reports the person.
 */
class PersonSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(person: IPerson, onPersonClickListener: (IPerson) -> Unit) {
        itemView.findViewById<PersonView>(R.id.item_person_avatar_layout).setPerson(person, showDetails = true)
        itemView.setOnClickListener { onPersonClickListener(person) }
    }
}

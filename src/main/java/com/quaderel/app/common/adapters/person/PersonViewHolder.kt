/*
 * Binds one person row of a RecyclerView list: an optional section header, then the avatar view
 * with the person and a click callback. The header text is either the shared VIP title or the
 * first letter of the name. When the item or its person is null, nothing is bound.
 */
package com.quaderel.app.common.adapters.person

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R as ViewIds
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.user.PersonListItem
import pl.letsmanageit.events.R

class PersonViewHolder(
    viewHolder: View
) : RecyclerView.ViewHolder(viewHolder) {

    /**
     * Returns null when the item or its person is null, leaving the row's views as they were;
     * otherwise it returns Unit after updating the header and the avatar.
     */
    fun bind(
        item: PersonListItem?,
        listener: ((person: IPerson) -> Unit)
    ): Unit? = item?.let { listItem ->
        listItem.person?.let { person ->

            if (listItem.isSectionStart) {
                itemView.findViewById<TextView>(ViewIds.id.item_person_section_title_text_view).show()
                // All VIP rows share one translated title, while other rows use the uppercased
                // first letter of the name, so "anna" gives "A".
                itemView.findViewById<TextView>(ViewIds.id.item_person_section_title_text_view).text =
                    if (person.isVip)
                        itemView.context.getString(R.string.exhibitors_vip_section_title)
                    else
                        person.name.firstOrNull()?.toUpperCase().toString()
            } else {
                itemView.findViewById<TextView>(ViewIds.id.item_person_section_title_text_view).hide()
            }

            // The avatar mode is chosen before setPerson runs, so the person is always drawn in
            // the mode picked for this row.
            if (person.isVip) {
                itemView.findViewById<PersonView>(ViewIds.id.item_person_avatar_layout).showVip()
            } else {
                itemView.findViewById<PersonView>(ViewIds.id.item_person_avatar_layout).showPerson()
            }

            itemView.findViewById<PersonView>(ViewIds.id.item_person_avatar_layout).setPerson(person, true)

            // The callback captures the person from this bind call, so a click reports the person
            // bound at that time.
            itemView.findViewById<PersonView>(ViewIds.id.item_person_avatar_layout).setOnViewClickListener {
                listener(person)
            }
        }
    }

}

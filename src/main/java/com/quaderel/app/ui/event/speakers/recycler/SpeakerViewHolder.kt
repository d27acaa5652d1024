/*
 * Binds a speaker to a PersonView row, putting a VIP tag in front of the speaker's tags when
 * needed and forwarding clicks with the bound speaker.
 */
package com.quaderel.app.ui.event.speakers.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R as AppR
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import pl.letsmanageit.events.R

class SpeakerViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {

    /**
     * Returns null and leaves the view untouched when model is null; otherwise returns Unit after
     * binding.
     */
    fun bind(model: SpeakerDomainModel?, listener: (SpeakerDomainModel) -> Unit): Unit? =
        model?.run {
            // Works on a copy so inserting the VIP tag never changes the model's own list; null
            // tags become an empty list.
            val tagsCopy: MutableList<ProfileTagDomainModel> =
                tags?.toMutableList() ?: mutableListOf()

            // VIP speakers get an extra tag shown first
            if (isVip) {
                val title =
                    itemView.context.getString(R.string.exhibitors_vip_section_title)
                tagsCopy.add(0, ProfileTagDomainModel(-1, title, 0, "#fec603", -1))
            }

            itemView.findViewById<PersonView>(AppR.id.item_speaker_person_view).setPerson(this)
            itemView.findViewById<PersonView>(AppR.id.item_speaker_person_view).setUserTags(tagsCopy)
            // The click lambda captures this bound model, so each row reports its own speaker.
            itemView.findViewById<PersonView>(AppR.id.item_speaker_person_view)
                .setOnViewClickListener { listener(this) }
            Unit
        }
}

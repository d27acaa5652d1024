package com.quaderel.app.ui.global.search.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.hide
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

/**
 * A user found by the check-in search, with an icon telling whether they are checked in; a click
 * reports the user.
 */
class CheckInUserSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(user: UserDomainModel, onUserClickListener: (UserDomainModel) -> Unit) {
        itemView.findViewById<TextView>(R.id.item_user_check_in_section_title_text_view).hide()
        itemView.findViewById<PersonView>(R.id.item_user_check_in_person_view).setPerson(user)
        itemView.findViewById<ImageView>(R.id.item_user_check_in_state_icon_image_view).setImageResource(
            if (user.isCheckInDone()) R.drawable.icon_accept else R.drawable.icon_add_2
        )
        itemView.setOnClickListener { onUserClickListener(user) }
    }
}

/*
 * Binds one user item, setting the first and last name text and the avatar. It also sets a click
 * listener that passes the bound user to the callback supplied by the list, and looks views up by
 * id on every bind.
 */
package com.quaderel.app.ui.widget.userlist.horizontal

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.domain.user.UserDomainModel

class UserHorizontalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        user: UserDomainModel,
        listener: (UserDomainModel) -> Unit
    ) {
        itemView.setOnClickListener(ItemClickListener(listener, user))
        itemView.findViewById<TextView>(R.id.item_user_first_name_text_view).text = user.firstName
        itemView.findViewById<TextView>(R.id.item_user_last_name_text_view).text = user.lastName
        itemView.findViewById<AvatarView>(R.id.item_user_avatar_view).setPersonAvatar(user)
    }

    /**
     * This captures the user at bind time, and each rebind replaces the listener, so a recycled
     * view reports the user it currently shows.
     */
    class ItemClickListener(
        private val listener: (UserDomainModel) -> Unit,
        private val user: UserDomainModel
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            listener.invoke(user)
        }

    }

}

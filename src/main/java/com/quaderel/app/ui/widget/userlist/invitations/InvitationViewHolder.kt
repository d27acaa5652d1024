/*
 * Binds one invitation row, choosing by the item's subtype which buttons show and which listener
 * callback each fires. Received invitations use the accept and ignore buttons and hide cancel;
 * sent invitations use only cancel and hide the other two. Both paths finish by filling the avatar
 * layout and sending its taps to onUserClick with the row's user.
 */
package com.quaderel.app.ui.widget.userlist.invitations

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import pl.letsmanageit.events.R
import com.quaderel.app.extension.hide
import com.quaderel.app.ui.global.friends.invitations.OnInvitationClickListener
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.friends.invitations.InvitationsListItem
import com.quaderel.domain.user.UserDomainModel

class InvitationViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(
        item: InvitationsListItem,
        listener: OnInvitationClickListener,
        eventColors: EventColorsDomainModel?
    ) {
        // Routes to the typed overloads; any other item subtype throws IllegalStateException.
        when (item) {
            is InvitationsListItem.SentInvitation -> bind(item, listener)
            is InvitationsListItem.ReceivedInvitation -> bind(item, listener, eventColors)
            else -> throw IllegalStateException("Unexpected item type!")
        }
    }

    fun bind(
        item: InvitationsListItem.ReceivedInvitation,
        listener: OnInvitationClickListener,
        eventColors: EventColorsDomainModel?
    ) {
        // With null colors the accept button keeps its layout styling; Color.parseColor throws
        // IllegalArgumentException for an unparseable string, so a malformed color fails the whole
        // bind.
        if (eventColors != null) {
            val primaryTextColor = Color.parseColor(eventColors.mainColor)
            val buttonTextColor = Color.parseColor(eventColors.mainTextColor)

            view.findViewById<MaterialButton>(R.id.accept_button).apply {
                backgroundTintList = ColorStateList.valueOf(primaryTextColor)
            }
            view.findViewById<MaterialButton>(R.id.accept_button).apply {
                setTextColor(buttonTextColor)
            }
        }

        view.findViewById<MaterialButton>(R.id.accept_button).setOnClickListener {
            listener.onAcceptClick(item.user)
        }

        view.findViewById<MaterialButton>(R.id.cancel_button).hide()

        // Ignore here and cancel on sent rows both call onRemoveClick with only the user, so the
        // listener cannot tell which kind of invitation was removed.
        view.findViewById<MaterialButton>(R.id.ignore_button).setOnClickListener {
            listener.onRemoveClick(item.user)
        }

        setupAvatarLayout(view, item.user, listener)
    }

    fun bind(
        item: InvitationsListItem.SentInvitation,
        listener: OnInvitationClickListener
    ) {
        view.findViewById<MaterialButton>(R.id.accept_button).hide()

        view.findViewById<MaterialButton>(R.id.cancel_button).setOnClickListener {
            listener.onRemoveClick(item.user)
        }

        view.findViewById<MaterialButton>(R.id.ignore_button).hide()

        setupAvatarLayout(view, item.user, listener)
    }

    /**
     * Called by both overloads; the click lambda captures this bind's user, so a recycled holder
     * reports the newest item.
     */
    private fun setupAvatarLayout(
        view: View,
        user: UserDomainModel,
        listener: OnInvitationClickListener
    ) {
        view.findViewById<PersonView>(R.id.avatar_layout).apply {
            setPerson(user)
            setOnViewClickListener { listener.onUserClick(user) }
        }
    }
}

/*
 * Lists friend invitations as headers, received rows and sent rows in a ListAdapter; each
 * submitted list is diffed with INVITATIONS_DIFF_CALLBACK. Headers get a holder with no fields,
 * whose text comes from the header's invitation type. Both kinds of invitation row come from the
 * same layout and are bound by InvitationViewHolder with the listener and the optional event
 * colours.
 */
package com.quaderel.app.ui.widget.userlist.invitations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.global.friends.invitations.OnInvitationClickListener
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.friends.invitations.FriendInvitationTypeDomainModel
import com.quaderel.domain.friends.invitations.InvitationsListItem
import pl.letsmanageit.events.R

/**
 * Invitations grouped under section headers: received ones (accept / ignore) and sent ones
 * (cancel).
 */
class InvitationsRecyclerAdapter(
    private val context: Context,
    private val listener: OnInvitationClickListener,
    private val eventColors: EventColorsDomainModel?
) : ListAdapter<InvitationsListItem, RecyclerView.ViewHolder>(INVITATIONS_DIFF_CALLBACK) {

    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Received and sent rows get their own view types: the holder hides the buttons that don't
     * apply and never shows them again, so a row is only reused for the same kind.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is InvitationsListItem.Header -> VIEW_TYPE_HEADER
        is InvitationsListItem.ReceivedInvitation -> VIEW_TYPE_RECEIVED
        is InvitationsListItem.SentInvitation -> VIEW_TYPE_SENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the context passed to the constructor, not the parent's, so row styling
        // follows that context.
        val inflater = LayoutInflater.from(context)
        // The received and sent types both take this else branch and get an InvitationViewHolder.
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.item_invitations_header, parent, false))
        } else {
            InvitationViewHolder(inflater.inflate(R.layout.item_invitation, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the item from the list ListAdapter currently shows.
        val item = getItem(position)
        if (item is InvitationsListItem.Header) {
            // A header of type Requested shows the received title; any other type shows the sent
            // title.
            holder.itemView.findViewById<TextView>(R.id.item_invitations_header_text_view).text =
                context.getString(
                    if (item.type is FriendInvitationTypeDomainModel.Requested) R.string.invitations_received
                    else R.string.invitations_sent
                )
        } else {
            (holder as InvitationViewHolder).bind(item, listener, eventColors)
        }
    }

    companion object {
        /**
         * The three values only need to differ from one another.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_RECEIVED = 1
        private const val VIEW_TYPE_SENT = 2

        val INVITATIONS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<InvitationsListItem>() {
            override fun areItemsTheSame(oldItem: InvitationsListItem, newItem: InvitationsListItem): Boolean =
                when {
                    // A received row and a sent row for the same user are never the same item,
                    // because both sides must be the same subtype. Two received rows match by user
                    // id, so an updated invitation from the same user stays in place.
                    oldItem is InvitationsListItem.ReceivedInvitation && newItem is InvitationsListItem.ReceivedInvitation ->
                        oldItem.user.id == newItem.user.id
                    oldItem is InvitationsListItem.SentInvitation && newItem is InvitationsListItem.SentInvitation ->
                        oldItem.user.id == newItem.user.id
                    else -> oldItem == newItem
                }

            // When the ids match but any field differs, the row is rebound.
            override fun areContentsTheSame(oldItem: InvitationsListItem, newItem: InvitationsListItem): Boolean =
                oldItem == newItem
        }
    }
}

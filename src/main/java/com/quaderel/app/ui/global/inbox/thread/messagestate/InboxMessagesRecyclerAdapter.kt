/*
 * Shows a paged inbox thread, using one layout for the current user's messages and another for
 * everyone else's. A row gets a full bind when it is first shown. Later DiffUtil payloads carry
 * lists of field updates, and each update is routed to the matching setter on the holder. User
 * taps and resend requests go back to the host through Callbacks.
 */
package com.quaderel.app.ui.global.inbox.thread.messagestate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.inbox.InboxMessageDomainModel
import com.quaderel.domain.inbox.InboxMessageListItem
import pl.letsmanageit.events.R

/**
 * currentUserId decides who owns each row; eventColors may be null and is handed only to the
 * current user's rows.
 */
class InboxMessagesRecyclerAdapter(
    private val hostCallbacks: Callbacks,
    private val currentUserId: String,
    private val eventColors: EventColorsDomainModel?
) : PagedListAdapter<InboxMessageListItem, InboxMessageViewHolder>(inboxMessageDiffCallback) {

    interface Callbacks {
        fun onUserClick(user: IPerson)

        fun onResendClick(message: InboxMessageDomainModel)
    }

    /**
     * View types come from getItemViewType, so only 0 and 1 are expected here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxMessageViewHolder =
        when (viewType) {
            0 -> {
                val parentContext = parent.context
                val parentInflater = LayoutInflater.from(parentContext)
                val inboxMessageView = parentInflater.inflate(R.layout.item_my_inbox_message, parent, false)
                MyInboxMessageViewHolder(inboxMessageView)
            }
            1 -> {
                val parentContext = parent.context
                val parentInflater = LayoutInflater.from(parentContext)
                val inboxMessageView = parentInflater.inflate(R.layout.item_someones_inbox_message, parent, false)
                SomeonesInboxMessageViewHolder(inboxMessageView)
            }
            else -> throw IllegalStateException("Unknown view type in inbox thread!")
        }

    /**
     * getItem can return null for a paged placeholder, and that null is passed to bind unchanged;
     * a holder of any other subclass is left untouched.
     */
    override fun onBindViewHolder(holder: InboxMessageViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is MyInboxMessageViewHolder -> holder.bind(item, hostCallbacks, eventColors)
            is SomeonesInboxMessageViewHolder -> holder.bind(item, hostCallbacks)
        }
    }

    override fun onBindViewHolder(
        holder: InboxMessageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Every queued payload, each a list of field updates, is applied. The entries are
        // dispatched in order instead of doing a full bind.
        if (payloads.isNotEmpty()) {
            // Payloads are applied oldest first, so a later update to the same field overwrites an
            // earlier one.
            payloads.forEach { payload ->
                (payload as List<InboxMessageUpdatePayload>).forEach { fp -> holder.dispatchUpdate(fp) }
            }
        } else {
            // With no payloads the row is new or fully rebound, so the full bind runs instead.
            onBindViewHolder(holder, position)
        }
    }

    // 0 for messages sent by the current user, 1 for everyone else's
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item, such as a placeholder, never equals the non-null currentUserId, so it gets
        // type 1.
        return if (item?.message?.user?.id != currentUserId) 1 else 0
    }

    /**
     * Message text and timestamp updates go to every holder; user and status updates reach only
     * the holder type that shows them and are ignored by the other type.
     */
    private fun InboxMessageViewHolder.dispatchUpdate(payload: InboxMessageUpdatePayload) {
        when (payload) {
            is InboxMessageUpdatePayload.MessagePayload -> setMessage(payload.message)
            is InboxMessageUpdatePayload.TimestampPayload -> setTimestamp(payload.timestamp)
            is InboxMessageUpdatePayload.UserPayload -> {
                when (this) {
                    is SomeonesInboxMessageViewHolder -> setUserAvatar(payload.user)
                }
            }
            is InboxMessageUpdatePayload.StatusPayload -> {
                when (this) {
                    is MyInboxMessageViewHolder -> setState(payload.state)
                }
            }
        }
    }
}

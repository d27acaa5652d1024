/*
 * Tells the paged inbox list how to diff rows: identity comes from the message id, content from
 * message equality, and partial changes from UIMapper payloads.
 */
package com.quaderel.app.ui.global.inbox.thread.messagestate

import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.inbox.InboxMessageListItem

val inboxMessageDiffCallback: DiffUtil.ItemCallback<InboxMessageListItem> =
    object : DiffUtil.ItemCallback<InboxMessageListItem>() {
        // Rows with the same id are the same row, so an edited message is updated in place.
        override fun areItemsTheSame(
            old: InboxMessageListItem,
            new: InboxMessageListItem
        ): Boolean =
            old.message.id == new.message.id

        override fun areContentsTheSame(
            oldItem: InboxMessageListItem,
            newItem: InboxMessageListItem
        ): Boolean =
            oldItem.message == newItem.message

        // DiffUtil asks for this only when the ids match but the messages differ; the adapter
        // expects the result to be a list of field updates.
        override fun getChangePayload(
            oldItem: InboxMessageListItem,
            newItem: InboxMessageListItem
        ): Any? =
            UIMapper.getInboxMessagePayloads(oldItem.message, newItem.message)
    }

/*
 * Binds one message from another user into a list row: bind shows or hides the date header, then
 * fills in the text, formatted timestamp and sender avatar. The callbacks passed to bind are kept
 * so that a tap on the avatar reports that sender. Unlike the current user's rows, no event colors
 * or send state are applied. Views are fetched from itemView on each access.
 */
package com.quaderel.app.ui.global.inbox.thread.messagestate

import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import pl.letsmanageit.events.R
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.domain.inbox.InboxMessageListItem
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.user.UserDomainModel

class SomeonesInboxMessageViewHolder(
    view: View
) : InboxMessageViewHolder(view) {

    private lateinit var _callbacks: InboxMessagesRecyclerAdapter.Callbacks

    /**
     * When item is null this returns null and changes nothing.
     */
    fun bind(
        item: InboxMessageListItem?,
        callbacks: InboxMessagesRecyclerAdapter.Callbacks
    ) = item?.let {
        // This is stored before setUserAvatar runs, so the avatar listener, which reads _callbacks
        // when tapped, finds it set.
        _callbacks = callbacks

        sectionTextView.apply { if (item.isSectionStart) show() else hide() }
        sectionTextView.text = formatSectionDate(item.message.timestamp)

        setMessage(item.message.text)
        setTimestamp(item.message.timestamp)
        setUserAvatar(item.message.user)
    }

    override fun setMessage(message: String) {
        messageTextView.text = message
    }

    override fun setTimestamp(timestamp: String) {
        // The 12- or 24-hour choice follows the device setting read from the view's context.
        val formattedTimestamp =
            DateUtils.reformat(timestamp, DateFormat.is24HourFormat(itemView.context))
        timestampTextView.text = formattedTimestamp
    }

    fun setUserAvatar(user: UserDomainModel) {
        userAvatarView.apply {
            setPersonAvatar(user)
            // The listener captures this user, so a rebind replaces it with the new sender.
            setOnClickListener { _callbacks.onUserClick(user) }
        }
    }

    // Views are looked up in itemView on every access
    private val sectionTextView: TextView
        get() = itemView.findViewById(R.id.someones_message_section_text_view)
    private val messageTextView: TextView
        get() = itemView.findViewById(R.id.someones_message_text_view)
    private val timestampTextView: TextView
        get() = itemView.findViewById(R.id.someones_message_timestamp_text_view)
    private val userAvatarView: AvatarView
        get() = itemView.findViewById(R.id.someones_avatar_view)
}

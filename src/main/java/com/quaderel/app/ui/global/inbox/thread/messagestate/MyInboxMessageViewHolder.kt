/*
 * Binds one message sent by the current user into a list row: bind shows or hides the date header,
 * optionally tints the bubble from event colors, and fills in the text, formatted timestamp and
 * send state. It keeps the message and callbacks so that a tap can ask for a resend. setState sets
 * the row's look and tap behaviour from the message state. Views are fetched from itemView on each
 * access.
 */
package com.quaderel.app.ui.global.inbox.thread.messagestate

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import pl.letsmanageit.events.R
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.inbox.InboxMessageDomainModel
import com.quaderel.domain.inbox.InboxMessageListItem
import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.token.DateUtils

class MyInboxMessageViewHolder(view: View) : InboxMessageViewHolder(view) {

    private lateinit var _callbacks: InboxMessagesRecyclerAdapter.Callbacks
    private lateinit var _message: InboxMessageDomainModel

    /**
     * When item is null this returns null and changes no view; otherwise it returns the Unit from
     * setState.
     */
    fun bind(
        item: InboxMessageListItem?,
        callbacks: InboxMessagesRecyclerAdapter.Callbacks,
        eventColors: EventColorsDomainModel?
    ) = item?.let {
        // When eventColors is null, the tint and text colors stay as they were, so a recycled row
        // keeps the colors from its previous bind; parseColor throws IllegalArgumentException on a
        // string it cannot parse.
        eventColors?.let {
            val backgroundColor = Color.parseColor(it.mainColor)
            val textColor = Color.parseColor(it.mainTextColor)

            backgroundView.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            messageTextView.setTextColor(textColor)
            timestampTextView.setTextColor(textColor)
        }

        sectionTextView.apply { if (item.isSectionStart) show() else hide() }
        // The date text is set even when the header is hidden.
        sectionTextView.text = formatSectionDate(item.message.timestamp)
        // Both lateinit fields are read only inside the NOT_SENT click listener, so they must be
        // set before the row can be tapped; reading them earlier throws
        // UninitializedPropertyAccessException.
        _message = item.message
        _callbacks = callbacks

        setMessage(item.message.text)
        setTimestamp(item.message.timestamp)
        setState(item.message.state)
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

    fun setState(state: InboxMessageState) {
        // Each handled branch sets alpha, resend icon and click listener together, because a
        // recycled row may still carry a listener or faded look from an earlier state; any other
        // state leaves all three unchanged.
        when (state) {
            InboxMessageState.NOT_SENT -> {
                resendIcon.show()
                backgroundView.alpha = 1.0f
                // The listener reads _message when tapped, so it reports whichever message was
                // bound last.
                itemView.setOnClickListener {
                    _callbacks.onResendClick(_message)
                }
            }
            InboxMessageState.SENT -> {
                backgroundView.alpha = 1.0f
                resendIcon.hide()
                itemView.setOnClickListener(null)
            }
            InboxMessageState.PENDING -> {
                // A pending row is drawn at half opacity and ignores taps.
                backgroundView.alpha = 0.5f
                resendIcon.hide()
                itemView.setOnClickListener(null)
            }
            else -> {}
        }
    }

    // Views are looked up in itemView on every access
    private val backgroundView: View
        get() = itemView.findViewById(R.id.my_message_background_view)
    private val resendIcon: Group
        get() = itemView.findViewById(R.id.my_message_resend_group)
    private val sectionTextView: TextView
        get() = itemView.findViewById(R.id.my_message_section_text_view)
    private val messageTextView: TextView
        get() = itemView.findViewById(R.id.my_message_text_view)
    private val timestampTextView: TextView
        get() = itemView.findViewById(R.id.my_message_timestamp_text_view)
}

/*
 * Shows one inbox thread row. bind fills every field from the thread and wires the click, while
 * update patches only the fields named in the payloads. Both paths go through the same private
 * setters, so fallbacks such as the deleted-user title and the empty subtitle apply either way.
 * Views are looked up with findViewById on each access rather than kept in fields.
 */
package com.quaderel.app.ui.global.inbox.threads_recycler

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.UIMapper
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.domain.inbox.InboxThreadDomainModel
import com.quaderel.domain.token.DateFormatter
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.token.RelativeDate
import pl.letsmanageit.events.R

class InboxThreadViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The title falls back to the other participant's name, then to the deleted-user text.
     */
    fun bind(thread: InboxThreadDomainModel?, onThreadClickListener: (InboxThreadDomainModel) -> Unit) {
        // Paging placeholders arrive as null; the row is then left untouched, keeping any earlier
        // content and click listener.
        if (thread == null) return
        setTitle(thread.title)
        setSubtitle(thread.subtitle)
        val user = thread.user
        if (user != null) {
            avatarView.setPersonAvatar(user)
        } else {
            // Initials are set to empty strings before the URL avatar is applied, so a recycled
            // row keeps no initials from a user bound earlier.
            avatarView.setInitials("", "")
            setAvatar(thread.avatarUrl)
        }
        setTimestamp(thread.updatedAt)
        // Read state comes from UIMapper looking at the whole thread, not from one field.
        setReadStatus(UIMapper.isInboxThreadRead(thread))
        itemView.setOnClickListener { onThreadClickListener(thread) }
    }

    fun update(payloads: List<InboxThreadUpdatePayload>) {
        payloads.forEach { payload ->
            when (payload) {
                is InboxThreadUpdatePayload.Title -> setTitle(payload.title)
                is InboxThreadUpdatePayload.Subtitle -> setSubtitle(payload.subtitle)
                is InboxThreadUpdatePayload.Avatar -> setAvatar(payload.avatarUrl)
                is InboxThreadUpdatePayload.Timestamp -> setTimestamp(payload.updatedAt)
                is InboxThreadUpdatePayload.ReadStatus -> setReadStatus(payload.isRead)
            }
        }
    }

    private fun setTitle(title: String?) {
        titleTextView.text = title ?: itemView.context.getString(R.string.inbox_deleted_user)
    }

    private fun setSubtitle(subtitle: String?) {
        subtitleTextView.text = subtitle ?: ""
    }

    private fun setAvatar(avatarUrl: String?) {
        if (avatarUrl != null) avatarView.setAvatar(avatarUrl) else avatarView.clearAvatar()
    }

    /**
     * Today's threads show the time, older ones the day.
     */
    private fun setTimestamp(updatedAt: Long) {
        // Example: an update from earlier today shows the reformatted time, one from the previous
        // day shows the yesterday string, and anything older shows the text DateFormatter
        // produced.
        timestampTextView.text = when (val day = DateFormatter.fromMillis(updatedAt)) {
            is RelativeDate.TodayDate -> DateUtils.reformat(DateUtils.formatMillis(updatedAt), true)
            is RelativeDate.YesterdayDate -> itemView.context.getString(R.string.time_yesterday)
            is RelativeDate.FormattedDate -> day.text
            is RelativeDate.ExactDate -> day.text
        }
    }

    private fun setReadStatus(isRead: Boolean) {
        // Unread threads show their title and subtitle in bold; passing a null typeface picks the
        // default family in that style.
        val style = if (isRead) Typeface.NORMAL else Typeface.BOLD
        titleTextView.setTypeface(null, style)
        subtitleTextView.setTypeface(null, style)
    }

    /**
     * This getter and the three below call findViewById on every read, so each setter call pays
     * one lookup.
     */
    private val titleTextView: TextView
        get() = itemView.findViewById(R.id.item_inbox_thread_title_text_view)
    private val subtitleTextView: TextView
        get() = itemView.findViewById(R.id.item_inbox_thread_subtitle_text_view)
    private val timestampTextView: TextView
        get() = itemView.findViewById(R.id.item_inbox_thread_timestamp_text_view)
    private val avatarView: AvatarView
        get() = itemView.findViewById(R.id.item_inbox_thread_avatar_view)
}

/*
 * Holds one comment row. The CommentItemView passed in is the row itself, and its message, avatar,
 * name and date children are looked up once at construction, so each bind reuses them.
 */
package com.quaderel.app.ui.event.feedwall.thread.recycler

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.widget.feed.CommentItemView
import com.quaderel.app.ui.widget.person.AvatarView
import pl.letsmanageit.events.R

/** One comment row: the comment view and its parts. */
class FeedWallCommentViewHolder(val commentItemView: CommentItemView?) : RecyclerView.ViewHolder(commentItemView!!) {

    init {
        // Full width and wrapped height, so the row spans the list and grows with its message.
        commentItemView!!.layoutParams =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val messageTextView: TextView? = commentItemView?.findViewById(R.id.comment_content_text_view)
    val avatarView: AvatarView? = commentItemView?.findViewById(R.id.comment_avatar_view)
    val nameTextView: TextView? = commentItemView?.findViewById(R.id.comment_user_name_text_view)
    val dateTextView: TextView? = commentItemView?.findViewById(R.id.comment_date_text_view)
}

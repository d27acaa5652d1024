/*
 * Binds one discussion post to a row view. bind sets every field, including click listeners, so a
 * recycled row keeps nothing from its previous post. update redraws a single field for a payload
 * from the adapter. Likes and timestamps go through helpers shared by both paths, and all taps go
 * out through the adapter's Callbacks.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.loadWithCacheWithCircleTransform
import com.quaderel.app.extension.show
import com.quaderel.domain.agenda.discussion.model.SessionDiscussionPostDomainModel
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

/**
 * One question: its author (anonymous when unknown), when it was asked, the text and its likes.
 */
class SessionDiscussionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is looked up by id on every access, because these are getters, not stored fields.
     */
    private val avatarImageView: ImageView get() = itemView.findViewById(R.id.item_session_discussion_avatar_image_view)
    private val authorTextView: TextView get() = itemView.findViewById(R.id.item_session_discussion_author_text_view)
    private val timestampTextView: TextView get() = itemView.findViewById(R.id.item_session_discussion_timestamp_text_view)
    private val optionsImageView: ImageView get() = itemView.findViewById(R.id.item_session_discussion_options_image_view)
    private val messageTextView: TextView get() = itemView.findViewById(R.id.item_session_discussion_message_text_view)
    private val likesLayout: View get() = itemView.findViewById(R.id.item_session_discussion_likes_layout)
    private val likeImageView: ImageView get() = itemView.findViewById(R.id.item_session_discussion_like_image_view)
    private val likesCountTextView: TextView get() = itemView.findViewById(R.id.item_session_discussion_likes_count_text_view)

    fun bind(post: SessionDiscussionPostDomainModel, callbacks: SessionDiscussionAdapter.Callbacks) {
        val user = post.user
        if (user != null) {
            authorTextView.text = user.name
            // The name and the avatar both report the author's id through onUserClick.
            authorTextView.setOnClickListener { callbacks.onUserClick(user.id) }
            val picture = user.picture
            if (picture != null) {
                avatarImageView.show()
                // thumbnail200Url is used when present; otherwise fileUrl is loaded.
                Picasso.get().loadWithCacheWithCircleTransform(picture.thumbnail200Url ?: picture.fileUrl, avatarImageView)
            } else {
                avatarImageView.setImageResource(R.drawable.icon_profile)
            }
            avatarImageView.setOnClickListener { callbacks.onUserClick(user.id) }
            optionsImageView.show()
            optionsImageView.setOnClickListener { callbacks.onOptionsClick(post.id, user) }
        } else {
            // Listeners are cleared and the options icon hidden, so a recycled row cannot report a
            // previous author's id or open options for an anonymous post.
            authorTextView.text = itemView.context.getString(R.string.session_discussion_anonymous)
            authorTextView.setOnClickListener(null)
            avatarImageView.setImageResource(R.drawable.icon_profile)
            avatarImageView.setOnClickListener(null)
            optionsImageView.hide()
        }
        messageTextView.text = post.message
        bindTimestamp(post.createdAt)
        bindLikes(post, callbacks)
    }

    fun update(post: SessionDiscussionPostDomainModel, payload: SessionDiscussionUpdatePayload, callbacks: SessionDiscussionAdapter.Callbacks) {
        when (payload) {
            is SessionDiscussionUpdatePayload.Message -> messageTextView.text = payload.message
            is SessionDiscussionUpdatePayload.Timestamp -> bindTimestamp(payload.createdAt)
            is SessionDiscussionUpdatePayload.Likes,
            is SessionDiscussionUpdatePayload.Liked -> bindLikes(post, callbacks)
        }
    }

    private fun bindTimestamp(createdAt: Long) {
        // The text is relative to the time of binding, such as a span for a post made two hours
        // ago, and it only changes on a new bind or a Timestamp payload.
        timestampTextView.text = DateUtils.getRelativeTimeSpanString(createdAt)
    }

    private fun bindLikes(post: SessionDiscussionPostDomainModel, callbacks: SessionDiscussionAdapter.Callbacks) {
        // With likes disabled the area is hidden, and its count and icon are left untouched.
        if (!post.likesEnabled) {
            likesLayout.hide()
            return
        }
        likesLayout.show()
        likesCountTextView.text = post.likesCount.toString()
        likeImageView.setImageResource(if (post.liked) R.drawable.icon_heart_full else R.drawable.icon_heart)
        // The tap asks for the opposite of the current state.
        likesLayout.setOnClickListener { callbacks.onLikeClick(post.id, !post.liked) }
    }
}

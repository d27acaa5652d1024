/*
 * Shows paged feed wall comments in a RecyclerView. PagedListAdapter takes the pages and diffs
 * them with COMMENT_COMPARATOR, and each holder gets a fresh CommentItemView. Binding fills the
 * holder's views from one comment and routes avatar taps, name taps and long presses to the host's
 * Callbacks.
 */
package com.quaderel.app.ui.event.feedwall.thread.recycler

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.ui.widget.feed.CommentItemView
import com.quaderel.domain.feedwall.model.FeedWallCommentDomainModel
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.token.FormattedDate
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

/** The comments of a thread, newest first; rows report taps, replies and long presses. */
class FeedWallCommentsRecyclerAdapter(
    private val _hostCallbacks: Callbacks
) : PagedListAdapter<FeedWallCommentDomainModel, FeedWallCommentViewHolder>(COMMENT_COMPARATOR) {

    interface Callbacks {
        fun onUserClick(userId: String)
        fun onResendClick(commentId: Int)
        fun onReplyClick(comment: FeedWallCommentDomainModel)
        fun onLongCommentClick(commentId: Int, user: UserDomainModel, holder: FeedWallCommentViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedWallCommentViewHolder =
        FeedWallCommentViewHolder(CommentItemView(parent.context))

    override fun onBindViewHolder(holder: FeedWallCommentViewHolder, position: Int) {
        // getItem is null for a placeholder that is not loaded yet. The row is then left as it was
        // until the item arrives and is bound.
        val comment = getItem(position) ?: return
        holder.commentItemView?.setMessage(comment.message, true)
        holder.avatarView?.setPersonAvatar(comment.user)
        holder.nameTextView?.text = "${comment.user.firstName} ${comment.user.lastName}"
        holder.dateTextView?.text = formatDate(holder, comment.timestamp)
        // Listeners are set on every bind, replacing those of the row's previous comment. The
        // avatar reports the user id, and the name reports the whole comment through onReplyClick.
        holder.avatarView?.setOnClickListener { _hostCallbacks.onUserClick(comment.user.id) }
        holder.nameTextView?.setOnClickListener { _hostCallbacks.onReplyClick(comment) }
        holder.itemView.setOnLongClickListener {
            _hostCallbacks.onLongCommentClick(comment.id, comment.user, holder)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    private fun formatDate(holder: FeedWallCommentViewHolder, timestamp: Long): String {
        val resources = holder.itemView.resources
        // DateUtils classifies the elapsed time, and each FormattedDate case maps to one string.
        // For example, Minutes(5) puts 5 into time_duration_minutes, while Text is shown as given.
        return when (val formatted = DateUtils.formatElapsedTime(timestamp)) {
            is FormattedDate.JustNow -> resources.getString(R.string.time_just_now_uppercase)
            is FormattedDate.Minutes -> String.format(resources.getString(R.string.time_duration_minutes), formatted.minutes)
            is FormattedDate.Hours -> resources.getString(R.string.time_duration_hours, formatted.hours)
            is FormattedDate.Text -> formatted.text
        }
    }

    companion object {
        private val COMMENT_COMPARATOR = object : DiffUtil.ItemCallback<FeedWallCommentDomainModel>() {
            // A matching id means the same row, which lets it move or animate; full equality
            // decides whether it must be bound again.
            override fun areItemsTheSame(oldItem: FeedWallCommentDomainModel, newItem: FeedWallCommentDomainModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FeedWallCommentDomainModel, newItem: FeedWallCommentDomainModel) =
                oldItem == newItem
        }
    }
}

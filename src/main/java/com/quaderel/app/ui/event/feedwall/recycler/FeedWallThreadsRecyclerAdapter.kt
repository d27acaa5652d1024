/*
 * Shows a paged feed of threads in a RecyclerView, filling each FeedWallThreadViewHolder with a
 * header (system or person), message, attachment image, like and comment counters and the last
 * comment. FEEDWALL_COMPARATOR decides how a changed row is redrawn: in full through the
 * two-argument onBindViewHolder, or in part through payloads from UIMapper.changePayload, which
 * the three-argument overload hands item by item to updateHolderData. Every tap and the empty-list
 * state are reported to the host through Callbacks, which holds no state of its own. Thread clicks
 * carry shared-element extras whose names must match the transition names set on the same views
 * during binding, all suffixed with the thread id. Attachment images are read from Picasso's cache
 * first and loaded from the network only if that fails.
 */
package com.quaderel.app.ui.event.feedwall.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.feedwall.model.FeedWallCommentDomainModel
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.token.FormattedDate
import com.quaderel.domain.user.UserDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import pl.letsmanageit.events.R

/**
 * _hostCallbacks receives every user action and the empty-list signal. _measuredWidth is the pixel
 * width attachments are resized to, with height 0 so Picasso keeps the image's aspect ratio.
 */
class FeedWallThreadsRecyclerAdapter(
    private val _hostCallbacks: Callbacks,
    private val _measuredWidth: Int
) : PagedListAdapter<FeedWallThreadDomainModel, FeedWallThreadViewHolder>(FEEDWALL_COMPARATOR) {

    companion object {
        /**
         * Shared by every adapter instance, because it is passed to the PagedListAdapter
         * constructor and must exist before any instance does.
         */
        val FEEDWALL_COMPARATOR: DiffUtil.ItemCallback<FeedWallThreadDomainModel> =
            object : DiffUtil.ItemCallback<FeedWallThreadDomainModel>() {
                override fun areItemsTheSame(
                    oldItem: FeedWallThreadDomainModel,
                    newItem: FeedWallThreadDomainModel
                ): Boolean {
                    // Two entries are the same row when their thread ids match, so a thread that
                    // moved in the list keeps its view and is only moved or patched.
                    return oldItem.id.toLong() == newItem.id.toLong()
                }

                override fun areContentsTheSame(
                    oldItem: FeedWallThreadDomainModel,
                    newItem: FeedWallThreadDomainModel
                ): Boolean {
                    // Contents count as unchanged only when all listed fields match. The last
                    // comment's user is compared only when both sides have a last comment; if
                    // either lacks one, the id and version checks decide that part.
                    return (oldItem.updateTime == newItem.updateTime &&
                        oldItem.likesCount == newItem.likesCount &&
                        oldItem.isLiked == newItem.isLiked &&
                        oldItem.lastComment?.id == newItem.lastComment?.id &&
                        oldItem.lastComment?.version == newItem.lastComment?.version &&
                        oldItem.user.isSameAs(newItem.user) &&
                        (if (oldItem.lastComment != null && newItem.lastComment != null)
                            oldItem.lastComment!!.user.isSameAs(newItem.lastComment!!.user)
                        else true)
                        )
                }

                // RecyclerView calls this only for rows with the same id but different contents.
                // The value returned becomes one entry of the payloads list in the three-argument
                // onBindViewHolder, and a null value leads to a full rebind instead.
                override fun getChangePayload(oldItem: FeedWallThreadDomainModel, newItem: FeedWallThreadDomainModel): Any? {
                    return UIMapper.changePayload(oldItem, newItem)
                }
            }
    }

    /**
     * Implemented by the screen hosting the list; the adapter never navigates or changes data
     * itself.
     */
    interface Callbacks {
        /**
         * sharedTransitionKey is the thread id as a string, the same suffix used in every
         * transition name below.
         */
        fun onThreadClick(
            threadId: Int,
            sharedTransitionElements: FragmentNavigator.Extras?,
            sharedTransitionKey: String?
        )

        /**
         * isLiked is the state being requested: true when the unfilled button is tapped, false
         * when the filled one is.
         */
        fun onLikeClick(threadId: Int, isLiked: Boolean)
        fun onUserClick(userId: String)
        fun onThreadOptionsClick(threadId: Int, user: UserDomainModel)
        /**
         * Receives true only when the current list exists and has zero items; a null list gives
         * false.
         */
        fun changePlaceholderVisibility(isVisible: Boolean)
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedWallThreadViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_thread,
            parent,
            false
        )
        return FeedWallThreadViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FeedWallThreadViewHolder, position: Int) {
        // getItem can return null for a PagedList placeholder that is not loaded yet; in that case
        // nothing is bound and the holder keeps whatever it showed before.
        val thread: FeedWallThreadDomainModel? = getItem(position)

        if (thread != null) {
            // A system message shows only an avatar and a name, with an empty second name part,
            // taken from the system fields instead of the thread's user.
            if (thread.isSystemMessage) {
                holder.threadAvatarLayout.showAvatarOnly()
                thread.systemAttachment?.run {
                    holder.threadAvatarLayout.setAvatar(this.url)
                }
                thread.systemName?.let {
                    holder.threadAvatarLayout.setName(it, "")
                }
                holder.threadAvatarLayout.showDetails()
                // Holders are recycled, so the empty listener replaces any user-click listener
                // left from an earlier person thread.
                holder.threadAvatarLayout.setOnViewClickListener { }
            } else {
                // The person layout undoes the system layout: details hidden, person content
                // shown, and the avatar opens that user's profile.
                holder.threadAvatarLayout.hideDetails()
                holder.threadAvatarLayout.showPersonContent()
                holder.threadAvatarLayout.setPerson(thread.user)
                holder.threadAvatarLayout.setOnViewClickListener {
                    _hostCallbacks.onUserClick(thread.user.id.toString())
                }
            }
            // A null or empty URL clears and hides the image, so a recycled holder never shows a
            // previous thread's attachment.
            setAttachmentImage(holder.threadAttachmentImageView, thread.threadAttachment?.imageUrl)
            holder.threadMessageTextView.text = thread.message
            holder.threadLikeCounter.text = thread.likesCount.toString()
            holder.threadCommentCounter.text = thread.commentsCount.toString()
            holder.threadAvatarLayout.setDate(getFormattedDate(thread.date, holder.itemView.context))
            // Only the filled button is shown or hidden; the unfilled button keeps its own
            // visibility.
            if (thread.isLiked) {
                holder.threadLikeButtonFilled.show()
            } else {
                holder.threadLikeButtonFilled.hide()
            }
            // The filled button stands for "liked", so tapping it asks to unlike (false), and the
            // unfilled button asks to like (true).
            holder.threadLikeButtonFilled.setOnClickListener {
                _hostCallbacks.onLikeClick(thread.id, false)
            }
            holder.threadLikeButtonUnfilled.setOnClickListener {
                _hostCallbacks.onLikeClick(thread.id, true)
            }
            // setLastComment hides the view for null as well; both paths hide it when there is no
            // comment.
            if (thread.lastComment != null) {
                setLastComment(holder, thread.lastComment!!)
            } else {
                holder.lastCommentView.hide()
            }
            // Listeners are set again on every bind so they capture the current thread's id and
            // not one from a recycled row.
            setOnThreadClick(holder, thread.id)
            holder.threadOptionButton.setOnClickListener {
                _hostCallbacks.onThreadOptionsClick(thread.id, thread.user)
            }
            // Names are reset on every bind for the same reason; they must equal the names built
            // in getSharedTransitionExtra or the shared transition finds no matching views.
            setSharedTransitionNames(holder, thread.id.toString())
        }
    }

    /**
     * Partial bind used for rows whose contents changed. An empty payload list means RecyclerView
     * asked for a full bind, so it is passed to the two-argument overload.
     */
    override fun onBindViewHolder(
        holder: FeedWallThreadViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The cast assumes each payload is a list of UpdateFeedWallThreadUIModel, as produced
        // through getChangePayload. Every queued payload is applied, in order.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                (payload as List<UpdateFeedWallThreadUIModel>).forEach {
                    updateHolderData(holder, it)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCurrentListChanged(
        previousList: PagedList<FeedWallThreadDomainModel>?,
        currentList: PagedList<FeedWallThreadDomainModel>?
    ) {
        // Runs before the superclass callback, so the host hears about the empty state on every
        // list swap, including the first.
        _hostCallbacks.changePlaceholderVisibility(currentList?.size == 0)
        super.onCurrentListChanged(previousList, currentList)
    }

    /**
     * Each update type touches only the views it names; views not mentioned keep what the last
     * full bind or patch set.
     */
    private fun updateHolderData(
        holder: FeedWallThreadViewHolder,
        thread: UpdateFeedWallThreadUIModel
    ) {
        when (thread) {
            is UpdateFeedWallThreadUIModel.Date -> {
                holder.lastCommentDate.text = getFormattedDate(
                    thread.timestamp,
                    holder.lastCommentDate.context
                )
            }
            is UpdateFeedWallThreadUIModel.LastCommentText -> {
                holder.lastCommentView.setMessage(thread.text, false)
            }
            is UpdateFeedWallThreadUIModel.LastCommentName -> {
                // The two name parts are joined with one space, e.g. first "A" and second "B" give
                // "A B", the same format as setLastComment.
                holder.lastCommentNameTextView.text =
                    "${thread.first} ${thread.second}"
            }
            is UpdateFeedWallThreadUIModel.LastComment -> {
                setLastComment(holder, thread.comment)
            }
            is UpdateFeedWallThreadUIModel.UserName -> {
                holder.threadAvatarLayout.setName(thread.first, thread.second)
            }
            is UpdateFeedWallThreadUIModel.UserDetails -> {
                holder.threadAvatarLayout.setDetails(thread.first, thread.second)
            }
            is UpdateFeedWallThreadUIModel.Message -> {
                holder.threadMessageTextView.text = thread.text
            }
            is UpdateFeedWallThreadUIModel.CommentCount -> {
                holder.threadCommentCounter.text = thread.count.toString()
            }
            is UpdateFeedWallThreadUIModel.Likes -> {
                holder.threadLikeCounter.text = thread.count.toString()
                if (thread.isLiked) {
                    holder.threadLikeButtonFilled.show()
                } else {
                    holder.threadLikeButtonFilled.hide()
                }
            }
            is UpdateFeedWallThreadUIModel.Placeholder -> {
                // A visible placeholder gives the system-message layout of the full bind;
                // otherwise the person layout is restored.
                if (thread.isVisible) {
                    holder.threadAvatarLayout.showAvatarOnly()
                    holder.threadAvatarLayout.showDetails()
                } else {
                    holder.threadAvatarLayout.hideDetails()
                    holder.threadAvatarLayout.showPersonContent()
                }
            }
            is UpdateFeedWallThreadUIModel.Avatar -> {
                // The avatar image is replaced only when a URL is given; with null the current
                // image stays.
                holder.threadAvatarLayout.setPersonInfo(thread.first, thread.second)
                if (thread.avatarUrl != null) {
                    holder.threadAvatarLayout.setAvatar(thread.avatarUrl)
                }
            }
            is UpdateFeedWallThreadUIModel.LastCommentAvatar -> {
                holder.lastCommentAvatarView
                    .setInfo(thread.first, thread.second)
                if (thread.avatarUrl != null) {
                    holder.lastCommentAvatarView.setAvatar(thread.avatarUrl)
                }
            }
        }
    }

    /**
     * Fills the avatar, text, date and "first last" name of the last comment and makes the block
     * visible; null hides the block instead.
     */
    private fun setLastComment(
        holder: FeedWallThreadViewHolder,
        lastComment: FeedWallCommentDomainModel?
    ) {
        if (lastComment != null) {
            holder.lastCommentView.show()
            holder.lastCommentAvatarView.setPersonAvatar(lastComment.user)
            holder.lastCommentView.setMessage(lastComment.message, false)
            holder.lastCommentDate.text =
                getFormattedDate(lastComment.timestamp, holder.itemView.context)
            holder.lastCommentNameTextView.text =
                "${lastComment.user.firstName} ${lastComment.user.lastName}"
        } else {
            holder.lastCommentView.hide()
        }
    }

    /**
     * Shows the image only when there is a URL.
     */
    private fun setAttachmentImage(imageView: ImageView, imageUrl: String?) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            imageView.setImageDrawable(null)
            imageView.hide()
        } else {
            // Try the cached image first; on failure load it again with placeholders.
            Picasso.get().load(imageUrl)
                .resize(_measuredWidth, 0)
                .centerCrop()
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(imageView, object : Callback {
                    override fun onSuccess() {
                    }

                    // The retry allows network access, drops centerCrop and shows the triangles
                    // placeholder while loading and if this load fails too.
                    override fun onError(e: Exception) {
                        Picasso.get().load(imageUrl)
                            .resize(_measuredWidth, 0)
                            .placeholder(R.drawable.placeholder_photo_triangles)
                            .error(R.drawable.placeholder_photo_triangles)
                            .into(imageView)
                    }
                })
            // The view is shown at once, before either load finishes, so the space is taken even
            // while the image is still loading.
            imageView.show()
        }
    }

    /**
     * The attachment, the whole row and the message text all open the thread. The extras are built
     * at tap time from the holder's views as they are then.
     */
    private fun setOnThreadClick(holder: FeedWallThreadViewHolder, threadId: Int) {
        holder.threadAttachmentImageView.setOnClickListener {
            _hostCallbacks.onThreadClick(
                threadId,
                getSharedTransitionExtra(holder, threadId.toString()),
                threadId.toString()
            )
        }
        holder.itemView.setOnClickListener {
            _hostCallbacks.onThreadClick(
                threadId,
                getSharedTransitionExtra(holder, threadId.toString()),
                threadId.toString()
            )
        }
        holder.threadMessageTextView.setOnClickListener {
            _hostCallbacks.onThreadClick(
                threadId,
                getSharedTransitionExtra(holder, threadId.toString()),
                threadId.toString()
            )
        }
    }

    /**
     * Pairs eleven views with names of the form "feedwall_transition_<part>_<id>", e.g. the
     * container of thread 42 becomes "feedwall_transition_container_42". Each pair must match
     * setSharedTransitionNames.
     */
    private fun getSharedTransitionExtra(
        holder: FeedWallThreadViewHolder,
        threadId: String
    ): FragmentNavigator.Extras {
        return FragmentNavigatorExtras(
            holder.itemView to "feedwall_transition_container_$threadId",
            holder.threadAvatarLayout to "feedwall_transition_avatar_$threadId",
            holder.threadMessageTextView to "feedwall_transition_content_$threadId",
            holder.threadCommentButton to "feedwall_transition_comment_btn_$threadId",
            holder.threadLikeButtonFilled to "feedwall_transition_like_filled_btn_$threadId",
            holder.threadLikeButtonUnfilled to "feedwall_transition_like_unfilled_btn_$threadId",
            holder.threadLikeCounter to "feedwall_transition_likes_counter_$threadId",
            holder.threadCommentCounter to "feedwall_transition_comments_counter_$threadId",
            holder.divider to "feedwall_transition_divider_$threadId",
            holder.lastCommentView to "feedwall_transition_last_comment_$threadId",
            holder.threadAttachmentImageView to "feedwall_transition_attachment_image_$threadId"
        )
    }

    private fun setSharedTransitionNames(holder: FeedWallThreadViewHolder, threadId: String) {
        // The root view's name is set through the property; the other ten use ViewCompat. Together
        // they cover the same eleven views as the extras.
        holder.itemView.transitionName = "feedwall_transition_container_$threadId"
        ViewCompat.setTransitionName(
            holder.threadAvatarLayout,
            "feedwall_transition_avatar_$threadId"
        )
        ViewCompat.setTransitionName(
            holder.threadMessageTextView,
            "feedwall_transition_content_$threadId"
        )
        ViewCompat.setTransitionName(
            holder.threadCommentButton,
            "feedwall_transition_comment_btn_$threadId"
        )
        ViewCompat.setTransitionName(
            holder.threadLikeButtonFilled,
            "feedwall_transition_like_filled_btn_$threadId"
        )
        ViewCompat.setTransitionName(
            holder.threadLikeButtonUnfilled,
            "feedwall_transition_like_unfilled_btn_$threadId"
        )
        ViewCompat.setTransitionName(
            holder.threadLikeCounter,
            "feedwall_transition_likes_counter_$threadId"
        )
        ViewCompat.setTransitionName(
            holder.threadCommentCounter,
            "feedwall_transition_comments_counter_$threadId"
        )
        ViewCompat.setTransitionName(
            holder.threadAttachmentImageView,
            "feedwall_transition_attachment_image_$threadId"
        )
        ViewCompat.setTransitionName(
            holder.lastCommentView,
            "feedwall_transition_last_comment_$threadId"
        )
        ViewCompat.setTransitionName(holder.divider, "feedwall_transition_divider_$threadId")
    }

    /**
     * Turns DateUtils' elapsed-time result into display text. Minutes are put into the resource
     * pattern with String.format. Hours are already formatted by getString, so String.format
     * receives the finished text. Text results are returned unchanged.
     */
    private fun getFormattedDate(timestamp: Long, context: Context): String {
        return when (val formatted = DateUtils.formatElapsedTime(timestamp)) {
            is FormattedDate.JustNow -> context.resources.getString(R.string.time_just_now_uppercase)
            is FormattedDate.Minutes -> String.format(
                context.resources.getString(R.string.time_duration_minutes),
                formatted.minutes
            )
            is FormattedDate.Hours -> String.format(
                context.getString(
                    R.string.time_duration_hours,
                    formatted.hours
                )
            )
            is FormattedDate.Text -> formatted.text
        }
    }
}

/*
 * Holds the views of one feed wall thread row. They are all looked up once, when the holder is
 * built, so binding code can reuse them without searching the layout again. The row's own controls
 * are found on the item view: avatar, expandable message, attachment image, like and comment
 * buttons with their counters, and the options button. The last-comment fields are found inside
 * the embedded CommentItemView.
 */
package com.quaderel.app.ui.event.feedwall.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.borjabravo.readmoretextview.ReadMoreTextView
import pl.letsmanageit.events.R
import com.quaderel.app.ui.widget.feed.CommentItemView
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.app.ui.widget.person.PersonView

class FeedWallThreadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // Views from main View.
    val divider = itemView.findViewById<View>(R.id.vh_horizontal_divider)
    val threadAvatarLayout = itemView.findViewById<PersonView>(R.id.vh_avatar_layout)
    val threadMessageTextView =
        itemView.findViewById<ReadMoreTextView>(R.id.vh_content_text_view)
    val threadAttachmentImageView =
        itemView.findViewById<ImageView>(R.id.vh_attachment_image_view)
    /**
     * Filled and unfilled like states are two separate ImageViews, not one view whose drawable
     * changes.
     */
    val threadLikeButtonFilled = itemView.findViewById<ImageView>(R.id.vh_like_filled_button)
    val threadLikeButtonUnfilled = itemView.findViewById<ImageView>(R.id.vh_like_unfilled_button)
    val threadCommentButton = itemView.findViewById<ImageView>(R.id.vh_comment_button)
    val threadCommentCounter =
        itemView.findViewById<TextView>(R.id.vh_comments_counter_text_view)
    val threadLikeCounter = itemView.findViewById<TextView>(R.id.vh_likes_counter_text_view)
    val threadOptionButton = itemView.findViewById<ImageView>(R.id.vh_3_dots_button)

    /** View from last comment included inside main View. */
    val lastCommentView = itemView.findViewById<CommentItemView>(R.id.vh_last_comment_item_view)
    /**
     * These lookups search inside lastCommentView, not itemView, so their ids only need to be
     * unique within the comment layout. The row layout must contain vh_last_comment_item_view, or
     * construction fails here.
     */
    val lastCommentAvatarView = lastCommentView.findViewById<AvatarView>(R.id.comment_avatar_view)
    val lastCommentMessageTextView =
        lastCommentView.findViewById<TextView>(R.id.comment_content_text_view)
    val lastCommentDate = lastCommentView.findViewById<TextView>(R.id.comment_date_text_view)
    val lastCommentNameTextView =
        lastCommentView.findViewById<TextView>(R.id.comment_user_name_text_view)
}

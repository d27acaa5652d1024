/*
 * Describes row updates as small typed values, one per changed field of a thread row, so a holder
 * can apply only what changed instead of binding everything. The companion adds a second set of
 * builder names, each returning one of these classes with its arguments passed through unchanged.
 */
package com.quaderel.app.ui.event.feedwall.recycler

import com.quaderel.domain.feedwall.model.FeedWallCommentDomainModel

/**
 * One changed part of a feed wall thread row, so the row is updated without a full bind.
 */
sealed class UpdateFeedWallThreadUIModel {
    /**
     * Holds a Long timestamp; the companion's CommentDate builds this same class.
     */
    data class Date(val timestamp: Long) : UpdateFeedWallThreadUIModel()
    data class LastCommentText(val text: String) : UpdateFeedWallThreadUIModel()
    data class LastCommentName(val first: String, val second: String) : UpdateFeedWallThreadUIModel()
    /**
     * The comment may be null.
     */
    data class LastComment(val comment: FeedWallCommentDomainModel?) : UpdateFeedWallThreadUIModel()
    data class UserName(val first: String, val second: String) : UpdateFeedWallThreadUIModel()
    data class UserDetails(val first: String?, val second: String?) : UpdateFeedWallThreadUIModel()
    data class Message(val text: String) : UpdateFeedWallThreadUIModel()
    data class CommentCount(val count: Int) : UpdateFeedWallThreadUIModel()
    /**
     * Carries flag and count together so the liked state and the number change in one update.
     */
    data class Likes(val isLiked: Boolean, val count: Int) : UpdateFeedWallThreadUIModel()
    /**
     * Locked(isLocked) builds this with isVisible equal to isLocked.
     */
    data class Placeholder(val isVisible: Boolean) : UpdateFeedWallThreadUIModel()
    data class Avatar(val avatarUrl: String?, val first: String, val second: String) : UpdateFeedWallThreadUIModel()
    data class LastCommentAvatar(val avatarUrl: String?, val first: String, val second: String) : UpdateFeedWallThreadUIModel()

    /** The names UIMapper builds these payloads by. */
    companion object {
        fun Locked(isLocked: Boolean) = Placeholder(isLocked)
        /**
         * Builds an Avatar with the same three values.
         */
        fun Attachment(avatarUrl: String?, first: String, second: String) = Avatar(avatarUrl, first, second)
        fun Author(first: String, second: String) = UserName(first, second)
        /**
         * Takes two nullable strings and builds UserDetails, unlike the nested Date class, which
         * takes a Long.
         */
        fun Date(first: String?, second: String?) = UserDetails(first, second)
        fun Comments(count: Int) = CommentCount(count)
        fun Comment(comment: FeedWallCommentDomainModel?) = LastComment(comment)
        fun CommentAuthor(first: String, second: String) = LastCommentName(first, second)
        fun CommentMessage(text: String) = LastCommentText(text)
        fun CommentDate(timestamp: Long) = Date(timestamp)
        /**
         * Builds a LastCommentAvatar with the same three values.
         */
        fun CommentAttachment(avatarUrl: String?, first: String, second: String) = LastCommentAvatar(avatarUrl, first, second)
    }
}

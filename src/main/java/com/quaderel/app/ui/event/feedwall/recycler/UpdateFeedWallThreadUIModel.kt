package com.quaderel.app.ui.event.feedwall.recycler

import com.quaderel.domain.feedwall.model.FeedWallCommentDomainModel

/**
 * One changed part of a feed wall thread row, so the row is updated without a full bind.
 */
sealed class UpdateFeedWallThreadUIModel {
    data class Date(val timestamp: Long) : UpdateFeedWallThreadUIModel()
    data class LastCommentText(val text: String) : UpdateFeedWallThreadUIModel()
    data class LastCommentName(val first: String, val second: String) : UpdateFeedWallThreadUIModel()
    data class LastComment(val comment: FeedWallCommentDomainModel?) : UpdateFeedWallThreadUIModel()
    data class UserName(val first: String, val second: String) : UpdateFeedWallThreadUIModel()
    data class UserDetails(val first: String?, val second: String?) : UpdateFeedWallThreadUIModel()
    data class Message(val text: String) : UpdateFeedWallThreadUIModel()
    data class CommentCount(val count: Int) : UpdateFeedWallThreadUIModel()
    data class Likes(val isLiked: Boolean, val count: Int) : UpdateFeedWallThreadUIModel()
    data class Placeholder(val isVisible: Boolean) : UpdateFeedWallThreadUIModel()
    data class Avatar(val avatarUrl: String?, val first: String, val second: String) : UpdateFeedWallThreadUIModel()
    data class LastCommentAvatar(val avatarUrl: String?, val first: String, val second: String) : UpdateFeedWallThreadUIModel()
}

package com.quaderel.app.ui.event.feedwall.thread.recycler

/**
 * One changed part of a feed wall comment row, so the row is updated without a full bind.
 */
sealed class UpdateFeedWallCommentUIModel {
    data class Likes(val likesCount: Int) : UpdateFeedWallCommentUIModel()
    data class Message(val message: String) : UpdateFeedWallCommentUIModel()
    data class Author(val firstName: String, val lastName: String) : UpdateFeedWallCommentUIModel()
    data class Timestamp(val timestamp: Long) : UpdateFeedWallCommentUIModel()
}

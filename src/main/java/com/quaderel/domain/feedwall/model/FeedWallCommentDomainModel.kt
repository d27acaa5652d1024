package com.quaderel.domain.feedwall.model

import com.quaderel.domain.user.UserDomainModel

/**
 * A comment under a feed wall thread; timestamp is epoch millis.
 */
data class FeedWallCommentDomainModel(
    val id: Int,
    val threadId: Int,
    val user: UserDomainModel,
    val message: String,
    val likesCount: Int,
    val isLikedByMe: Boolean,
    val timestamp: Long
) {
    val author: UserDomainModel get() = user
    /** Changes whenever the comment is edited. */
    val version: String get() = message
}

package com.quaderel.domain.feedwall.body

/**
 * A write on a feed wall: itemId is the thread or comment acted on (null for a new thread);
 * threadId the thread a comment belongs to.
 */
data class FeedWallItemDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int? = null,
    val itemId: Int? = null,
    val threadId: Int? = null,
    val message: String? = null,
    val attachmentId: Int? = null,
    val isLiked: Boolean = false
)

/*
 * Identifies a page of a thread's comments; lastCommentId may be null.
 */
package com.quaderel.domain.feedwall.body

data class LoadFeedWallCommentsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val threadId: Int,
    val lastCommentId: Int?
)

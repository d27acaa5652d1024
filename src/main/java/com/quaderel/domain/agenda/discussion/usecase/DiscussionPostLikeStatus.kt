package com.quaderel.domain.agenda.discussion.usecase

/**
 * The liked state requested for a discussion post.
 */
data class DiscussionPostLikeStatus(
    val id: Int,
    val liked: Boolean
)

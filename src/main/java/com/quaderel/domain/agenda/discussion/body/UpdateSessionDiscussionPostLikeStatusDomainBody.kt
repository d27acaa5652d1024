/*
 * isLiked is the state to set for the post.
 */
package com.quaderel.domain.agenda.discussion.body

data class UpdateSessionDiscussionPostLikeStatusDomainBody(
    val eventId: Int,
    val agendaSessionId: Int,
    val postId: Int,
    val isLiked: Boolean
)

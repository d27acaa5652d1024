/*
 * Lists the per-field changes a discussion row can take; the view holder's update handles each
 * subclass, with Likes and Liked both redrawing the whole likes area.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

/**
 * One changed field of a discussion post row.
 */
sealed class SessionDiscussionUpdatePayload {
    data class Message(val message: String) : SessionDiscussionUpdatePayload()
    data class Likes(val likesEnabled: Boolean, val likesCount: Int) : SessionDiscussionUpdatePayload()
    data class Liked(val liked: Boolean) : SessionDiscussionUpdatePayload()
    data class Timestamp(val createdAt: Long) : SessionDiscussionUpdatePayload()
}

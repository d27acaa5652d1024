package com.quaderel.domain.agenda.discussion.model

import com.quaderel.domain.user.UserDomainModel

/**
 * A question asked in a session's discussion; createdAt is in epoch millis. user is null when the
 * author is not known.
 */
data class SessionDiscussionPostDomainModel(
    val id: Int,
    val agendaSessionId: Int,
    val user: UserDomainModel?,
    val message: String,
    val createdAt: Long,
    val likesCount: Int,
    val liked: Boolean,
    val likesEnabled: Boolean
)

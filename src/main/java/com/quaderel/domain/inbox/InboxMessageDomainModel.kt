package com.quaderel.domain.inbox

import com.quaderel.domain.user.UserDomainModel

/**
 * tempId identifies a message sent from this device until the server gives it an id; timestamp is
 * the server's ISO-8601 creation time.
 */
data class InboxMessageDomainModel(
    val id: Int?,
    val tempId: String?,
    val threadId: Int,
    val text: String,
    val user: UserDomainModel,
    val timestamp: String,
    val state: InboxMessageState
) {
    val isSent: Boolean
        get() = state == InboxMessageState.SENT

    val message: String get() = text

    val createdAt: String get() = timestamp

    val status: InboxMessageState get() = state
}

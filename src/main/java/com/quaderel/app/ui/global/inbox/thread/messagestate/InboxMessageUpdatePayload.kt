/*
 * A sealed set of single-field changes to a message row: the timestamp text, the body text, the
 * author and the delivery state. Each is its own case, so a row can apply only what changed.
 */
package com.quaderel.app.ui.global.inbox.thread.messagestate

import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.user.UserDomainModel

/**
 * One changed field of a message row.
 */
sealed class InboxMessageUpdatePayload {
    data class TimestampPayload(val timestamp: String) : InboxMessageUpdatePayload()
    data class MessagePayload(val message: String) : InboxMessageUpdatePayload()
    data class UserPayload(val user: UserDomainModel) : InboxMessageUpdatePayload()
    data class StatusPayload(val state: InboxMessageState) : InboxMessageUpdatePayload()
}

package com.quaderel.domain.inbox

/**
 * since: the newest message time seen; cursor: where the next older page starts.
 */
data class InboxMessagesMetaDomainModel(
    val since: Long?,
    val cursor: Long?
)

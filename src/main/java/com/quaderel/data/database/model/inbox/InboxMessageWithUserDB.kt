package com.quaderel.data.database.model.inbox

import com.quaderel.data.database.model.user.User

/**
 * A message with its author.
 */
data class InboxMessageWithUserDB(
    val inboxMessage: InboxMessageDB,
    val user: User
)

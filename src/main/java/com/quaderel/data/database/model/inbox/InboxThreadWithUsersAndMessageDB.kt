package com.quaderel.data.database.model.inbox

import com.quaderel.data.database.model.user.User

/**
 * A thread with its users, their links to it and its last message.
 */
data class InboxThreadWithUsersAndMessageDB(
    val inboxThreadCountDB: InboxThreadCountDB,
    val users: List<User>,
    val threadUsers: List<InboxThreadUserJoinDB>,
    val inboxMessageEntity: InboxMessageDB
)

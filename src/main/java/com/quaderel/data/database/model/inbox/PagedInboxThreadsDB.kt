package com.quaderel.data.database.model.inbox

import com.quaderel.data.database.model.user.User

/**
 * One page of threads with their last messages, users and user links.
 */
data class PagedInboxThreadsDB(
    val inboxThreadCounts: List<InboxThreadCountDB>,
    val inboxMessages: List<InboxMessageDB>,
    val users: List<User>,
    val inboxThreadUsers: List<InboxThreadUserJoinDB>,
    val isMore: Boolean
)

package com.quaderel.data.database.model.inbox

/**
 * One page of a thread's messages; isMore tells whether the server has older ones.
 */
data class PagedInboxMessagesDB(
    val inboxMessages: List<InboxMessageWithUserDB>,
    val isMore: Boolean
)

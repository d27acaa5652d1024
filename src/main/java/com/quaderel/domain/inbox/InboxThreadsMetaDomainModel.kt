package com.quaderel.domain.inbox

/**
 * isMore: the server has older threads; cursor: the id of the last thread of the page, where the
 * next page starts.
 */
data class InboxThreadsMetaDomainModel(
    val isMore: Boolean,
    val cursor: Long?
) {
    val hasUnreadThreads: Boolean
        get() = isMore

    val unreadThreads: Int?
        get() = cursor?.toInt()
}

package com.quaderel.domain.inbox

import com.quaderel.domain.token.DateUtils
import com.quaderel.domain.user.UserDomainModel

/**
 * users are the other participants. readAt is when the server saw the thread read, openedAt when
 * it was last opened on this device (epoch millis).
 */
data class InboxThreadDomainModel(
    val id: Int,
    val name: String?,
    val users: List<UserDomainModel>,
    val lastMessage: InboxMessageDomainModel?,
    val updatedAt: Long,
    val isRead: Boolean,
    val readAt: Long? = null,
    val openedAt: Long? = null
) {
    val title: String?
        get() = name?.takeIf { it.isNotBlank() } ?: user?.let { "${it.firstName} ${it.lastName}" }

    /** The other participant; null when that user was deleted. */
    val user: UserDomainModel?
        get() = users.firstOrNull()

    val userDomainModel: UserDomainModel?
        get() = user

    val toUser: UserDomainModel?
        get() = user

    val subtitle: String?
        get() = lastMessage?.text

    val avatarUrl: String?
        get() = user?.picture?.thumbnail200Url ?: user?.picture?.fileUrl

    val lastMessageAt: Long
        get() = lastMessage?.let { DateUtils.toMillis(it.timestamp) } ?: updatedAt
}

package com.quaderel.domain.inbox

import com.quaderel.domain.user.UserDomainModel

data class InboxThreadDomainModel(
    val id: Int,
    val name: String?,
    val users: List<UserDomainModel>,
    val lastMessage: InboxMessageDomainModel?,
    val updatedAt: Long,
    val isRead: Boolean
)

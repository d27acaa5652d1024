package com.quaderel.domain.inbox

import com.quaderel.domain.user.UserDomainModel

/**
 * tempId identifies a message sent from this device until the server gives it an id; isSent is
 * false while it is on its way or after it failed.
 */
data class InboxMessageDomainModel(
    val id: Int?,
    val tempId: String?,
    val threadId: Int,
    val text: String,
    val user: UserDomainModel,
    val timestamp: Long,
    val isSent: Boolean
)

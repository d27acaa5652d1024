package com.quaderel.data.database.model.inbox

import androidx.room.Embedded
import com.quaderel.data.database.model.user.User

/** A thread as listed: one participant and the last message with its timestamp. */
data class InboxThreadSummary(
    @Embedded val thread: InboxThreadCountDB?,
    @Embedded val user: User?,
    val lastMessage: String?,
    val lastMessageTimestamp: String?
)

package com.quaderel.domain.inbox

data class InboxThreadsMetaDomainModel(
    val isMore: Boolean,
    val cursor: Long?
)

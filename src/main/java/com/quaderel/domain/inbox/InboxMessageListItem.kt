package com.quaderel.domain.inbox

/**
 * A message row of a thread; isSectionStart marks the first message of a day, which shows the date.
 */
data class InboxMessageListItem(
    val message: InboxMessageDomainModel,
    val isSectionStart: Boolean
)

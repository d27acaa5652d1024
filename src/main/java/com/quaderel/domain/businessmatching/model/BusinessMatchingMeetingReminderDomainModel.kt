package com.quaderel.domain.businessmatching.model

/**
 * A meeting whose reminder must change: isAccepted false drops the reminder.
 */
data class BusinessMatchingMeetingReminderDomainModel(
    val meeting: BusinessMatchingMeetingDomainModel,
    val isAccepted: Boolean
)

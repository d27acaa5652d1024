package com.quaderel.domain.notifications

/**
 * isMore: the server has older notifications; lastNotificationTimestamp: creation time (epoch
 * millis) of the oldest one stored, where the next page starts.
 */
data class NotificationsMetaDomainModel(
    val isMore: Boolean,
    val lastNotificationTimestamp: Long?
)

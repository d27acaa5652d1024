package com.quaderel.data.database.model.notification

/**
 * One page of notifications; isMore tells whether the server has more.
 */
data class PagedNotificationsDB(
    val notifications: List<NotificationDB>,
    val isMore: Boolean
)

package com.quaderel.data.rest

import com.quaderel.data.database.model.notification.NotificationDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.notification.NotificationsResponse

/**
 * Maps [NotificationsResponse] by using [RestResponseMapper].
 *
 * @property mapper does the mapping.
 */
class NotificationsDbMapping(
    private val mapper: RestResponseMapper
) : (NotificationsResponse) -> List<NotificationDB> {

    /**
     * A single NotificationsResponse becomes a list, so the size of the result is set by the
     * mapper, not by the caller.
     */
    override fun invoke(notifications: NotificationsResponse): List<NotificationDB> =
        mapNotificationsDb(notifications)

    /**
     * Maps [NotificationsResponse] into [NotificationDB].
     * @param notifications contains the notifications to map.
     * @return a list of [NotificationDB].
     */
    fun mapNotificationsDb(notifications: NotificationsResponse): List<NotificationDB> {
        // Which entries end up in the list is decided by the mapper alone.
        return mapper.toNotificationsDB(notifications)
    }
}

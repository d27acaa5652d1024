/*
 * Declares notification access: Boolean updates, streams of the list and of the unread count,
 * timestamp-paged loads returning metadata, and deletion by Int id.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationsMetaDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface NotificationsRepository {

    fun updateNotifications(): Single<Boolean>

    /**
     * Takes no arguments; the implementation decides the scope of the read-status change.
     */
    fun updateNotificationsIsReadStatus(): Single<Boolean>

    fun observeNotifications(): Observable<List<NotificationDomainModel>>

    fun observeUnreadNotificationsCount(): Observable<Int>

    /**
     * Stores the page older than lastNotificationTimestamp (null: the newest page).
     */
    fun loadNotifications(lastNotificationTimestamp: Long?): Single<NotificationsMetaDomainModel>

    fun deleteNotification(notificationId: Int): Single<Boolean>
}

package com.quaderel.data.storage.notifications

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.paging.LimitOffsetDataSource
import com.quaderel.data.database.DBHelper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.notification.NotificationDB
import com.quaderel.data.database.notification.KeyDaoTwo
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationsMetaDomainModel
import com.quaderel.domain.repository.pref.NotificationSharedPreferencesRepository
import com.quaderel.domain.repository.storage.NotificationsRepository
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The user's notifications: the newest ones are fetched from the server and kept in the
 * database, which the screens page through.
 */
class NotificationsStorage(
    private val _roomDB: RoomDB,
    private val _notificationDao: KeyDaoTwo,
    private val _notificationSharedPreferencesRepository: NotificationSharedPreferencesRepository,
    private val _restDataRepository: RestDataRepository
) : NotificationsRepository, NotificationsLiveDataProvider {

    override fun updateNotifications(): Single<Boolean> = loadNotifications(null).map { true }

    /**
     * The server pages after the last notification it sent, which is the stored one created at
     * lastNotificationTimestamp. The page replaces the stored notifications it covers: as many as
     * it holds, older than lastNotificationTimestamp (or than now for the newest page).
     */
    override fun loadNotifications(lastNotificationTimestamp: Long?): Single<NotificationsMetaDomainModel> =
        Single.fromCallable {
            Optional(lastNotificationTimestamp?.let { _notificationDao.getNotificationIdsBefore(it + 1, 1).firstOrNull() })
        }
            .flatMap { lastId -> _restDataRepository.getNotifications(lastId.value) }
            .doOnSuccess { page ->
                _roomDB.runInTransaction {
                    val idsToDelete = DBHelper.getLocalNotMatchingIds(
                        _notificationDao.getNotificationIdsBefore(
                            lastNotificationTimestamp ?: System.currentTimeMillis(),
                            page.notifications.size
                        ),
                        page.notifications.map { it.id }
                    )
                    if (idsToDelete.isNotEmpty()) {
                        _notificationDao.deleteByIds(idsToDelete)
                    }
                    _notificationDao.insertNotifications(page.notifications)
                }
            }
            .map { page ->
                NotificationsMetaDomainModel(page.isMore, page.notifications.minOfOrNull { it.createdAtTimestamp })
            }

    override fun deleteNotification(notificationId: Int): Single<Boolean> =
        _restDataRepository.deleteNotification(notificationId)
            .doOnSuccess { deleted -> if (deleted) _notificationDao.deleteById(notificationId) }

    /**
     * The stored notifications are marked read only when the server confirms it marked them.
     */
    override fun updateNotificationsIsReadStatus(): Single<Boolean> =
        _restDataRepository.updateNotificationsIsReadStatus()
            .flatMap { marked ->
                if (marked) {
                    _notificationDao.getUnreadNotificationIds()
                        .doOnSuccess { _notificationDao.markAsRead(it, System.currentTimeMillis()) }
                        .map { true }
                } else {
                    Single.just(false)
                }
            }

    /**
     * The unread count is queried again on every write to the notifications, and each time the
     * whole stored list is read with it, newest first.
     */
    override fun observeNotifications(): Observable<List<NotificationDomainModel>> =
        _notificationDao.getUnreadCount().map {
            @Suppress("UNCHECKED_CAST")
            val stored = _notificationDao.getAllNotifications().create() as LimitOffsetDataSource<NotificationDB>
            stored.loadRange(0, stored.countItems()).map { DataModelMapper.toDomainNotification(it) }
        }

    override fun observeUnreadNotificationsCount(): Observable<Int> = _notificationDao.getUnreadCount()

    override fun getPagedNotifications(types: List<String>): LiveData<PagedList<NotificationDomainModel>> =
        LivePagedListBuilder(
            _notificationDao.getNotificationsByTypes(types).map { DataModelMapper.toDomainNotification(it) },
            PAGE_SIZE
        ).build()

    companion object {
        private const val PAGE_SIZE = 40
    }
}

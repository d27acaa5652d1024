/*
 * Reads and writes NotificationDB rows. The insert methods fall back to updates, so a notification
 * that is already stored is overwritten rather than dropped. Paged lists come as DataSource
 * factories, and unread ids, timestamps and the unread count come as Rx streams. The protected
 * insert and update methods are the building blocks that the two public insert methods combine.
 */
package com.quaderel.data.database.notification;

import androidx.paging.DataSource;
import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.notification.NotificationDB;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** The user's notifications (notifications); NotificationDao is the generated implementation. */
public abstract class KeyDaoTwo {

    protected abstract long insertNotificationAndReturnId(NotificationDB notification);

    protected abstract List<Long> insertNotificationsAndReturnIds(List<? extends NotificationDB> notifications);

    protected abstract void updateNotification(NotificationDB notification);

    protected abstract void updateNotifications(List<? extends NotificationDB> notifications);

    public void insertNotifications(List<? extends NotificationDB> notifications) {
        // The whole list is inserted first. Upserts.ignored then picks items from that list using
        // the returned ids, and only those are written again by updateNotifications. An empty
        // result skips the update call.
        List<NotificationDB> stored = Upserts.ignored(notifications, insertNotificationsAndReturnIds(notifications));
        if (!stored.isEmpty()) {
            updateNotifications(stored);
        }
    }

    public void insertNotification(NotificationDB notification) {
        // A returned row id of -1 is taken to mean the insert stored nothing, so the same object
        // is written with updateNotification instead.
        if (insertNotificationAndReturnId(notification) == -1L) {
            updateNotification(notification);
        }
    }

    public abstract void deleteById(int notificationId);

    public abstract DataSource.Factory<Integer, NotificationDB> getAllNotifications();

    public abstract DataSource.Factory<Integer, NotificationDB> getNotificationsByTypes(List<String> types);

    public abstract List<Integer> getNotificationIdsBefore(long timestamp, int limit);

    public abstract Single<List<Integer>> getUnreadNotificationIds();

    public abstract long getOldestTimestamp();

    public abstract Single<List<Long>> getLatestTimestamps();

    public abstract Observable<Integer> getUnreadCount();

    public abstract void deleteByIds(List<Integer> ids);

    public abstract void markAsRead(List<Integer> ids, long timestamp);
}

/*
 * Stores and reads notification rows in the `notifications` table of a Room database. Each
 * notification's optional event, and that event's optional logo, are flattened into `event_` and
 * `event_logo_` columns of the same row. Writes go through prebuilt insertion, update and deletion
 * adapters or a shared delete statement. These bind every field by position and run inside a
 * transaction on the one `database` field, while IN lists are built from placeholders at call
 * time. Reads return lists directly, wrap a query in an RxJava `Single` or `Observable`, or hand
 * out paging factories whose `convertRows` rebuilds the nested objects from the flat columns. Only
 * the column order in the SQL strings ties each bind index to its field, so strings and binds must
 * change together.
 */
package com.quaderel.data.database.notification;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.event.EventDisplayDB;
import com.quaderel.data.database.model.notification.NotificationDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationDao extends KeyDaoTwo {

    /**
     * Every statement, cursor and transaction in this class runs against this database. The
     * adapters and the shared delete statement are bound to it in the constructor, and the paging
     * sources reach it through `NotificationDao.this.database`.
     */
    private final RoomDatabase database;
    /**
     * Inserts whole `NotificationDB` objects, binding 27 values per row in the column order of its
     * INSERT string.
     */
    private final EntityInsertionAdapter<NotificationDB> insertionAdapter;
    /**
     * Deletes by the `notification_id` of a passed object; `bind` reads no other field.
     */
    private final EntityDeletionOrUpdateAdapter<NotificationDB> deletionAdapter;
    /**
     * Rewrites every column of the row whose `notification_id` matches the passed object's id.
     */
    private final EntityDeletionOrUpdateAdapter<NotificationDB> updateAdapter;
    /**
     * `acquire` hands back the cached compiled statement when no other caller holds it, and a new
     * one otherwise, so each `acquire` must be paired with a `release`.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Builds the three adapters and the shared statement once; they are reused for every write
     * this DAO makes for as long as it lives.
     */
    public NotificationDao(final RoomDatabase database) {
        this.database = database;

        insertionAdapter = new EntityInsertionAdapter<NotificationDB>(database) {
            @Override
            public String createQuery() {
                // `OR IGNORE` skips a row that would break a table constraint, such as a key
                // already present, instead of failing or replacing the stored row. The 27 columns
                // listed here, in this order, are what `bind`'s indexes 1 to 27 refer to.
                return "INSERT OR IGNORE INTO `notifications` (`notification_id`,`readAt`,`type`,`subtype`,`targetType`,`targetId`,`deepLink`,`iconUrl`,`title`,`message`,`createdAtTimestamp`,`event_id`,`event_appId`,`event_title`,`event_placeAddress`,`event_startDate`,`event_endDate`,`event_timezone`,`event_entranceWithTicket`,`event_logo_id`,`event_logo_fileUrl`,`event_logo_thumbnail200Url`,`event_logo_thumbnail750Url`,`event_logo_contentType`,`event_logo_height`,`event_logo_width`,`event_logo_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 27 placeholders from one object. Nullable references become SQL NULL, and
            // values without a null check are bound as they are. An absent event or logo writes
            // NULL into every column of its block, so each execution has all 27 values set.
            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationDB value) {
                // Bound without a null check, unlike the nullable fields that follow; the update
                // adapter binds the same id again as its WHERE key.
                stmt.bindLong(1, value.getId());
                // A NULL `readAt` is what `getUnreadNotificationIds` and `getUnreadCount` treat as
                // unread, and `markAsRead` later fills it with a timestamp.
                if (value.getReadAt() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getReadAt());
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getSubtype() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubtype());
                }
                if (value.getTargetType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTargetType());
                }
                if (value.getTargetId() == null) {
                    stmt.bindNull(6);
                } else {
                    // `targetId` is read back in `convertRows` as a nullable `Integer`, so a NULL
                    // stored here stays null after a round trip.
                    stmt.bindLong(6, value.getTargetId());
                }
                if (value.getDeepLink() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDeepLink());
                }
                if (value.getIconUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getIconUrl());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTitle());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMessage());
                }
                // Always bound. It is the sort key of both paged queries and the value compared in
                // `getNotificationIdsBefore`, `getOldestTimestamp` and `getLatestTimestamps`.
                stmt.bindLong(11, value.getCreatedAtTimestamp());
                // The event fills columns 12 to 27; holding it in a local keeps the null check and
                // every bind on the same object.
                final EventDisplayDB _tmpEvent = value.getEvent();
                if (_tmpEvent != null) {
                    // The event's id, `appId` and entrance flag are bound without null checks. A
                    // stored event therefore always has these three columns non-null, which is
                    // what lets `convertRows` tell a stored event from an absent one.
                    stmt.bindLong(12, _tmpEvent.getId());
                    stmt.bindLong(13, _tmpEvent.getAppId());
                    if (_tmpEvent.getTitle() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpEvent.getTitle());
                    }
                    if (_tmpEvent.getPlaceAddress() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpEvent.getPlaceAddress());
                    }
                    if (_tmpEvent.getStartDate() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpEvent.getStartDate());
                    }
                    if (_tmpEvent.getEndDate() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpEvent.getEndDate());
                    }
                    if (_tmpEvent.getTimezone() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpEvent.getTimezone());
                    }
                    final int _tmp;
                    // SQLite has no boolean type, so the flag is stored as 1 or 0; `convertRows`
                    // turns any non-zero value back into true.
                    _tmp = _tmpEvent.isEntranceWithTicket() ? 1 : 0;
                    stmt.bindLong(19, _tmp);
                    final Attachment _tmpLogo = _tmpEvent.getLogo();
                    if (_tmpLogo != null) {
                        // Logo id, height, width and size are bound without null checks, so a
                        // stored logo always leaves these four columns non-null. This means
                        // `convertRows` rebuilds it: for example, a logo with id 5 and all URLs
                        // null still stores `event_logo_id = 5`, so the any-column-not-null test
                        // passes there.
                        stmt.bindLong(20, _tmpLogo.getId());
                        if (_tmpLogo.getFileUrl() == null) {
                            stmt.bindNull(21);
                        } else {
                            stmt.bindString(21, _tmpLogo.getFileUrl());
                        }
                        if (_tmpLogo.getThumbnail200Url() == null) {
                            stmt.bindNull(22);
                        } else {
                            stmt.bindString(22, _tmpLogo.getThumbnail200Url());
                        }
                        if (_tmpLogo.getThumbnail750Url() == null) {
                            stmt.bindNull(23);
                        } else {
                            stmt.bindString(23, _tmpLogo.getThumbnail750Url());
                        }
                        if (_tmpLogo.getContentType() == null) {
                            stmt.bindNull(24);
                        } else {
                            stmt.bindString(24, _tmpLogo.getContentType());
                        }
                        stmt.bindLong(25, _tmpLogo.getHeight());
                        stmt.bindLong(26, _tmpLogo.getWidth());
                        // Size is stored as a REAL and read back with `getDouble`.
                        stmt.bindDouble(27, _tmpLogo.getSize());
                    } else {
                        // No logo writes NULL into all eight logo columns, which is the only
                        // stored state in which `convertRows` leaves the event's logo null.
                        stmt.bindNull(20);
                        stmt.bindNull(21);
                        stmt.bindNull(22);
                        stmt.bindNull(23);
                        stmt.bindNull(24);
                        stmt.bindNull(25);
                        stmt.bindNull(26);
                        stmt.bindNull(27);
                    }
                } else {
                    // No event writes NULL into all 16 event and logo columns, matching the
                    // all-null test `convertRows` uses to return a null event.
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                }
            }
        };
        // Only `notification_id` is bound, so two objects with the same id delete the same row
        // whatever their other fields hold.
        deletionAdapter = new EntityDeletionOrUpdateAdapter<NotificationDB>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `notifications` WHERE `notification_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationDB value) {
                stmt.bindLong(1, value.getId());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<NotificationDB>(database) {
            @Override
            public String createQuery() {
                // `OR ABORT` makes a constraint conflict stop this statement and throw, so the
                // calling transaction is never marked successful and rolls back. Placeholders 1 to
                // 27 follow the INSERT's column order; the 28th is the WHERE key.
                return "UPDATE OR ABORT `notifications` SET `notification_id` = ?,`readAt` = ?,`type` = ?,`subtype` = ?,`targetType` = ?,`targetId` = ?,`deepLink` = ?,`iconUrl` = ?,`title` = ?,`message` = ?,`createdAtTimestamp` = ?,`event_id` = ?,`event_appId` = ?,`event_title` = ?,`event_placeAddress` = ?,`event_startDate` = ?,`event_endDate` = ?,`event_timezone` = ?,`event_entranceWithTicket` = ?,`event_logo_id` = ?,`event_logo_fileUrl` = ?,`event_logo_thumbnail200Url` = ?,`event_logo_thumbnail750Url` = ?,`event_logo_contentType` = ?,`event_logo_height` = ?,`event_logo_width` = ?,`event_logo_size` = ? WHERE `notification_id` = ?";
            }

            // The same 27 binds as the insertion adapter, with the same null rules for event and
            // logo, plus the id again at index 28.
            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationDB value) {
                // `notification_id` is set to the same value it is matched by at index 28, so an
                // update never moves a row to a different id.
                stmt.bindLong(1, value.getId());
                if (value.getReadAt() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getReadAt());
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getSubtype() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubtype());
                }
                if (value.getTargetType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTargetType());
                }
                if (value.getTargetId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getTargetId());
                }
                if (value.getDeepLink() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDeepLink());
                }
                if (value.getIconUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getIconUrl());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTitle());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMessage());
                }
                stmt.bindLong(11, value.getCreatedAtTimestamp());
                final EventDisplayDB _tmpEvent = value.getEvent();
                if (_tmpEvent != null) {
                    stmt.bindLong(12, _tmpEvent.getId());
                    stmt.bindLong(13, _tmpEvent.getAppId());
                    if (_tmpEvent.getTitle() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpEvent.getTitle());
                    }
                    if (_tmpEvent.getPlaceAddress() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpEvent.getPlaceAddress());
                    }
                    if (_tmpEvent.getStartDate() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpEvent.getStartDate());
                    }
                    if (_tmpEvent.getEndDate() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpEvent.getEndDate());
                    }
                    if (_tmpEvent.getTimezone() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpEvent.getTimezone());
                    }
                    final int _tmp;
                    _tmp = _tmpEvent.isEntranceWithTicket() ? 1 : 0;
                    stmt.bindLong(19, _tmp);
                    final Attachment _tmpLogo = _tmpEvent.getLogo();
                    if (_tmpLogo != null) {
                        stmt.bindLong(20, _tmpLogo.getId());
                        if (_tmpLogo.getFileUrl() == null) {
                            stmt.bindNull(21);
                        } else {
                            stmt.bindString(21, _tmpLogo.getFileUrl());
                        }
                        if (_tmpLogo.getThumbnail200Url() == null) {
                            stmt.bindNull(22);
                        } else {
                            stmt.bindString(22, _tmpLogo.getThumbnail200Url());
                        }
                        if (_tmpLogo.getThumbnail750Url() == null) {
                            stmt.bindNull(23);
                        } else {
                            stmt.bindString(23, _tmpLogo.getThumbnail750Url());
                        }
                        if (_tmpLogo.getContentType() == null) {
                            stmt.bindNull(24);
                        } else {
                            stmt.bindString(24, _tmpLogo.getContentType());
                        }
                        stmt.bindLong(25, _tmpLogo.getHeight());
                        stmt.bindLong(26, _tmpLogo.getWidth());
                        stmt.bindDouble(27, _tmpLogo.getSize());
                    } else {
                        stmt.bindNull(20);
                        stmt.bindNull(21);
                        stmt.bindNull(22);
                        stmt.bindNull(23);
                        stmt.bindNull(24);
                        stmt.bindNull(25);
                        stmt.bindNull(26);
                        stmt.bindNull(27);
                    }
                } else {
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                }
                // The WHERE key. If no row has this id, the update changes nothing and inserts
                // nothing.
                stmt.bindLong(28, value.getId());
            }
        };
        // Shared so that `deleteById` reuses one compiled statement across calls; see the
        // `acquire` and `release` pairing there.
        deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same delete as the deletion adapter, but keyed by a bare id so no NotificationDB
                // object is needed.
                final String _query = "DELETE FROM notifications WHERE notification_id = ?";
                return _query;
            }
        };
    }

    /**
     * Runs the single insert in its own transaction and returns the new row id, or -1 when `OR
     * IGNORE` skipped the row.
     */
    @Override
    protected long insertNotificationAndReturnId(NotificationDB notification) {
        // Room's check that this blocking call is not being made from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = insertionAdapter.insertAndReturnId(notification);
            // Marking success before the `finally` block is what lets `endTransaction` commit. An
            // exception from the insert skips this line, so `endTransaction` rolls back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * One transaction covers the whole list, so an exception on any row rolls back the rows
     * already inserted. Ids come back in list order, with -1 for each row `OR IGNORE` skipped; an
     * empty list yields an empty id list.
     */
    @Override
    protected List<Long> insertNotificationsAndReturnIds(List<? extends NotificationDB> notifications) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<Long> _result = insertionAdapter.insertAndReturnIdsList(notifications);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * `handle` returns the count of changed rows, which is dropped here. A notification whose id
     * has no row changes nothing and raises no error.
     */
    @Override
    protected void updateNotification(NotificationDB notification) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(notification);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * All items share one transaction, so an `OR ABORT` conflict on any item rolls back the
     * updates already made for the list.
     */
    @Override
    protected void updateNotifications(List<? extends NotificationDB> notifications) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(notifications);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Wraps the inherited `insertNotifications` in one outer transaction. Android nests begin/end
     * pairs, so writes made inside commit only when this outer transaction ends after
     * `setTransactionSuccessful`. An inner transaction that ends without success makes the whole
     * outer one roll back.
     */
    @Override
    public void insertNotifications(List<? extends NotificationDB> notifications) {
        database.beginTransaction();
        try {
            super.insertNotifications(notifications);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The same outer transaction, around the inherited single-notification insert.
     */
    @Override
    public void insertNotification(NotificationDB notification) {
        database.beginTransaction();
        try {
            super.insertNotification(notification);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes by a bare id without needing a `NotificationDB`; an id with no row deletes nothing.
     */
    @Override
    public void deleteById(int notificationId) {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the `finally` block after
        // `endTransaction`, so the statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        _stmt.bindLong(1, notificationId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Paging factory over all notifications, newest first. The query is made once here and shared
     * by each source the factory creates. `LimitOffsetDataSource` adds LIMIT and OFFSET per page
     * and invalidates itself when the `notifications` table changes, after which the paging
     * library calls `create` again for a fresh source.
     */
    @Override
    public DataSource.Factory<Integer, NotificationDB> getAllNotifications() {
        final String _sql = "SELECT * FROM notifications ORDER BY createdAtTimestamp DESC";
        // No bind arguments, since this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, NotificationDB>() {
            @Override
            public DataSource<Integer, NotificationDB> create() {
                return b();
            }

            // Builds the source that `create` returns. The `false` argument asks for no wrapping
            // transaction, and `notifications` is the table whose changes invalidate the source.
            public LimitOffsetDataSource<NotificationDB> b() {
                return new LimitOffsetDataSource<NotificationDB>(NotificationDao.this.database, _statement, false,
                        "notifications") {
                    @Override
                    protected List<NotificationDB> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "notification_id");
                        final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "readAt");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(cursor, "subtype");
                        final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(cursor, "targetType");
                        final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
                        final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(cursor, "deepLink");
                        final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
                        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                        final int _cursorIndexOfEventAppId = CursorUtil.getColumnIndexOrThrow(cursor, "event_appId");
                        final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(cursor, "event_title");
                        final int _cursorIndexOfEventPlaceAddress = CursorUtil.getColumnIndexOrThrow(cursor, "event_placeAddress");
                        final int _cursorIndexOfEventStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "event_startDate");
                        final int _cursorIndexOfEventEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "event_endDate");
                        final int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "event_timezone");
                        final int _cursorIndexOfEventEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(cursor, "event_entranceWithTicket");
                        final int _cursorIndexOfLogoId = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_id");
                        final int _cursorIndexOfLogoFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_fileUrl");
                        final int _cursorIndexOfLogoThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_thumbnail200Url");
                        final int _cursorIndexOfLogoThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_thumbnail750Url");
                        final int _cursorIndexOfLogoContentType = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_contentType");
                        final int _cursorIndexOfLogoHeight = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_height");
                        final int _cursorIndexOfLogoWidth = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_width");
                        final int _cursorIndexOfLogoSize = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_size");
                        // Sized from the page's row count, so the list does not grow while rows
                        // are added.
                        final List<NotificationDB> _res = new ArrayList<NotificationDB>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final int _tmpId = cursor.getInt(_cursorIndexOfId);
                            Attachment _tmpLogo = null;
                            // Android's `getLong` reads NULL as 0, so without the `isNull` check
                            // an unread row would come back with `readAt` 0 instead of null.
                            final Long _tmpReadAt = cursor.isNull(_cursorIndexOfReadAt)
                                    ? null : Long.valueOf(cursor.getLong(_cursorIndexOfReadAt));
                            // `getString` returns null for a NULL column, so the nullable string
                            // fields need no separate check.
                            final String _tmpType = cursor.getString(_cursorIndexOfType);
                            final String _tmpSubtype = cursor.getString(_cursorIndexOfSubtype);
                            final String _tmpTargetType = cursor.getString(_cursorIndexOfTargetType);
                            final Integer _tmpTargetId = cursor.isNull(_cursorIndexOfTargetId)
                                    ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfTargetId));
                            final String _tmpDeepLink = cursor.getString(_cursorIndexOfDeepLink);
                            final String _tmpIconUrl = cursor.getString(_cursorIndexOfIconUrl);
                            final String _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            final String _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                            final long _tmpCreatedAtTimestamp = cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                            final EventDisplayDB _tmpEvent;
                            // The embedded event is only absent when every one of its columns is null
                            if (cursor.isNull(_cursorIndexOfEventId) && cursor.isNull(_cursorIndexOfEventAppId)
                                    && cursor.isNull(_cursorIndexOfEventTitle) && cursor.isNull(_cursorIndexOfEventPlaceAddress)
                                    && cursor.isNull(_cursorIndexOfEventStartDate) && cursor.isNull(_cursorIndexOfEventEndDate)
                                    && cursor.isNull(_cursorIndexOfEventTimezone) && cursor.isNull(_cursorIndexOfEventEntranceWithTicket)
                                    && cursor.isNull(_cursorIndexOfLogoId) && cursor.isNull(_cursorIndexOfLogoFileUrl)
                                    && cursor.isNull(_cursorIndexOfLogoThumbnail200Url) && cursor.isNull(_cursorIndexOfLogoThumbnail750Url)
                                    && cursor.isNull(_cursorIndexOfLogoContentType) && cursor.isNull(_cursorIndexOfLogoHeight)
                                    && cursor.isNull(_cursorIndexOfLogoWidth) && cursor.isNull(_cursorIndexOfLogoSize)) {
                                _tmpEvent = null;
                            } else {
                                // Reached when any of the 16 columns is non-null. Because `bind`
                                // always writes id, `appId` and the entrance flag for a stored
                                // event, those columns are what normally bring a row here.
                                final int _tmpEventId = cursor.getInt(_cursorIndexOfEventId);
                                final int _tmpEventAppId = cursor.getInt(_cursorIndexOfEventAppId);
                                final String _tmpEventTitle = cursor.getString(_cursorIndexOfEventTitle);
                                final String _tmpEventPlaceAddress = cursor.getString(_cursorIndexOfEventPlaceAddress);
                                final String _tmpEventStartDate = cursor.getString(_cursorIndexOfEventStartDate);
                                final String _tmpEventEndDate = cursor.getString(_cursorIndexOfEventEndDate);
                                final String _tmpEventTimezone = cursor.getString(_cursorIndexOfEventTimezone);
                                // Any non-zero stored value reads as true; a NULL reads as 0 and
                                // so as false.
                                final boolean _tmpEntranceWithTicket = cursor.getInt(_cursorIndexOfEventEntranceWithTicket) != 0;
                                // The logo is built when any of its eight columns is non-null. A
                                // row with only `event_logo_id` set would give a logo whose NULL
                                // strings are null and whose NULL height, width and size read as
                                // 0.
                                if (!cursor.isNull(_cursorIndexOfLogoId) || !cursor.isNull(_cursorIndexOfLogoFileUrl)
                                        || !cursor.isNull(_cursorIndexOfLogoThumbnail200Url)
                                        || !cursor.isNull(_cursorIndexOfLogoThumbnail750Url)
                                        || !cursor.isNull(_cursorIndexOfLogoContentType) || !cursor.isNull(_cursorIndexOfLogoHeight)
                                        || !cursor.isNull(_cursorIndexOfLogoWidth) || !cursor.isNull(_cursorIndexOfLogoSize)) {
                                    final int _tmpLogoId = cursor.getInt(_cursorIndexOfLogoId);
                                    final String _tmpLogoFileUrl = cursor.getString(_cursorIndexOfLogoFileUrl);
                                    final String _tmpLogoThumbnail200Url = cursor.getString(_cursorIndexOfLogoThumbnail200Url);
                                    final String _tmpLogoThumbnail750Url = cursor.getString(_cursorIndexOfLogoThumbnail750Url);
                                    final String _tmpLogoContentType = cursor.getString(_cursorIndexOfLogoContentType);
                                    final int _tmpLogoHeight = cursor.getInt(_cursorIndexOfLogoHeight);
                                    final int _tmpLogoWidth = cursor.getInt(_cursorIndexOfLogoWidth);
                                    final double _tmpLogoSize = cursor.getDouble(_cursorIndexOfLogoSize);
                                    _tmpLogo = new Attachment(_tmpLogoId, _tmpLogoFileUrl, _tmpLogoThumbnail200Url,
                                            _tmpLogoThumbnail750Url, _tmpLogoContentType, _tmpLogoHeight, _tmpLogoWidth,
                                            _tmpLogoSize);
                                }
                                // The logo is the seventh constructor argument, ahead of timezone
                                // and entrance flag. This differs from the column order, so this
                                // call and the column list must be kept in step by hand.
                                _tmpEvent = new EventDisplayDB(_tmpEventId, _tmpEventAppId, _tmpEventTitle,
                                        _tmpEventPlaceAddress, _tmpEventStartDate, _tmpEventEndDate, _tmpLogo,
                                        _tmpEventTimezone, _tmpEntranceWithTicket);
                            }
                            _res.add(new NotificationDB(_tmpId, _tmpReadAt, _tmpType, _tmpSubtype, _tmpTargetType,
                                    _tmpTargetId, _tmpDeepLink, _tmpIconUrl, _tmpTitle, _tmpMessage,
                                    _tmpCreatedAtTimestamp, _tmpEvent));
                        }
                        return _res;
                    }
                };
            }
        };
    }

    /**
     * The same paging setup and row mapping as `getAllNotifications`, filtered to the given types.
     * The SQL gets one placeholder per element: `["a","b"]` yields `type IN (?,?)` with `"a"` at
     * index 1 and `"b"` at index 2. The values are bound once here, so changing the list
     * afterwards does not change the query.
     */
    @Override
    public DataSource.Factory<Integer, NotificationDB> getNotificationsByTypes(List<String> types) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM notifications WHERE type IN (");
        // An empty list produces `IN ()`, which SQLite treats as an empty set, so the source pages
        // over no rows.
        final int _inputSize = types.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY createdAtTimestamp DESC");
        final String _sql = _stringBuilder.toString();
        // Argument count equals the number of placeholders, since the query has no other
        // parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind indexes start at 1.
        int _argIndex = 1;
        for (String _item : types) {
            // A null element binds NULL. NULL never equals anything inside IN, so it matches no
            // row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return new DataSource.Factory<Integer, NotificationDB>() {
            @Override
            public DataSource<Integer, NotificationDB> create() {
                return b();
            }

            public LimitOffsetDataSource<NotificationDB> b() {
                return new LimitOffsetDataSource<NotificationDB>(NotificationDao.this.database, _statement, false,
                        "notifications") {
                    @Override
                    protected List<NotificationDB> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "notification_id");
                        final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "readAt");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(cursor, "subtype");
                        final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(cursor, "targetType");
                        final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
                        final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(cursor, "deepLink");
                        final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
                        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                        final int _cursorIndexOfEventAppId = CursorUtil.getColumnIndexOrThrow(cursor, "event_appId");
                        final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(cursor, "event_title");
                        final int _cursorIndexOfEventPlaceAddress = CursorUtil.getColumnIndexOrThrow(cursor, "event_placeAddress");
                        final int _cursorIndexOfEventStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "event_startDate");
                        final int _cursorIndexOfEventEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "event_endDate");
                        final int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "event_timezone");
                        final int _cursorIndexOfEventEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(cursor, "event_entranceWithTicket");
                        final int _cursorIndexOfLogoId = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_id");
                        final int _cursorIndexOfLogoFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_fileUrl");
                        final int _cursorIndexOfLogoThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_thumbnail200Url");
                        final int _cursorIndexOfLogoThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_thumbnail750Url");
                        final int _cursorIndexOfLogoContentType = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_contentType");
                        final int _cursorIndexOfLogoHeight = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_height");
                        final int _cursorIndexOfLogoWidth = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_width");
                        final int _cursorIndexOfLogoSize = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_size");
                        final List<NotificationDB> _res = new ArrayList<NotificationDB>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final int _tmpId = cursor.getInt(_cursorIndexOfId);
                            Attachment _tmpLogo = null;
                            final Long _tmpReadAt = cursor.isNull(_cursorIndexOfReadAt)
                                    ? null : Long.valueOf(cursor.getLong(_cursorIndexOfReadAt));
                            final String _tmpType = cursor.getString(_cursorIndexOfType);
                            final String _tmpSubtype = cursor.getString(_cursorIndexOfSubtype);
                            final String _tmpTargetType = cursor.getString(_cursorIndexOfTargetType);
                            final Integer _tmpTargetId = cursor.isNull(_cursorIndexOfTargetId)
                                    ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfTargetId));
                            final String _tmpDeepLink = cursor.getString(_cursorIndexOfDeepLink);
                            final String _tmpIconUrl = cursor.getString(_cursorIndexOfIconUrl);
                            final String _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            final String _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                            final long _tmpCreatedAtTimestamp = cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                            final EventDisplayDB _tmpEvent;
                            // The embedded event is only absent when every one of its columns is null
                            if (cursor.isNull(_cursorIndexOfEventId) && cursor.isNull(_cursorIndexOfEventAppId)
                                    && cursor.isNull(_cursorIndexOfEventTitle) && cursor.isNull(_cursorIndexOfEventPlaceAddress)
                                    && cursor.isNull(_cursorIndexOfEventStartDate) && cursor.isNull(_cursorIndexOfEventEndDate)
                                    && cursor.isNull(_cursorIndexOfEventTimezone) && cursor.isNull(_cursorIndexOfEventEntranceWithTicket)
                                    && cursor.isNull(_cursorIndexOfLogoId) && cursor.isNull(_cursorIndexOfLogoFileUrl)
                                    && cursor.isNull(_cursorIndexOfLogoThumbnail200Url) && cursor.isNull(_cursorIndexOfLogoThumbnail750Url)
                                    && cursor.isNull(_cursorIndexOfLogoContentType) && cursor.isNull(_cursorIndexOfLogoHeight)
                                    && cursor.isNull(_cursorIndexOfLogoWidth) && cursor.isNull(_cursorIndexOfLogoSize)) {
                                _tmpEvent = null;
                            } else {
                                final int _tmpEventId = cursor.getInt(_cursorIndexOfEventId);
                                final int _tmpEventAppId = cursor.getInt(_cursorIndexOfEventAppId);
                                final String _tmpEventTitle = cursor.getString(_cursorIndexOfEventTitle);
                                final String _tmpEventPlaceAddress = cursor.getString(_cursorIndexOfEventPlaceAddress);
                                final String _tmpEventStartDate = cursor.getString(_cursorIndexOfEventStartDate);
                                final String _tmpEventEndDate = cursor.getString(_cursorIndexOfEventEndDate);
                                final String _tmpEventTimezone = cursor.getString(_cursorIndexOfEventTimezone);
                                final boolean _tmpEntranceWithTicket = cursor.getInt(_cursorIndexOfEventEntranceWithTicket) != 0;
                                if (!cursor.isNull(_cursorIndexOfLogoId) || !cursor.isNull(_cursorIndexOfLogoFileUrl)
                                        || !cursor.isNull(_cursorIndexOfLogoThumbnail200Url)
                                        || !cursor.isNull(_cursorIndexOfLogoThumbnail750Url)
                                        || !cursor.isNull(_cursorIndexOfLogoContentType) || !cursor.isNull(_cursorIndexOfLogoHeight)
                                        || !cursor.isNull(_cursorIndexOfLogoWidth) || !cursor.isNull(_cursorIndexOfLogoSize)) {
                                    final int _tmpLogoId = cursor.getInt(_cursorIndexOfLogoId);
                                    final String _tmpLogoFileUrl = cursor.getString(_cursorIndexOfLogoFileUrl);
                                    final String _tmpLogoThumbnail200Url = cursor.getString(_cursorIndexOfLogoThumbnail200Url);
                                    final String _tmpLogoThumbnail750Url = cursor.getString(_cursorIndexOfLogoThumbnail750Url);
                                    final String _tmpLogoContentType = cursor.getString(_cursorIndexOfLogoContentType);
                                    final int _tmpLogoHeight = cursor.getInt(_cursorIndexOfLogoHeight);
                                    final int _tmpLogoWidth = cursor.getInt(_cursorIndexOfLogoWidth);
                                    final double _tmpLogoSize = cursor.getDouble(_cursorIndexOfLogoSize);
                                    _tmpLogo = new Attachment(_tmpLogoId, _tmpLogoFileUrl, _tmpLogoThumbnail200Url,
                                            _tmpLogoThumbnail750Url, _tmpLogoContentType, _tmpLogoHeight, _tmpLogoWidth,
                                            _tmpLogoSize);
                                }
                                _tmpEvent = new EventDisplayDB(_tmpEventId, _tmpEventAppId, _tmpEventTitle,
                                        _tmpEventPlaceAddress, _tmpEventStartDate, _tmpEventEndDate, _tmpLogo,
                                        _tmpEventTimezone, _tmpEntranceWithTicket);
                            }
                            _res.add(new NotificationDB(_tmpId, _tmpReadAt, _tmpType, _tmpSubtype, _tmpTargetType,
                                    _tmpTargetId, _tmpDeepLink, _tmpIconUrl, _tmpTitle, _tmpMessage,
                                    _tmpCreatedAtTimestamp, _tmpEvent));
                        }
                        return _res;
                    }
                };
            }
        };
    }

    /**
     * Returns up to `limit` ids of notifications created strictly before `timestamp`, newest
     * first. For example, rows at 10, 20 and 30 with `timestamp` 25 and `limit` 1 give the id of
     * the row at 20; a row at exactly 25 is excluded. SQLite treats a negative LIMIT as no limit.
     */
    @Override
    public List<Integer> getNotificationIdsBefore(long timestamp, int limit) {
        final String _sql = "SELECT notification_id FROM notifications WHERE createdAtTimestamp < ? ORDER BY createdAtTimestamp DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        // `limit` fills the second placeholder, after the timestamp at index 1.
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        // Runs on the calling thread. The cursor and the statement are both released in `finally`,
        // even when reading throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the ids of every row whose `readAt` is NULL. The query runs in `call` at subscription
     * time, not when this method returns. Unlike `getUnreadCount`, no subtype is excluded.
     */
    @Override
    public Single<List<Integer>> getUnreadNotificationIds() {
        final String _sql = "SELECT notification_id FROM notifications WHERE readAt IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getInt(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every subscription to this `Single` reuses the statement, so it is released only
            // when the `Callable` is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The smallest `createdAtTimestamp`. MIN over an empty table still yields one row holding
     * NULL, `moveToFirst` succeeds, and `getLong` reads that NULL as 0. An empty table therefore
     * gives 0, the same value as the `else` branch.
     */
    @Override
    public long getOldestTimestamp() {
        final String _sql = "SELECT MIN(createdAtTimestamp) FROM notifications";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * A list of at most one element, the newest `createdAtTimestamp`. An empty table gives an
     * empty list rather than an error, since the list itself is never null.
     */
    @Override
    public Single<List<Long>> getLatestTimestamps() {
        final String _sql = "SELECT createdAtTimestamp FROM notifications ORDER BY createdAtTimestamp DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only when the `Callable` is garbage collected, because each subscription
            // runs the same statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Live count of unread rows, re-run by RxRoom whenever the `notifications` table is written
     * through this database. Rows with subtype `friends_new_invitation` are excluded, and so are
     * rows whose subtype is NULL, since `NULL != 'x'` is NULL in SQL, not true. Example: three
     * unread rows with subtypes `"a"`, `"friends_new_invitation"` and NULL count as 1.
     */
    @Override
    public Observable<Integer> getUnreadCount() {
        final String _sql = "SELECT COUNT(*) FROM notifications WHERE readAt is null AND subtype != 'friends_new_invitation'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array decides which writes trigger a re-run; a change to any other table
        // does not refresh the count.
        return RxRoom.createObservable(database, false, new String[] {"notifications"}, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT always returns exactly one non-null row, so for this query the null
                    // branches are not taken.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Deletes every row whose id is in the list with one statement; `[3, 9]` builds
     * `notification_id in (?,?)` and binds 3 and 9. An empty list builds `in ()` and deletes
     * nothing, and null elements match nothing. SQLite caps the number of parameters per
     * statement, so a list beyond that cap fails when the statement is compiled.
     */
    @Override
    public void deleteByIds(List<Integer> ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM notifications WHERE notification_id in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call because the placeholder count depends on the list size, so the
        // shared-statement approach of `deleteById` does not fit.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The single delete runs in its own transaction; an exception leaves it unmarked and
        // `endTransaction` rolls back.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets `readAt` to `timestamp` for each listed id. Placeholder 1 is the timestamp and ids
     * start at index 2: ids `[4, 7]` with timestamp 100 bind 100, 4 and 7 to `SET readAt = ? WHERE
     * notification_id IN (?,?)`. Rows already read are overwritten too, since the WHERE has no
     * `readAt` test. Ids without a row change nothing.
     */
    @Override
    public void markAsRead(List<Integer> ids, long timestamp) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE notifications SET readAt = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE notification_id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // The timestamp must take index 1 because `readAt = ?` comes before the IN list in the SQL
        // text.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

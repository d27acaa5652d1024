/*
 * Reads and writes rows of the unavailability table through a RoomDatabase, each row holding a day
 * id and a from and to timestamp. Four statements are built once in the constructor. Three
 * adapters bind an UnavailabilityDB for insert, delete and update, and a shared delete removes the
 * unavailabilities of every day that belongs to one event. Each write runs in its own transaction,
 * which commits only when the statement returns normally and is otherwise rolled back.
 */
package com.quaderel.data.database.component;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.event.UnavailabilityDB;

import java.util.List;

public final class UnavailabilityDao extends com.quaderel.data.database.dao.event.UnavailabilityDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<UnavailabilityDB> __deletionAdapterOfUnavailability;
    private final EntityInsertionAdapter<UnavailabilityDB> __insertionAdapterOfUnavailability;
    private final EntityDeletionOrUpdateAdapter<UnavailabilityDB> __updateAdapterOfUnavailability;
    /**
     * One compiled statement is reused across calls, so each use must acquire it and then release
     * it.
     */
    private final SharedSQLiteStatement deleteByEventIdQuery;

    public UnavailabilityDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds id, dayId, fromTimestamp and toTimestamp to parameters 1–4, and OR IGNORE skips a
        // row that breaks a constraint instead of throwing.
        this.__insertionAdapterOfUnavailability = new EntityInsertionAdapter<UnavailabilityDB>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, UnavailabilityDB unavailability) {
                statement.bindLong(1, unavailability.getId());
                statement.bindLong(2, unavailability.getDayId());
                statement.bindLong(3, unavailability.getFromTimestamp());
                statement.bindLong(4, unavailability.getToTimestamp());
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `unavailability` (`unavailability_id`,`dayId`,`fromTimestamp`,`toTimestamp`) VALUES (?,?,?,?)";
            }
        };
        this.__deletionAdapterOfUnavailability = new EntityDeletionOrUpdateAdapter<UnavailabilityDB>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, UnavailabilityDB unavailability) {
                statement.bindLong(1, unavailability.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `unavailability` WHERE `unavailability_id` = ?";
            }
        };
        this.__updateAdapterOfUnavailability = new EntityDeletionOrUpdateAdapter<UnavailabilityDB>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, UnavailabilityDB unavailability) {
                statement.bindLong(1, unavailability.getId());
                statement.bindLong(2, unavailability.getDayId());
                statement.bindLong(3, unavailability.getFromTimestamp());
                statement.bindLong(4, unavailability.getToTimestamp());
                // The id is bound twice, as the new key and as the WHERE key, so an update never
                // moves a row to another id: id 12 updates only the row whose unavailability_id is
                // 12.
                statement.bindLong(5, unavailability.getId());
            }

            @Override
            public String createQuery() {
                // With OR ABORT a constraint violation throws, and the surrounding transaction is
                // rolled back.
                return "UPDATE OR ABORT `unavailability` SET `unavailability_id` = ?,`dayId` = ?,`fromTimestamp` = ?,`toTimestamp` = ? WHERE `unavailability_id` = ?";
            }
        };
        this.deleteByEventIdQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The LEFT JOIN keeps unavailabilities with no matching day, but their ED.eventId
                // is NULL and fails the WHERE test. So only rows whose day belongs to the given
                // event are deleted.
                return "DELETE FROM unavailability WHERE unavailability_id IN (SELECT unavailability_id FROM unavailability UN LEFT JOIN event_days ED ON ED.event_day_id = UN.dayId WHERE ED.eventId = ?)";
            }
        };
    }

    @Override
    protected long insert(UnavailabilityDB unavailability) {
        // Room's check that this blocking call is not made while a suspending transaction is open.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long id = this.__insertionAdapterOfUnavailability.insertAndReturnId(unavailability);
            // If the insert throws, this line is skipped and endTransaction rolls it back.
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    protected List<Long> insertAll(List<? extends UnavailabilityDB> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list shares one transaction, so a failure on any element undoes the
            // earlier inserts.
            List<Long> ids = this.__insertionAdapterOfUnavailability.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    protected void update(UnavailabilityDB unavailability) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An object whose id matches no row changes nothing and does not throw.
            this.__updateAdapterOfUnavailability.handle(unavailability);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    protected void updateAll(List<? extends UnavailabilityDB> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfUnavailability.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void upsertAll(List<? extends UnavailabilityDB> list) {
        // super.upsertAll runs between beginTransaction() and endTransaction(), and setTransactionSuccessful() is reached only if it returns without
        // throwing.
        this.__db.beginTransaction();
        try {
            super.upsertAll(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void upsert(UnavailabilityDB unavailability) {
        this.__db.beginTransaction();
        try {
            // All writes made by super.upsert commit together or not at all.
            super.upsert(unavailability);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByEventId(int eventId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByEventIdQuery.acquire();
        // Binds the event id to the subquery's only placeholder.
        statement.bindLong(1, eventId);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally so that the shared statement goes back even when the delete
            // throws.
            this.deleteByEventIdQuery.release(statement);
        }
    }
}

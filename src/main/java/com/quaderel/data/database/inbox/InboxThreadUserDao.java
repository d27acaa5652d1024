/*
 * Writes thread-to-user links into `inbox_thread_user_join` through a Room insertion adapter that
 * the constructor builds once and every batch reuses. A link that conflicts with a stored row is
 * skipped by the IGNORE clause instead of failing the batch.
 */
package com.quaderel.data.database.inbox;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB;

import java.util.List;

/**
 * Room implementation of InboxThreadUserJoinDao. A link that is already stored is left as it is.
 */
public final class InboxThreadUserDao implements InboxThreadUserJoinDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<InboxThreadUserJoinDB> __insertionAdapterOfInboxThreadUserJoinDB;

    public InboxThreadUserDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInboxThreadUserJoinDB = new EntityInsertionAdapter<InboxThreadUserJoinDB>(__db) {
            @Override
            public String createQuery() {
                // Placeholders bind in this order: thread_id as a long at index 1, then user_id as
                // text at index 2.
                return "INSERT OR IGNORE INTO `inbox_thread_user_join` (`thread_id`,`user_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InboxThreadUserJoinDB value) {
                stmt.bindLong(1, value.getThreadId());
                stmt.bindString(2, value.getUserId());
            }
        };
    }

    @Override
    public void insertInboxThreadUserJoins(final List<InboxThreadUserJoinDB> inboxThreadUserJoins) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in inside one transaction, so either all new links are committed
            // or, if any insert throws, none are.
            __insertionAdapterOfInboxThreadUserJoinDB.insert(inboxThreadUserJoins);
            __db.setTransactionSuccessful();
        } finally {
            // Ending in finally rolls back whenever setTransactionSuccessful was not reached.
            __db.endTransaction();
        }
    }
}

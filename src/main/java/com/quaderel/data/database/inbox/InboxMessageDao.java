package com.quaderel.data.database.inbox;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.domain.inbox.InboxMessageState;

import java.util.ArrayList;
import java.util.List;

/** Room implementation of InboxMessageDao over `inbox_messages`. */
public final class InboxMessageDao extends com.quaderel.data.database.dao.inbox.InboxMessageDao {
    /**
     * The database whose transactions wrap every write here, and which backs the paged reads.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and shared by upsertMessages and upsertMessage.
     */
    private final EntityInsertionAdapter<InboxMessageDB> __insertionAdapterOfInboxMessageDB;

    /**
     * A single reusable DELETE statement. It is acquired and released around each deleteByTempId
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByTempId;

    public InboxMessageDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInboxMessageDB = new EntityInsertionAdapter<InboxMessageDB>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE: when a message collides with a stored row on a unique
                // constraint, the stored row is deleted and the new one written. Because of this,
                // both upserts act as overwrites.
                return "INSERT OR REPLACE INTO `inbox_messages` (`message_id`,`message`,`tempId`,`createdAt`,`updatedAt`,`threadId`,`userId`,`state`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InboxMessageDB value) {
                // Indices 1 to 8 follow the column list of the INSERT text. Nullable text fields
                // go through bindString, which writes NULL for null values.
                stmt.bindLong(1, value.getId());
                bindString(stmt, 2, value.getMessage());
                bindString(stmt, 3, value.getTempId());
                bindString(stmt, 4, value.getCreatedAt());
                bindString(stmt, 5, value.getUpdatedAt());
                stmt.bindLong(6, value.getThreadId());
                bindString(stmt, 7, value.getUserId());
                // The state is stored as its enum constant name. On read, valueOf turns it back,
                // so renaming a constant makes stored rows with the old name throw
                // IllegalArgumentException.
                bindString(stmt, 8, value.getState() == null ? null : value.getState().name());
            }
        };
        this.__preparedStmtOfDeleteByTempId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM inbox_messages WHERE tempId = ?";
            }
        };
    }

    /**
     * Binds SQL NULL for a null value and the string otherwise.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void upsertMessages(List<? extends InboxMessageDB> messages) {
        // Wrapping the batch in one transaction means a failure part-way leaves no message of the
        // list written.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfInboxMessageDB.insert(messages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void upsertMessage(InboxMessageDB message) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Goes through the same adapter and transaction pattern as the batch write, for a
            // single message.
            __insertionAdapterOfInboxMessageDB.insert(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByTempId(String tempId) {
        __db.assertNotSuspendingTransaction();
        // The statement is taken from the shared slot before the transaction begins. It is
        // released in finally, so the next call can reuse it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTempId.acquire();
        // A null tempId binds NULL. In SQL, tempId = NULL matches no row, so the call then deletes
        // nothing.
        bindString(_stmt, 1, tempId);
        __db.beginTransaction();
        try {
            // Runs the DELETE. The number of affected rows is not passed back to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByTempId.release(_stmt);
        }
    }

    @Override
    public DataSource.Factory<Integer, InboxMessageDB> getMessagesFromThread(int threadId) {
        // Rows are ordered by createdAt as stored text. They come newest first only when those
        // strings sort in time order, for example ISO-8601 timestamps with one fixed format.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM inbox_messages WHERE threadId = ? ORDER BY createdAt DESC", 1);
        _statement.bindLong(1, threadId);
        return new DataSource.Factory<Integer, InboxMessageDB>() {
            @Override
            public LimitOffsetDataSource<InboxMessageDB> create() {
                // Passing the table name lets the data source be invalidated when inbox_messages
                // changes. A new source from create() then re-runs the bound query.
                return new LimitOffsetDataSource<InboxMessageDB>(__db, _statement, false, "inbox_messages") {
                    @Override
                    protected List<InboxMessageDB> convertRows(Cursor cursor) {
                        final int _id = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                        final int _message = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        final int _tempId = CursorUtil.getColumnIndexOrThrow(cursor, "tempId");
                        final int _createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        final int _updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        final int _threadId = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
                        final int _userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _state = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                        final List<InboxMessageDB> _res = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // A NULL state column gives a null state rather than a valueOf
                            // failure.
                            final String _stateName = cursor.getString(_state);
                            _res.add(new InboxMessageDB(cursor.getInt(_id), cursor.getString(_message),
                                    cursor.getString(_tempId), cursor.getString(_createdAt),
                                    cursor.getString(_updatedAt), cursor.getInt(_threadId), cursor.getString(_userId),
                                    _stateName == null ? null : InboxMessageState.valueOf(_stateName)));
                        }
                        // The list holds one message per cursor row of this page, in the query's
                        // createdAt order.
                        return _res;
                    }
                };
            }
        };
    }
}

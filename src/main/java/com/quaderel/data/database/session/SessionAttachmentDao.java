/*
 * Writes session attachments to session_attachments and streams the attachments of one session as
 * a live list. upsertAll sends a batch through one INSERT OR REPLACE inside a transaction. Each
 * such write makes RxRoom re-run the query behind observeAttachments, so observers receive the
 * whole list again after every change to the table.
 */
package com.quaderel.data.database.session;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.session.SessionAttachmentDB;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room implementation of SessionAttachmentDao over `session_attachments`. */
public final class SessionAttachmentDao extends com.quaderel.data.database.dao.session.SessionAttachmentDao {
    private final RoomDatabase __db;

    /**
     * A row whose key clashes with a stored row replaces that row. This is what lets upsertAll act
     * as an upsert without a separate update step.
     */
    private final EntityInsertionAdapter<SessionAttachmentDB> __insertionAdapterOfSessionAttachmentDB;

    public SessionAttachmentDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionAttachmentDB = new EntityInsertionAdapter<SessionAttachmentDB>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `session_attachments` (`id`,`sessionId`,`name`,`url`,`contentType`,`size`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionAttachmentDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getSessionId());
                bindString(stmt, 3, value.getName());
                bindString(stmt, 4, value.getUrl());
                bindString(stmt, 5, value.getContentType());
                // Size is nullable and is bound as a double. NULL keeps a missing size apart from
                // 0.
                if (value.getSize() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getSize());
                }
            }
        };
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void upsertAll(List<? extends SessionAttachmentDB> attachments) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction. An exception on any row skips
            // setTransactionSuccessful, and endTransaction then rolls back the batch.
            __insertionAdapterOfSessionAttachmentDB.insert(attachments);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Observable<List<SessionAttachmentDB>> observeAttachments(int sessionId) {
        // The bound query is created once per call and shared by every re-run of the callable
        // below, so it is released in finalize rather than after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session_attachments WHERE sessionId = ?", 1);
        _statement.bindLong(1, sessionId);
        // false means the query is not wrapped in a transaction. session_attachments is the only
        // table whose changes trigger a new emission.
        return RxRoom.createObservable(__db, false, new String[]{"session_attachments"}, new Callable<List<SessionAttachmentDB>>() {
            @Override
            public List<SessionAttachmentDB> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by column name once per run, so the reads below do not
                    // depend on the column order of SELECT *. A missing column throws.
                    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _sessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _url = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _contentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
                    final int _size = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final List<SessionAttachmentDB> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new SessionAttachmentDB(_cursor.getInt(_id), _cursor.getInt(_sessionId),
                                _cursor.getString(_name), _cursor.getString(_url), _cursor.getString(_contentType),
                                _cursor.isNull(_size) ? null : _cursor.getDouble(_size)));
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, including a run that throws, while the
                    // statement stays alive for the next run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}

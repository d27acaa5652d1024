/*
 * Stores session attendance records in sessions_attendances and reads, clears and reassigns them
 * by event or by user. upsertAll writes a batch in one transaction. getAttendancesFromEvent reads
 * the rows of an event synchronously, and deleteFromEvent drops them. assignUnassigned gives the
 * given userId to every row that has none. The two compiled statements are shared objects: each
 * call acquires one, binds it, runs it in its own transaction and releases it.
 */
package com.quaderel.data.database.session;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.attendance.SessionAttendance;

import java.util.ArrayList;
import java.util.List;

/** Room implementation of SessionAttendanceDao over `sessions_attendances`. */
public final class SessionAttendanceDao extends com.quaderel.data.database.dao.session.SessionAttendanceDao {
    private final RoomDatabase __db;

    /**
     * INSERT OR REPLACE means a record that clashes with a stored key overwrites that row instead
     * of failing. upsertAll relies on this.
     */
    private final EntityInsertionAdapter<SessionAttendance> __insertionAdapterOfSessionAttendance;

    /**
     * Each acquire is paired with a release in finally, so the statement is handed back even when
     * execution throws.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFromEvent;

    private final SharedSQLiteStatement __preparedStmtOfAssignUnassigned;

    public SessionAttendanceDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionAttendance = new EntityInsertionAdapter<SessionAttendance>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sessions_attendances` (`agendaSessionId`,`actionType`,`eventId`,`updatedAt`,`userId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionAttendance value) {
                stmt.bindLong(1, value.getAgendaSessionId());
                bindString(stmt, 2, value.getActionType());
                stmt.bindLong(3, value.getEventId());
                bindString(stmt, 4, value.getUpdatedAt());
                bindString(stmt, 5, value.getUserId());
            }
        };
        this.__preparedStmtOfDeleteFromEvent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM sessions_attendances WHERE eventId = ?";
            }
        };
        this.__preparedStmtOfAssignUnassigned = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE sessions_attendances SET userId = ? WHERE userId IS NULL";
            }
        };
    }

    /**
     * SupportSQLiteStatement.bindString does not accept null, so null strings go through bindNull.
     * This keeps nullable text columns such as userId NULL, which is the state assignUnassigned
     * looks for.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void upsertAll(List<? extends SessionAttendance> attendances) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers the whole list, so a failure on any row rolls back all of
            // them.
            __insertionAdapterOfSessionAttendance.insert(attendances);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SessionAttendance> getAttendancesFromEvent(int eventId) {
        // This statement belongs to this call only and is released in finally right after the
        // cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sessions_attendances WHERE eventId = ?", 1);
        _statement.bindLong(1, eventId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _sessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionId");
            final int _actionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _eventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _updatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _userId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            // The list is sized from the row count. An event with no rows yields an empty list,
            // not null.
            final List<SessionAttendance> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new SessionAttendance(_cursor.getInt(_sessionId), _cursor.getString(_actionType),
                        _cursor.getInt(_eventId), _cursor.getString(_updatedAt), _cursor.getString(_userId)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteFromEvent(int eventId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromEvent.acquire();
        _stmt.bindLong(1, eventId);
        __db.beginTransaction();
        try {
            // Removes every row of the event in one statement. The count of removed rows is
            // discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteFromEvent.release(_stmt);
        }
    }

    @Override
    public void assignUnassigned(String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfAssignUnassigned.acquire();
        // A null userId binds NULL, so the UPDATE sets the unassigned rows to NULL again and
        // leaves them unchanged.
        bindString(_stmt, 1, userId);
        __db.beginTransaction();
        try {
            // Only rows whose userId IS NULL match, so rows that already have a user keep it. For
            // example, assignUnassigned("u2") turns rows with userId NULL, NULL and "u1" into
            // "u2", "u2" and "u1".
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfAssignUnassigned.release(_stmt);
        }
    }
}

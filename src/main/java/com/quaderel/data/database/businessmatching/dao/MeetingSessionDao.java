/*
 * Writes and reads business-matching meeting sessions in meeting_sessions. Writes use one
 * insertion adapter, whose INSERT OR REPLACE overwrites any conflicting stored row, and one shared
 * statement that deletes a component's sessions; each write runs in its own transaction. The three
 * reads share the private query helper, which maps each cursor row to a
 * BusinessMatchingMeetingSessionDB. It rebuilds the embedded EventDay from its three day_ columns
 * and the places list through Converters. Results are ordered by startTime, and the Observable
 * variant re-runs its query whenever meeting_sessions changes.
 */
package com.quaderel.data.database.businessmatching.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingSessionDB;
import com.quaderel.data.database.model.event.EventDay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

/** Room implementation of BusinessMatchingMeetingSessionDao over `meeting_sessions`. */
public final class MeetingSessionDao extends com.quaderel.data.database.dao.businessmatching.BusinessMatchingMeetingSessionDao {
    private final RoomDatabase __db;

    /**
     * Shared by bind and query, so places is written and read back with the same text conversion.
     */
    private final Converters __converters = new Converters();

    private final EntityInsertionAdapter<BusinessMatchingMeetingSessionDB> __insertionAdapterOfMeetingSession;

    /**
     * Compiled once and handed out through acquire and release, so repeated deletes reuse the
     * compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByComponentId;

    public MeetingSessionDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMeetingSession = new EntityInsertionAdapter<BusinessMatchingMeetingSessionDB>(__db) {
            @Override
            public String createQuery() {
                // Eleven columns and eleven placeholders; bind fills them in exactly this order,
                // so adding a field means changing both.
                return "INSERT OR REPLACE INTO `meeting_sessions` (`meetingSessionId`,`componentId`,`startTime`,`endTime`,`interval`,`title`,`order`,`places`,`day_event_day_id`,`day_eventId`,`day_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BusinessMatchingMeetingSessionDB value) {
                stmt.bindLong(1, value.getMeetingSessionId());
                stmt.bindLong(2, value.getComponentId());
                stmt.bindLong(3, value.getStartTime());
                stmt.bindLong(4, value.getEndTime());
                stmt.bindLong(5, value.getInterval());
                // Through bindString, a null title or a null converted places value is stored as
                // NULL.
                bindString(stmt, 6, value.getTitle());
                stmt.bindLong(7, value.getOrder());
                bindString(stmt, 8, __converters.tagListToString(value.getPlaces()));
                final EventDay _day = value.getDay();
                // A session without a day writes NULL to all three day_ columns; query reads the
                // day back as null only when all three are NULL.
                if (_day == null) {
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(9, _day.getId());
                    stmt.bindLong(10, _day.getEventId());
                    bindString(stmt, 11, _day.getDate());
                }
            }
        };
        this.__preparedStmtOfDeleteByComponentId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM meeting_sessions WHERE componentId = ?";
            }
        };
    }

    /**
     * The statement's bindString needs non-null text, so a null value goes through bindNull
     * instead.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void upsertAll(List<? extends BusinessMatchingMeetingSessionDB> sessions) {
        // The whole batch runs in one transaction: if any row fails, endTransaction runs without
        // setTransactionSuccessful and rolls back every row of the call.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMeetingSession.insert(sessions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByComponentId(int componentId) {
        __db.assertNotSuspendingTransaction();
        // The component id is bound before the transaction begins. The statement goes back to the
        // shared pool in finally, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByComponentId.acquire();
        _stmt.bindLong(1, componentId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByComponentId.release(_stmt);
        }
    }

    @Override
    public List<BusinessMatchingMeetingSessionDB> getSessionsFromComponent(int componentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting_sessions WHERE componentId = ? ORDER BY startTime", 1);
        _statement.bindLong(1, componentId);
        __db.assertNotSuspendingTransaction();
        try {
            // query closes the cursor but not the statement, so the statement is released here in
            // finally.
            return query(_statement);
        } finally {
            _statement.release();
        }
    }

    @Override
    public List<BusinessMatchingMeetingSessionDB> getSessionsFromEvent(int eventId) {
        // The inner join through components returns only sessions whose component has this
        // eventId; a session whose component row is missing is left out.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT meeting_sessions.* FROM meeting_sessions INNER JOIN components ON components.component_id = meeting_sessions.componentId WHERE components.eventId = ? ORDER BY startTime", 1);
        _statement.bindLong(1, eventId);
        __db.assertNotSuspendingTransaction();
        try {
            return query(_statement);
        } finally {
            _statement.release();
        }
    }

    @Override
    public Observable<List<BusinessMatchingMeetingSessionDB>> observeSessionsFromComponent(int componentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM meeting_sessions WHERE componentId = ? ORDER BY startTime", 1);
        _statement.bindLong(1, componentId);
        // Re-runs the query after each change to meeting_sessions; changes to other tables trigger
        // no emission. The statement must survive all those runs, so it is released only when the
        // Callable is finalized.
        return RxRoom.createObservable(__db, false, new String[] {"meeting_sessions"}, new Callable<List<BusinessMatchingMeetingSessionDB>>() {
            @Override
            public List<BusinessMatchingMeetingSessionDB> call() {
                return query(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private List<BusinessMatchingMeetingSessionDB> query(RoomSQLiteQuery _statement) {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved once before the loop; a missing column throws instead of
            // reading from a wrong index.
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingSessionId");
            final int _componentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
            final int _startTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _endTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _interval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
            final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _order = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _places = CursorUtil.getColumnIndexOrThrow(_cursor, "places");
            final int _dayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_event_day_id");
            final int _dayEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_eventId");
            final int _dayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "day_date");
            final List<BusinessMatchingMeetingSessionDB> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The day is null only if all three day columns are NULL; if any of them holds a
                // value, an EventDay is built from all three.
                final EventDay _day = _cursor.isNull(_dayId) && _cursor.isNull(_dayEventId) && _cursor.isNull(_dayDate)
                        ? null : new EventDay(_cursor.getInt(_dayId), _cursor.getInt(_dayEventId), _cursor.getString(_dayDate));
                // Times and interval are read as long; id, componentId and order are read as int.
                // places goes back through stringToTagList.
                _result.add(new BusinessMatchingMeetingSessionDB(_cursor.getInt(_id), _cursor.getInt(_componentId),
                        _cursor.getLong(_startTime), _cursor.getLong(_endTime), _cursor.getLong(_interval),
                        _cursor.getString(_title), _cursor.getInt(_order),
                        __converters.stringToTagList(_cursor.getString(_places)), _day));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}

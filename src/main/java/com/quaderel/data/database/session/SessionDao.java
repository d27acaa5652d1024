/*
 * Stores sessions and reads them back together with their event day, their my_sessions entry,
 * their attendance record and their tickets. Every session read except the count runs FULL plus a
 * WHERE clause, and reader turns the rows in two passes. The cursor pass collects sessions and
 * joined rows into parallel lists. loadSessionTickets then fetches the tickets of all collected
 * sessions in batches and attaches them by session id. Observable reads re-run when any table in
 * TABLES changes, while Single reads run once.
 */
package com.quaderel.data.database.session;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.attendance.SessionAttendance;
import com.quaderel.data.database.model.event.EventDay;
import com.quaderel.data.database.model.session.MySession;
import com.quaderel.data.database.model.session.SessionDB;
import com.quaderel.data.database.model.session.SessionLocation;
import com.quaderel.data.database.model.session.SessionTicket;
import com.quaderel.data.database.model.session.SessionWithFullDataDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Room implementation of SessionDao over `sessions`. A session's day, schedule entry and pending
 * change are joined in the same query; its tickets are loaded in bulk after it.
 */
public final class SessionDao extends com.quaderel.data.database.dao.session.SessionDao {
    /**
     * A session with no matching day, my_sessions or attendance row is still returned, with those
     * columns NULL. The joined columns carry day_, my_ and a_ aliases because s.* already has an
     * eventId column and reader looks columns up by name. Text appended to FULL relies on its
     * trailing space.
     */
    private static final String FULL = "SELECT s.*, d.eventId AS day_eventId, d.date AS day_date, m.sessionId AS my_sessionId, a.agendaSessionId AS a_agendaSessionId, a.actionType AS a_actionType, a.eventId AS a_eventId, a.updatedAt AS a_updatedAt, a.userId AS a_userId FROM sessions s LEFT JOIN event_days d ON d.event_day_id = s.eventDayId LEFT JOIN my_sessions m ON m.sessionId = s.session_id LEFT JOIN sessions_attendances a ON a.agendaSessionId = s.session_id ";

    /**
     * `order` is quoted because ORDER is an SQL keyword. Sessions with the same timeStart are
     * ranked by this column.
     */
    private static final String ORDER = " ORDER BY s.timeStart, s.`order`";

    /**
     * Changes to any of these tables make the observable reads run again. session_tickets is
     * listed because tickets come from a second query, not from FULL.
     */
    private static final String[] TABLES = {"sessions", "event_days", "session_tickets", "my_sessions", "sessions_attendances"};

    private final RoomDatabase __db;

    /**
     * Writes all 24 columns with INSERT OR REPLACE, so a stored session with a clashing key is
     * replaced wholesale.
     */
    private final EntityInsertionAdapter<SessionDB> __insertionAdapterOfSessionDB;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByComponentId;

    public SessionDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionDB = new EntityInsertionAdapter<SessionDB>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sessions` (`session_id`,`agendaComponentId`,`eventId`,`name`,`description`,`timeStart`,`timeEnd`,`order`,`registration`,`registrationLimit`,`nfc`,`sessionDiscussionEnabled`,`qrCode`,`path_id`,`path_value`,`path_hex`,`path_eventId`,`place_id`,`place_value`,`place_hex`,`place_eventId`,`eventDayId`,`agendaRatingOn`,`videoCallUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAgendaComponentId());
                stmt.bindLong(3, value.getEventId());
                bindString(stmt, 4, value.getName());
                bindString(stmt, 5, value.getDescription());
                stmt.bindLong(6, value.getTimeStart());
                stmt.bindLong(7, value.getTimeEnd());
                stmt.bindLong(8, value.getOrder());
                // registration is a nullable Boolean. NULL stays NULL, and true and false become 1
                // and 0; reader maps them back the same way.
                if (value.getRegistration() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getRegistration() ? 1 : 0);
                }
                if (value.getRegistrationLimit() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getRegistrationLimit());
                }
                stmt.bindLong(11, value.getNfc() ? 1 : 0);
                stmt.bindLong(12, value.getSessionDiscussionEnabled() ? 1 : 0);
                bindString(stmt, 13, value.getQrCode());
                // Each location fills four consecutive placeholders: path takes 14 to 17 and place
                // takes 18 to 21, which is why eventDayId continues at 22.
                bindLocation(stmt, 14, value.getPath());
                bindLocation(stmt, 18, value.getPlace());
                stmt.bindLong(22, value.getEventDayId());
                stmt.bindLong(23, value.getAgendaRatingOn() ? 1 : 0);
                bindString(stmt, 24, value.getVideoCallUrl());
            }
        };
        this.__preparedStmtOfDeleteByComponentId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM sessions WHERE agendaComponentId = ?";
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

    /**
     * Binds id, value, hex and eventId at index through index+3. A null location binds all four as
     * NULL, and location() later reads that back as null.
     */
    private static void bindLocation(SupportSQLiteStatement stmt, int index, SessionLocation location) {
        if (location == null) {
            for (int i = 0; i < 4; i++) {
                stmt.bindNull(index + i);
            }
        } else {
            stmt.bindLong(index, location.getId());
            bindString(stmt, index + 1, location.getValue());
            bindString(stmt, index + 2, location.getHex());
            stmt.bindLong(index + 3, location.getEventId());
        }
    }

    @Override
    public void upsertAll(final List<? extends SessionDB> sessions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction per batch, so any failing row rolls back the whole list.
            __insertionAdapterOfSessionDB.insert(sessions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByComponentId(final int agendaComponentId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is released in finally, after the transaction ends, so the next
        // call can acquire it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByComponentId.acquire();
        _stmt.bindLong(1, agendaComponentId);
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
    public Observable<List<SessionWithFullDataDB>> observeSession(final int sessionId) {
        // The result is a list even for a single id. It is empty when the session is missing, and
        // reader builds one entry per result row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(FULL + "WHERE s.session_id = ?", 1);
        _statement.bindLong(1, sessionId);
        // reader keeps the bound statement across re-runs and releases it only in its finalize.
        return RxRoom.createObservable(__db, false, TABLES, reader(_statement));
    }

    @Override
    public Observable<List<SessionWithFullDataDB>> observeSessionsFromComponent(final int agendaComponentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(FULL + "WHERE s.agendaComponentId = ?" + ORDER, 1);
        _statement.bindLong(1, agendaComponentId);
        return RxRoom.createObservable(__db, false, TABLES, reader(_statement));
    }

    @Override
    public Single<List<SessionWithFullDataDB>> getSessionsFromEvent(final int eventId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(FULL + "WHERE s.eventId = ?" + ORDER, 1);
        _statement.bindLong(1, eventId);
        // createSingle runs reader once per subscription and does not watch TABLES.
        return RxRoom.createSingle(reader(_statement));
    }

    @Override
    public Single<List<SessionWithFullDataDB>> getSessionsForSpeaker(final String speakerId) {
        // The INNER JOIN sits after FULL's left joins and before WHERE, so only sessions linked to
        // the speaker remain. session_speaker_join is not in TABLES, but this read is a Single and
        // is never re-run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(FULL + "INNER JOIN session_speaker_join j ON j.sessionId = s.session_id WHERE j.speakerId = ?" + ORDER, 1);
        // A null speakerId binds NULL, and j.speakerId = NULL matches no row, so the result is
        // empty.
        if (speakerId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, speakerId);
        }
        return RxRoom.createSingle(reader(_statement));
    }

    @Override
    public int countSessionsFromComponent(final int agendaComponentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sessions WHERE agendaComponentId = ?", 1);
        _statement.bindLong(1, agendaComponentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) returns one row even when nothing matches. The fallback of 0 only covers a
            // cursor with no rows.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private Callable<List<SessionWithFullDataDB>> reader(final RoomSQLiteQuery _statement) {
        return new Callable<List<SessionWithFullDataDB>>() {
            @Override
            public List<SessionWithFullDataDB> call() {
                // The four lists are filled in step, one entry per cursor row, so index i in each
                // list describes the same row. Absent joined parts are stored as null to keep the
                // indexes aligned.
                final List<SessionDB> _sessions = new ArrayList<SessionDB>();
                final List<EventDay> _days = new ArrayList<EventDay>();
                final List<MySession> _mySessions = new ArrayList<MySession>();
                final List<SessionAttendance> _attendances = new ArrayList<SessionAttendance>();
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    while (_cursor.moveToNext()) {
                        // Columns are read by name, so the column order of s.* does not matter,
                        // and the aliased joined columns cannot be confused with these.
                        final SessionDB _session = new SessionDB(getInt(_cursor, "session_id"), getInt(_cursor, "agendaComponentId"),
                                getInt(_cursor, "eventId"), getString(_cursor, "name"), getString(_cursor, "description"),
                                getLong(_cursor, "timeStart"), getLong(_cursor, "timeEnd"), getInt(_cursor, "order"),
                                isNull(_cursor, "registration") ? null : getInt(_cursor, "registration") != 0,
                                isNull(_cursor, "registrationLimit") ? null : getInt(_cursor, "registrationLimit"),
                                getInt(_cursor, "nfc") != 0, getInt(_cursor, "sessionDiscussionEnabled") != 0, getString(_cursor, "qrCode"),
                                location(_cursor, "path_"), location(_cursor, "place_"), getInt(_cursor, "eventDayId"),
                                getInt(_cursor, "agendaRatingOn") != 0, getString(_cursor, "videoCallUrl"));
                        _sessions.add(_session);
                        // The day is built only when the join found a row. Its id comes from the
                        // session's eventDayId, which the join condition makes equal to
                        // d.event_day_id.
                        _days.add(isNull(_cursor, "day_eventId") ? null
                                : new EventDay(_session.getEventDayId(), getInt(_cursor, "day_eventId"), getString(_cursor, "day_date")));
                        _mySessions.add(isNull(_cursor, "my_sessionId") ? null : new MySession(getInt(_cursor, "my_sessionId")));
                        _attendances.add(isNull(_cursor, "a_agendaSessionId") ? null
                                : new SessionAttendance(getInt(_cursor, "a_agendaSessionId"), getString(_cursor, "a_actionType"),
                                getInt(_cursor, "a_eventId"), getString(_cursor, "a_updatedAt"), getString(_cursor, "a_userId")));
                    }
                } finally {
                    // The cursor is closed before tickets are queried, so only one cursor is open
                    // at a time.
                    _cursor.close();
                }
                // Tickets for all sessions are fetched after the loop, not with one query per row.
                final Map<Integer, List<SessionTicket>> _tickets = loadSessionTickets(_sessions);
                final List<SessionWithFullDataDB> _result = new ArrayList<SessionWithFullDataDB>(_sessions.size());
                for (int i = 0; i < _sessions.size(); i++) {
                    final List<SessionTicket> _sessionTickets = _tickets.get(_sessions.get(i).getId());
                    _result.add(new SessionWithFullDataDB(_sessions.get(i), _days.get(i),
                            _sessionTickets != null ? _sessionTickets : new ArrayList<SessionTicket>(), _mySessions.get(i), _attendances.get(i)));
                }
                return _result;
            }

            @Override
            protected void finalize() {
                // Every run of this callable shares the statement, so it is released only when the
                // callable itself is collected.
                _statement.release();
            }
        };
    }

    private Map<Integer, List<SessionTicket>> loadSessionTickets(final List<SessionDB> sessions) {
        final Map<Integer, List<SessionTicket>> _map = new HashMap<Integer, List<SessionTicket>>();
        // Batches of 999 ids keep each IN list within the 999-parameter limit of older SQLite
        // builds. For example, 2100 sessions give three queries with 999, 999 and 102 ids, and no
        // sessions give no query and an empty map.
        for (int from = 0; from < sessions.size(); from += 999) {
            final List<SessionDB> _batch = sessions.subList(from, Math.min(sessions.size(), from + 999));
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT * FROM `session_tickets` WHERE `agendaSessionId` IN (");
            StringUtil.appendPlaceholders(_stringBuilder, _batch.size());
            _stringBuilder.append(")");
            // Each batch gets its own statement, released in finally once its cursor is closed.
            final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _batch.size());
            for (int i = 0; i < _batch.size(); i++) {
                _stmt.bindLong(i + 1, _batch.get(i).getId());
            }
            final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
            try {
                while (_cursor.moveToNext()) {
                    final SessionTicket _ticket = new SessionTicket(getInt(_cursor, "session_ticket_id"), getInt(_cursor, "agendaSessionId"),
                            getString(_cursor, "name"), getString(_cursor, "description"), getInt(_cursor, "price"),
                            getInt(_cursor, "quantity"), getInt(_cursor, "ticketsLeft"), getString(_cursor, "currency"));
                    // Tickets are grouped by agendaSessionId. A session id that appears twice in
                    // the input maps to the same list.
                    List<SessionTicket> _list = _map.get(_ticket.getAgendaSessionId());
                    if (_list == null) {
                        _list = new ArrayList<SessionTicket>();
                        _map.put(_ticket.getAgendaSessionId(), _list);
                    }
                    _list.add(_ticket);
                }
            } finally {
                _cursor.close();
                _stmt.release();
            }
        }
        return _map;
    }

    /** Null when all four columns of the prefix are NULL, as for an embedded object. */
    private static SessionLocation location(Cursor cursor, String prefix) {
        // With the prefix "path_" the columns checked are path_id, path_value, path_hex and
        // path_eventId, the same names bindLocation fills at 14 to 17.
        if (isNull(cursor, prefix + "id") && isNull(cursor, prefix + "value") && isNull(cursor, prefix + "hex") && isNull(cursor, prefix + "eventId")) {
            return null;
        }
        return new SessionLocation(getInt(cursor, prefix + "id"), getString(cursor, prefix + "value"), getString(cursor, prefix + "hex"), getInt(cursor, prefix + "eventId"));
    }

    private static boolean isNull(Cursor cursor, String column) {
        // The index is looked up by name on every call. CursorUtil throws when the column is
        // absent, so a renamed column fails at once instead of reading the wrong one.
        return cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    /**
     * getInt does not return null for a NULL column, so callers check isNull first wherever null
     * must be kept, as for registration and registrationLimit.
     */
    private static int getInt(Cursor cursor, String column) {
        return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    private static long getLong(Cursor cursor, String column) {
        return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    private static String getString(Cursor cursor, String column) {
        return cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }
}

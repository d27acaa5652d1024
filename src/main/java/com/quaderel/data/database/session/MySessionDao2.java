/*
 * Reads and writes the my_sessions table, which holds the ids of sessions a user has put in their
 * own schedule, on top of a Room RoomDatabase. Writes run inside database transactions: single-row
 * SQL goes through the adapters and shared statements built in the constructor, and the upsert and
 * schedule-change calls run the superclass logic inside one transaction. Reads are one-shot (a
 * List, a Single) or change-tracked (an Observable, a LiveData). The two schedule queries read the
 * session rows in two passes. The first pass collects event day and session keys into
 * LongSparseArray maps. The load helpers at the bottom fill those maps with bulk IN queries, and
 * the second pass looks each row's related objects up in the filled maps.
 */
package com.quaderel.data.database.session;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Gives concrete SQL for the abstract methods of MySessionDao and wraps its other overridable
 * methods in transactions. Every method goes through the same __db instance, so transactions
 * started here and in the superclass nest on one connection.
 */
public final class MySessionDao2 extends MySessionDao {
  /**
   * Database used by every statement, adapter and query in this class; the change tracking for
   * observeMySessions and getSessionInMyScheduleCount also comes from it.
   */
  private final RoomDatabase __db;

  /**
   * Adapter behind insert and insertAll; its SQL ignores rows whose insert would break a
   * constraint instead of failing.
   */
  private final EntityInsertionAdapter<MySession> __insertionAdapterOfMySession;

  /**
   * Adapter that deletes one my_sessions row matched by the entity's sessionId.
   */
  private final EntityDeletionOrUpdateAdapter<MySession> __deletionAdapterOfMySession;

  /**
   * Adapter behind update and updateAll; it matches and sets the row by the same sessionId value.
   */
  private final EntityDeletionOrUpdateAdapter<MySession> __updateAdapterOfMySession;

  /**
   * Reusable statement that deletes every my_sessions row whose session belongs to a component of
   * a given event; removeMySessionsFromEvent acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveMySession;

  /**
   * Reusable statement that deletes the my_sessions row for one session id; removeMySession
   * acquires it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveMySessionsFromEvent;

  /**
   * Builds the adapters and shared statements once, so that each later call only binds arguments
   * and executes.
   */
  public MySessionDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMySession = new EntityInsertionAdapter<MySession>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting insert, such as a session id that is already stored, a
        // silent no-op rather than an exception.
        return "INSERT OR IGNORE INTO `my_sessions` (`sessionId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MySession entity) {
        // The single placeholder takes the session id as a long; an int id such as 42 is bound as
        // 42L.
        statement.bindLong(1, entity.getSessionId());
      }
    };
    this.__deletionAdapterOfMySession = new EntityDeletionOrUpdateAdapter<MySession>(__db) {
      @Override
      public String createQuery() {
        // Deletion is keyed only on sessionId, so any MySession with the right id deletes the row.
        return "DELETE FROM `my_sessions` WHERE `sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MySession entity) {
        statement.bindLong(1, entity.getSessionId());
      }
    };
    this.__updateAdapterOfMySession = new EntityDeletionOrUpdateAdapter<MySession>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and roll back the statement instead of being
        // skipped.
        return "UPDATE OR ABORT `my_sessions` SET `sessionId` = ? WHERE `sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MySession entity) {
        // Both placeholders get the entity's own id, so the row is found by that id and its
        // sessionId is written back unchanged.
        statement.bindLong(1, entity.getSessionId());
        statement.bindLong(2, entity.getSessionId());
      }
    };
    this.__preparedStmtOfRemoveMySession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The EXISTS subquery ties each my_sessions row to its session and that session's
        // component. A row is deleted only when that component's eventId equals the bound
        // argument. Rows whose session or component cannot be found are kept.
        final String _query = "DELETE FROM my_sessions WHERE EXISTS (SELECT session_id FROM sessions LEFT JOIN components ON sessions.agendaComponentId = components.component_id  WHERE sessions.session_id = my_sessions.sessionId AND components.eventId=?)";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveMySessionsFromEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose sessionId equals the bound argument; an id that is not
        // stored deletes nothing.
        final String _query = "DELETE FROM my_sessions WHERE sessionId=?";
        return _query;
      }
    };
  }

  @Override
  protected long insert(final MySession entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because the session id was
      // already present.
      long _result = __insertionAdapterOfMySession.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<Long> insertAll(final List<? extends MySession> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMySession.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void update(final MySession entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMySession.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void updateAll(final List<? extends MySession> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMySession.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertAll(final List<? extends MySession> myAgendaSessions) {
    // Unlike the adapter-backed writes, these wrappers do not assert against an open suspending
    // transaction before beginning.
    __db.beginTransaction();
    try {
      super.upsertAll(myAgendaSessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final MySession mySessionDB) {
    __db.beginTransaction();
    try {
      super.upsert(mySessionDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMySessions(final int eventId, final List<SessionDB> sessionsInMySchedule) {
    __db.beginTransaction();
    try {
      super.updateMySessions(eventId, sessionsInMySchedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void changeMySchedule(final List<SessionAttendanceDomainModel> sessionAttendances) {
    __db.beginTransaction();
    try {
      super.changeMySchedule(sessionAttendances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeMySessionsFromEvent(final int eventId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must be given back with release, which
    // the finally block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMySession.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the statement is returned to its
      // owner even when the delete throws.
      __preparedStmtOfRemoveMySession.release(_stmt);
    }
  }

  @Override
  public void removeMySession(final int sessionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMySessionsFromEvent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sessionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveMySessionsFromEvent.release(_stmt);
    }
  }

  @Override
  public Single<List<SessionWithFullDataDB>> getMySchedule(final int eventId) {
    // The WHERE clause on components.eventId drops any row whose joined component is missing,
    // because NULL never equals the bound id. Only sessions.* columns are selected, so the cursor
    // has the same shape as a plain sessions row.
    final String _sql = "SELECT sessions.* FROM my_sessions LEFT JOIN sessions ON sessions.session_id = my_sessions.sessionId LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?";
    // The pooled query object holds one bound argument; it stays alive for every subscription and
    // is released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // createSingle runs the callable when the Single is subscribed and emits the built list once;
    // it does not re-run when the tables change.
    return RxRoom.createSingle(new Callable<List<SessionWithFullDataDB>>() {
      @Override
      public List<SessionWithFullDataDB> call() throws Exception {
        // The cursor is walked twice in this method, once to collect keys and once to build items,
        // and is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are looked up once by name, so the loops below index by number; a
          // missing column throws here before any row is read.
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaComponentId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
          final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
          final int _cursorIndexOfRegistrationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLimit");
          final int _cursorIndexOfNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc");
          final int _cursorIndexOfSessionDiscussionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionDiscussionEnabled");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDayId");
          final int _cursorIndexOfAgendaRatingOn = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaRatingOn");
          final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
          // Columns prefixed path_ and place_ feed the two SessionLocation values embedded in
          // SessionDB.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
          final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
          final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
          final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
          final int _cursorIndexOfHex_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
          final int _cursorIndexOfEventId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
          // Keys are collected with null values or empty lists first; the load helpers then
          // replace them with loaded objects.
          final LongSparseArray<EventDay> _collectionEventDay = new LongSparseArray<EventDay>();
          final LongSparseArray<ArrayList<SessionTicket>> _collectionTickets = new LongSparseArray<ArrayList<SessionTicket>>();
          final LongSparseArray<MySession> _collectionSession = new LongSparseArray<MySession>();
          final LongSparseArray<SessionAttendance> _collectionAttendances = new LongSparseArray<SessionAttendance>();
          // Collect the relation keys first, then load all relations in bulk
          while (_cursor.moveToNext()) {
            // Every distinct eventDayId gets one key, so rows sharing an event day are resolved by
            // one IN query.
            final long _tmpKey = _cursor.getLong(_cursorIndexOfEventDayId);
            _collectionEventDay.put(_tmpKey, null);
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSessionId);
            // A session id seen again reuses its existing list. For rows with ids 5, 7, 5 the map
            // ends with keys 5 and 7, each with one list, and both rows with id 5 later receive
            // the same list object.
            ArrayList<SessionTicket> _tmpTicketsCollection = _collectionTickets.get(_tmpKey_1);
            if (_tmpTicketsCollection == null) {
              _tmpTicketsCollection = new ArrayList<SessionTicket>();
              _collectionTickets.put(_tmpKey_1, _tmpTicketsCollection);
            }
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSessionId);
            // Both the my_sessions lookup and the attendance lookup are keyed on the session id;
            // putting a key twice keeps one entry.
            _collectionSession.put(_tmpKey_2, null);
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfSessionId);
            _collectionAttendances.put(_tmpKey_3, null);
          }
          // Rewinding to position -1 lets the next moveToNext land on the first row again.
          _cursor.moveToPosition(-1);
          // All four relation maps are filled before any item is built, so the second pass only
          // does in-memory lookups instead of one query per row.
          MySessionDao2.this.loadEventDays(_collectionEventDay);
          MySessionDao2.this.loadSessionTickets(_collectionTickets);
          MySessionDao2.this.loadMySessions(_collectionSession);
          MySessionDao2.this.loadSessionAttendances(_collectionAttendances);
          // The cursor row count is used as the initial capacity, and each row yields one item.
          final List<SessionWithFullDataDB> _result = new ArrayList<SessionWithFullDataDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SessionDB _tmpSessionDB;
            // SessionDB becomes null only when every one of its mapped columns, including all
            // eight location columns, is NULL; a single non-null column builds the whole object.
            if (! (_cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfAgendaComponentId) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimeStart) && _cursor.isNull(_cursorIndexOfTimeEnd) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfRegistration) && _cursor.isNull(_cursorIndexOfRegistrationLimit) && _cursor.isNull(_cursorIndexOfNfc) && _cursor.isNull(_cursorIndexOfSessionDiscussionEnabled) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfEventDayId) && _cursor.isNull(_cursorIndexOfAgendaRatingOn) && _cursor.isNull(_cursorIndexOfVideoCallUrl) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfHex) && _cursor.isNull(_cursorIndexOfEventId_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfHex_1) && _cursor.isNull(_cursorIndexOfEventId_2))) {
              final int _tmpSessionId;
              // int columns are read without null checks; only registration and registrationLimit
              // are kept nullable.
              _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
              final int _tmpAgendaComponentId;
              _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfAgendaComponentId);
              final int _tmpEventId;
              _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final long _tmpTimeStart;
              _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
              final long _tmpTimeEnd;
              _tmpTimeEnd = _cursor.getLong(_cursorIndexOfTimeEnd);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final Boolean _tmpRegistration;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfRegistration)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfRegistration);
              }
              // Registration is tri-state: NULL stays null, 0 becomes false and any other value
              // becomes true, so a stored 2 reads as true.
              _tmpRegistration = _tmp == null ? null : _tmp != 0;
              final Integer _tmpRegistrationLimit;
              if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                _tmpRegistrationLimit = null;
              } else {
                _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
              }
              final boolean _tmpNfc;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfNfc);
              // Booleans are stored as integers, and anything non-zero counts as true.
              _tmpNfc = _tmp_1 != 0;
              final boolean _tmpSessionDiscussionEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSessionDiscussionEnabled);
              _tmpSessionDiscussionEnabled = _tmp_2 != 0;
              final String _tmpQrCode;
              _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
              final int _tmpEventDayId;
              _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
              final boolean _tmpAgendaRatingOn;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAgendaRatingOn);
              _tmpAgendaRatingOn = _tmp_3 != 0;
              final String _tmpVideoCallUrl;
              _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
              final SessionLocation _tmpPath;
              // The path location is null only when all four path_ columns are NULL; otherwise it
              // is built even if some of its fields are NULL.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfHex) && _cursor.isNull(_cursorIndexOfEventId_1)) {
                _tmpPath = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                final String _tmpHex;
                _tmpHex = _cursor.getString(_cursorIndexOfHex);
                final int _tmpEventId_1;
                _tmpEventId_1 = _cursor.getInt(_cursorIndexOfEventId_1);
                _tmpPath = new SessionLocation(_tmpId,_tmpValue,_tmpHex,_tmpEventId_1);
              }
              final SessionLocation _tmpPlace;
              // The place location follows the same all-NULL rule, using the place_ columns.
              if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfHex_1) && _cursor.isNull(_cursorIndexOfEventId_2)) {
                _tmpPlace = null;
              } else {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                final String _tmpValue_1;
                _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
                final String _tmpHex_1;
                _tmpHex_1 = _cursor.getString(_cursorIndexOfHex_1);
                final int _tmpEventId_2;
                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfEventId_2);
                _tmpPlace = new SessionLocation(_tmpId_1,_tmpValue_1,_tmpHex_1,_tmpEventId_2);
              }
              // The constructor argument order differs from the column read order: the path and
              // place objects come before eventDayId.
              _tmpSessionDB = new SessionDB(_tmpSessionId,_tmpAgendaComponentId,_tmpEventId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpSessionDiscussionEnabled,_tmpQrCode,_tmpPath,_tmpPlace,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl);
            } else {
              _tmpSessionDB = null;
            }
            final EventDay _tmpEventDayDB;
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfEventDayId);
            // Yields null when no event_days row had this id, because the collected key kept its
            // null placeholder.
            _tmpEventDayDB = _collectionEventDay.get(_tmpKey_4);
            final ArrayList<SessionTicket> _tmpTicketsCollection_1;
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfSessionId);
            _tmpTicketsCollection_1 = _collectionTickets.get(_tmpKey_5);
            // Falls back to a new empty list so the item never holds a null ticket collection.
            final ArrayList<SessionTicket> _tmpTicketsCollection_2 = _tmpTicketsCollection_1 != null ? _tmpTicketsCollection_1 : new ArrayList<SessionTicket>();
            final MySession _tmpSessionsCollection;
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfSessionId);
            // Holds the my_sessions entity for this session id, or null when no row was loaded for
            // it.
            _tmpSessionsCollection = _collectionSession.get(_tmpKey_6);
            final SessionAttendance _tmpAttendancesCollection;
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfSessionId);
            // Holds the attendance for this session id, or null if none was loaded.
            _tmpAttendancesCollection = _collectionAttendances.get(_tmpKey_7);
            final SessionWithFullDataDB _item;
            // Related objects are shared between items: two rows with the same session id get the
            // same ticket list and attendance object.
            _item = new SessionWithFullDataDB(_tmpSessionDB,_tmpEventDayDB,_tmpTicketsCollection_2,_tmpSessionsCollection,_tmpAttendancesCollection);
            _result.add(_item);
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

  @Override
  public Observable<List<SessionWithFullDataDB>> observeMySessions(final int eventId) {
    // INNER JOIN from sessions to my_sessions keeps only scheduled sessions that have a sessions
    // row, so a my_sessions id without a session never reaches the result.
    final String _sql = "SELECT sessions.* FROM sessions INNER JOIN my_sessions ON sessions.session_id=my_sessions.sessionId LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // The table array covers the main query's tables and every table read by the load helpers, so
    // a change to tickets, event days or attendances also triggers a new emission.
    return RxRoom.createObservable(__db, false, new String[] {"event_days","session_tickets","my_sessions","sessions_attendances","sessions","components"}, new Callable<List<SessionWithFullDataDB>>() {
      @Override
      public List<SessionWithFullDataDB> call() throws Exception {
        // Each emission reruns this body on a fresh cursor with the same pooled query and bound
        // event id.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaComponentId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
          final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "timeEnd");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
          final int _cursorIndexOfRegistrationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationLimit");
          final int _cursorIndexOfNfc = CursorUtil.getColumnIndexOrThrow(_cursor, "nfc");
          final int _cursorIndexOfSessionDiscussionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionDiscussionEnabled");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDayId");
          final int _cursorIndexOfAgendaRatingOn = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaRatingOn");
          final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "path_id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "path_value");
          final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hex");
          final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "path_eventId");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
          final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_value");
          final int _cursorIndexOfHex_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_hex");
          final int _cursorIndexOfEventId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "place_eventId");
          final LongSparseArray<EventDay> _collectionEventDay = new LongSparseArray<EventDay>();
          final LongSparseArray<ArrayList<SessionTicket>> _collectionTickets = new LongSparseArray<ArrayList<SessionTicket>>();
          final LongSparseArray<MySession> _collectionSession = new LongSparseArray<MySession>();
          final LongSparseArray<SessionAttendance> _collectionAttendances = new LongSparseArray<SessionAttendance>();
          // Collect the relation keys first, then load all relations in bulk
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfEventDayId);
            _collectionEventDay.put(_tmpKey, null);
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSessionId);
            ArrayList<SessionTicket> _tmpTicketsCollection = _collectionTickets.get(_tmpKey_1);
            if (_tmpTicketsCollection == null) {
              _tmpTicketsCollection = new ArrayList<SessionTicket>();
              _collectionTickets.put(_tmpKey_1, _tmpTicketsCollection);
            }
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSessionId);
            _collectionSession.put(_tmpKey_2, null);
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfSessionId);
            _collectionAttendances.put(_tmpKey_3, null);
          }
          // Rewind so the build loop starts again at the first row.
          _cursor.moveToPosition(-1);
          // Bulk-loads event days, tickets, my_sessions entries and attendances before building,
          // in the same order as getMySchedule.
          MySessionDao2.this.loadEventDays(_collectionEventDay);
          MySessionDao2.this.loadSessionTickets(_collectionTickets);
          MySessionDao2.this.loadMySessions(_collectionSession);
          MySessionDao2.this.loadSessionAttendances(_collectionAttendances);
          final List<SessionWithFullDataDB> _result = new ArrayList<SessionWithFullDataDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SessionDB _tmpSessionDB;
            // Builds SessionDB unless every mapped column is NULL, the same rule as in
            // getMySchedule.
            if (! (_cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfAgendaComponentId) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTimeStart) && _cursor.isNull(_cursorIndexOfTimeEnd) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfRegistration) && _cursor.isNull(_cursorIndexOfRegistrationLimit) && _cursor.isNull(_cursorIndexOfNfc) && _cursor.isNull(_cursorIndexOfSessionDiscussionEnabled) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfEventDayId) && _cursor.isNull(_cursorIndexOfAgendaRatingOn) && _cursor.isNull(_cursorIndexOfVideoCallUrl) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfHex) && _cursor.isNull(_cursorIndexOfEventId_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfHex_1) && _cursor.isNull(_cursorIndexOfEventId_2))) {
              final int _tmpSessionId;
              _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
              final int _tmpAgendaComponentId;
              _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfAgendaComponentId);
              final int _tmpEventId;
              _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final long _tmpTimeStart;
              _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
              final long _tmpTimeEnd;
              _tmpTimeEnd = _cursor.getLong(_cursorIndexOfTimeEnd);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final Boolean _tmpRegistration;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfRegistration)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfRegistration);
              }
              // NULL registration stays null, 0 maps to false and other values map to true.
              _tmpRegistration = _tmp == null ? null : _tmp != 0;
              final Integer _tmpRegistrationLimit;
              if (_cursor.isNull(_cursorIndexOfRegistrationLimit)) {
                _tmpRegistrationLimit = null;
              } else {
                _tmpRegistrationLimit = _cursor.getInt(_cursorIndexOfRegistrationLimit);
              }
              final boolean _tmpNfc;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfNfc);
              _tmpNfc = _tmp_1 != 0;
              final boolean _tmpSessionDiscussionEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSessionDiscussionEnabled);
              _tmpSessionDiscussionEnabled = _tmp_2 != 0;
              final String _tmpQrCode;
              _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
              final int _tmpEventDayId;
              _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
              final boolean _tmpAgendaRatingOn;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAgendaRatingOn);
              _tmpAgendaRatingOn = _tmp_3 != 0;
              final String _tmpVideoCallUrl;
              _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
              final SessionLocation _tmpPath;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfHex) && _cursor.isNull(_cursorIndexOfEventId_1)) {
                _tmpPath = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                final String _tmpHex;
                _tmpHex = _cursor.getString(_cursorIndexOfHex);
                final int _tmpEventId_1;
                _tmpEventId_1 = _cursor.getInt(_cursorIndexOfEventId_1);
                _tmpPath = new SessionLocation(_tmpId,_tmpValue,_tmpHex,_tmpEventId_1);
              }
              final SessionLocation _tmpPlace;
              if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfHex_1) && _cursor.isNull(_cursorIndexOfEventId_2)) {
                _tmpPlace = null;
              } else {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                final String _tmpValue_1;
                _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
                final String _tmpHex_1;
                _tmpHex_1 = _cursor.getString(_cursorIndexOfHex_1);
                final int _tmpEventId_2;
                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfEventId_2);
                _tmpPlace = new SessionLocation(_tmpId_1,_tmpValue_1,_tmpHex_1,_tmpEventId_2);
              }
              _tmpSessionDB = new SessionDB(_tmpSessionId,_tmpAgendaComponentId,_tmpEventId,_tmpName,_tmpDescription,_tmpTimeStart,_tmpTimeEnd,_tmpOrder,_tmpRegistration,_tmpRegistrationLimit,_tmpNfc,_tmpSessionDiscussionEnabled,_tmpQrCode,_tmpPath,_tmpPlace,_tmpEventDayId,_tmpAgendaRatingOn,_tmpVideoCallUrl);
            } else {
              _tmpSessionDB = null;
            }
            final EventDay _tmpEventDayDB;
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfEventDayId);
            _tmpEventDayDB = _collectionEventDay.get(_tmpKey_4);
            final ArrayList<SessionTicket> _tmpTicketsCollection_1;
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfSessionId);
            _tmpTicketsCollection_1 = _collectionTickets.get(_tmpKey_5);
            // A session id with no ticket map entry still gets an empty list.
            final ArrayList<SessionTicket> _tmpTicketsCollection_2 = _tmpTicketsCollection_1 != null ? _tmpTicketsCollection_1 : new ArrayList<SessionTicket>();
            final MySession _tmpSessionsCollection;
            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfSessionId);
            _tmpSessionsCollection = _collectionSession.get(_tmpKey_6);
            final SessionAttendance _tmpAttendancesCollection;
            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfSessionId);
            _tmpAttendancesCollection = _collectionAttendances.get(_tmpKey_7);
            final SessionWithFullDataDB _item;
            // One result item per cursor row, in cursor order.
            _item = new SessionWithFullDataDB(_tmpSessionDB,_tmpEventDayDB,_tmpTicketsCollection_2,_tmpSessionsCollection,_tmpAttendancesCollection);
            _result.add(_item);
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

  @Override
  public List<Integer> getMySessionIdsFromEvent(final int eventId) {
    final String _sql = "SELECT DISTINCT sessionId FROM my_sessions WHERE EXISTS (SELECT session_id FROM sessions LEFT JOIN components ON sessions.agendaComponentId = components.component_id  WHERE sessions.session_id = my_sessions.sessionId AND components.eventId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // Blocks on the calling thread, and the assertion rejects the call during an open suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only column; a NULL sessionId would appear as a null element rather than
        // be skipped.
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
      // The query object serves this single call, so it goes back to the pool as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getSessionInMyScheduleCount(final int sessionId) {
    final String _sql = "SELECT COUNT(1) FROM my_sessions WHERE sessionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    // Only my_sessions is observed, because the count reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"my_sessions"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT returns one row, so the value comes from the first row; an empty cursor yields
          // null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
   * Replaces each key's null placeholder with the EventDay whose event_day_id equals that key.
   * Keys with no matching row keep null. An empty map returns at once without a query.
   */
  private void loadEventDays(final LongSparseArray<EventDay> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Load in batches of at most 999 keys
    if (_map.size() > 999) {
      // Keys are split into chunks in ascending key order; for 2100 keys the recursive calls get
      // 999, 999 and 102 keys.
      LongSparseArray<EventDay> _tmpInnerMap = new LongSparseArray<EventDay>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When the chunk reaches 999 keys it is handed to a recursive call, which takes the direct
        // query path, and a fresh chunk is started.
        if (_tmpIndex == 999) {
          loadEventDays(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<EventDay>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk, if one is left.
      if (_tmpIndex > 0) {
        loadEventDays(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per key, so a map of 3 keys produces IN (?,?,?).
    _stringBuilder.append("SELECT `event_day_id`,`eventId`,`date` FROM `event_days` WHERE `event_day_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys; each is bound in order starting at index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "event_day_id");
      // If the key column is missing from the result, the map is left as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEventDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_day_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose key was requested are stored; a later row with the same key would
        // replace the earlier one.
        if (_map.containsKey(_tmpKey)) {
          final EventDay _item_1;
          final int _tmpEventDayId;
          _tmpEventDayId = _cursor.getInt(_cursorIndexOfEventDayId);
          final int _tmpEventId;
          _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _item_1 = new EventDay(_tmpEventDayId,_tmpEventId,_tmpDate);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void loadSessionTickets(final LongSparseArray<ArrayList<SessionTicket>> _map) {
    // Appends every session_tickets row to the list stored under its agendaSessionId, so one
    // session can get many tickets. An empty map skips the query.
    if (_map.isEmpty()) {
      return;
    }
    // Load in batches of at most 999 keys
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<SessionTicket>> _tmpInnerMap = new LongSparseArray<ArrayList<SessionTicket>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the caller's list objects, not copies, so tickets appended during a
        // batch show up in the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadSessionTickets(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SessionTicket>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadSessionTickets(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Tickets are matched on agendaSessionId, which holds the same values as the session ids
    // collected in the main query.
    _stringBuilder.append("SELECT `session_ticket_id`,`agendaSessionId`,`name`,`description`,`price`,`quantity`,`ticketsLeft`,`currency` FROM `session_tickets` WHERE `agendaSessionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "agendaSessionId");
      // A result without the agendaSessionId column leaves every list empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_ticket_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTicketsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketsLeft");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null list means the ticket's session was not requested, and the row is skipped.
        final ArrayList<SessionTicket> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SessionTicket _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpSessionId;
          _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final int _tmpPrice;
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
          final int _tmpQuantity;
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          final int _tmpTicketsLeft;
          _tmpTicketsLeft = _cursor.getInt(_cursorIndexOfTicketsLeft);
          final String _tmpCurrency;
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          _item_1 = new SessionTicket(_tmpId,_tmpSessionId,_tmpName,_tmpDescription,_tmpPrice,_tmpQuantity,_tmpTicketsLeft,_tmpCurrency);
          // Appends rather than replaces, so tickets of one session accumulate in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void loadMySessions(final LongSparseArray<MySession> _map) {
    // Replaces each requested session id's placeholder with a MySession when that id is present in
    // my_sessions, and leaves null for ids that are absent.
    if (_map.isEmpty()) {
      return;
    }
    // Load in batches of at most 999 keys
    if (_map.size() > 999) {
      LongSparseArray<MySession> _tmpInnerMap = new LongSparseArray<MySession>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadMySessions(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<MySession>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadMySessions(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Looks up which of the requested session ids are stored in my_sessions, in batches of at most
    // 999 keys.
    _stringBuilder.append("SELECT `sessionId` FROM `my_sessions` WHERE `sessionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sessionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final MySession _item_1;
          final int _tmpSessionId;
          _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
          _item_1 = new MySession(_tmpSessionId);
          // The key and the constructor argument both come from the sessionId column.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void loadSessionAttendances(final LongSparseArray<SessionAttendance> _map) {
    // Replaces each requested session id's placeholder with an attendance row from
    // sessions_attendances. Ids without an attendance row keep null.
    if (_map.isEmpty()) {
      return;
    }
    // Load in batches of at most 999 keys
    if (_map.size() > 999) {
      LongSparseArray<SessionAttendance> _tmpInnerMap = new LongSparseArray<SessionAttendance>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadSessionAttendances(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<SessionAttendance>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadSessionAttendances(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Attendances are matched by agendaSessionId; every selected column is passed to the
    // SessionAttendance constructor.
    _stringBuilder.append("SELECT `agendaSessionId`,`actionType`,`eventId`,`updatedAt`,`userId` FROM `sessions_attendances` WHERE `agendaSessionId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "agendaSessionId");
      // Without the agendaSessionId column nothing can be matched, so the map is left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAgendaSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionId");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final SessionAttendance _item_1;
          final int _tmpAgendaSessionId;
          _tmpAgendaSessionId = _cursor.getInt(_cursorIndexOfAgendaSessionId);
          final String _tmpActionType;
          _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
          final int _tmpEventId;
          _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
          final String _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          _item_1 = new SessionAttendance(_tmpAgendaSessionId,_tmpActionType,_tmpEventId,_tmpUpdatedAt,_tmpUserId);
          // put overwrites, so when several attendance rows share one session id, the last row the
          // cursor returns is the one kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}

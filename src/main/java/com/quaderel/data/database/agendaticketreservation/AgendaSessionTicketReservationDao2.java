/*
 * Stores and reads ticket reservations in the agenda_session_ticket_reservations table, flattening
 * each reservation's optional event (with its optional logo) and optional session (with its
 * optional location) into 29 columns, then rebuilding those nested objects on read. Writes go
 * through insertion, update and shared delete statements, each wrapped in an explicit transaction
 * so a failure rolls the whole call back. Reads map cursor rows to objects in three places: a
 * blocking list, an Observable that re-reads when the table changes, and a Single that reads once.
 * Every pooled statement or query acquired here must be released again, which is why each release
 * sits in a finally block or in finalize.
 */
package com.quaderel.data.database.agendaticketreservation;

import android.database.Cursor;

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

import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB;
import com.quaderel.data.database.model.event.EventDisplayDB;
import com.quaderel.data.database.model.session.SessionLocation;
import com.quaderel.data.database.model.session.TicketSession;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract reservation DAO with hand-bound SQL. Every method works through the
 * single RoomDatabase passed to the constructor, and the writers open their own transaction, so
 * callers need no transaction of their own.
 */
public final class AgendaSessionTicketReservationDao2 extends com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao {
  /**
   * Database that all statements compile against and that owns the transactions. Observers
   * registered through RxRoom listen to its invalidation tracker.
   */
  private final RoomDatabase database;

  /**
   * Writes one row per reservation using INSERT OR IGNORE. A reservation whose id already exists
   * leaves the stored row untouched instead of failing the call.
   */
  private final EntityInsertionAdapter<AgendaSessionTicketReservationDB> insertionAdapter;

  /**
   * Deletes a single row matched only by its primary key. No other field of the entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<AgendaSessionTicketReservationDB> deletionAdapter;

  /**
   * Rewrites every column of the row whose primary key matches the entity's id, using UPDATE OR
   * ABORT.
   */
  private final EntityDeletionOrUpdateAdapter<AgendaSessionTicketReservationDB> updateAdapter;

  /**
   * Pooled statement that deletes every row sharing one session_id. It is reused across calls
   * through acquire and release.
   */
  private final SharedSQLiteStatement deleteBySessionStatement;

  /**
   * Only builds the adapter and statement objects around their SQL text. No query runs against the
   * database until one of the methods below is called.
   */
  public AgendaSessionTicketReservationDao2(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AgendaSessionTicketReservationDB>(database) {
      @Override
      public String createQuery() {
        // The 29 placeholders follow the column order exactly, so the bind indexes below must keep
        // that same order. Adding a column means changing both this list and every bind index
        // after it.
        return "INSERT OR IGNORE INTO `agenda_session_ticket_reservations` (`agenda_session_ticket_reservation_id`,`ticketName`,`reservationToken`,`event_id`,`event_appId`,`event_title`,`event_placeAddress`,`event_startDate`,`event_endDate`,`event_timezone`,`event_entranceWithTicket`,`event_logo_id`,`event_logo_fileUrl`,`event_logo_thumbnail200Url`,`event_logo_thumbnail750Url`,`event_logo_contentType`,`event_logo_height`,`event_logo_width`,`event_logo_size`,`session_id`,`session_agendaComponentId`,`session_eventId`,`session_name`,`session_startTimestamp`,`session_endTimestamp`,`session_place_id`,`session_place_value`,`session_place_hex`,`session_place_eventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgendaSessionTicketReservationDB value) {
        // The id is a primitive, so it is bound on every call and is never NULL in a written row.
        stmt.bindLong(1, value.getId());
        // Each nullable string maps a Java null to SQL NULL, because bindString cannot take a null
        // value.
        if (value.getTicketName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicketName());
        }
        if (value.getReservationToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReservationToken());
        }
        // The event is flattened into columns 4 to 19, logo columns included. A null event is
        // written as NULL in all sixteen of them.
        EventDisplayDB _tmpEventDisplay = value.getEventDisplay();
        if (_tmpEventDisplay != null) {
          // Id and app id are primitives, so a present event always writes non-NULL values here.
          // That is what lets the read side rebuild a non-null event even when every text field of
          // the event is null.
          stmt.bindLong(4, _tmpEventDisplay.getId());
          stmt.bindLong(5, _tmpEventDisplay.getAppId());
          if (_tmpEventDisplay.getTitle() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpEventDisplay.getTitle());
          }
          if (_tmpEventDisplay.getPlaceAddress() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpEventDisplay.getPlaceAddress());
          }
          if (_tmpEventDisplay.getStartDate() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpEventDisplay.getStartDate());
          }
          if (_tmpEventDisplay.getEndDate() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpEventDisplay.getEndDate());
          }
          if (_tmpEventDisplay.getTimezone() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpEventDisplay.getTimezone());
          }
          final int _tmp;
          // The boolean is stored as an integer, 1 for true and 0 for false. The readers turn any
          // nonzero value back into true.
          _tmp = _tmpEventDisplay.isEntranceWithTicket() ? 1 : 0;
          stmt.bindLong(11, _tmp);
          // The logo is nested inside the event and fills columns 12 to 19. It is only reached
          // when the event itself is present.
          Attachment _tmpLogo = _tmpEventDisplay.getLogo();
          if (_tmpLogo != null) {
            stmt.bindLong(12, _tmpLogo.getId());
            if (_tmpLogo.getFileUrl() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpLogo.getFileUrl());
            }
            if (_tmpLogo.getThumbnail200Url() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpLogo.getThumbnail200Url());
            }
            if (_tmpLogo.getThumbnail750Url() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpLogo.getThumbnail750Url());
            }
            if (_tmpLogo.getContentType() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpLogo.getContentType());
            }
            stmt.bindLong(17, _tmpLogo.getHeight());
            stmt.bindLong(18, _tmpLogo.getWidth());
            // Size is bound as a double, so it is stored as a REAL and read back with getDouble.
            stmt.bindDouble(19, _tmpLogo.getSize());
          } else {
            // A missing logo writes NULL into all eight logo columns. This matches the all-NULL
            // test the readers use to return a null logo.
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
          }
        } else {
          // Every index from 4 to 19 is bound explicitly. The compiled insert statement is reused
          // across entities, and an index left unbound here could keep the value from the previous
          // entity.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // The session fills columns 20 to 29, its location included, just as the event fills 4 to
        // 19.
        TicketSession _tmpTicketSession = value.getTicketSession();
        if (_tmpTicketSession != null) {
          // Session id, agenda component id and event id are primitives. A present session
          // therefore never writes NULL into columns 20 to 22.
          stmt.bindLong(20, _tmpTicketSession.getId());
          stmt.bindLong(21, _tmpTicketSession.getAgendaComponentId());
          stmt.bindLong(22, _tmpTicketSession.getEventId());
          if (_tmpTicketSession.getName() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpTicketSession.getName());
          }
          // Start and end timestamps are longs bound with bindLong and read back with getLong, so
          // no precision is lost.
          stmt.bindLong(24, _tmpTicketSession.getStartTimestamp());
          stmt.bindLong(25, _tmpTicketSession.getEndTimestamp());
          SessionLocation _tmpLocation = _tmpTicketSession.getLocation();
          // The location is nested in the session and fills columns 26 to 29. A null location
          // writes four NULLs, so the readers return a null location.
          if (_tmpLocation != null) {
            stmt.bindLong(26, _tmpLocation.getId());
            if (_tmpLocation.getValue() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpLocation.getValue());
            }
            if (_tmpLocation.getHex() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpLocation.getHex());
            }
            stmt.bindLong(29, _tmpLocation.getEventId());
          } else {
            // Binding NULL into the four location columns keeps this reservation from inheriting a
            // location bound for an earlier entity on the reused statement.
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
          }
        } else {
          // A null session writes NULL into all ten columns from 20 to 29, location included. The
          // readers then see an all-NULL block and return a null session.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    // The delete adapter binds only the primary key. Two entities with the same id delete the same
    // row whatever their other fields hold.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AgendaSessionTicketReservationDB>(database) {
      @Override
      public String createQuery() {
        // Matches on the primary key only, so at most one row is removed per entity.
        return "DELETE FROM `agenda_session_ticket_reservations` WHERE `agenda_session_ticket_reservation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgendaSessionTicketReservationDB value) {
        // Index 1 is the only placeholder in this statement.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter binds all 29 columns in insert order, plus the id a second time for the
    // WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AgendaSessionTicketReservationDB>(database) {
      @Override
      public String createQuery() {
        // The SET list also assigns the id column, but it receives the same id as the WHERE
        // clause, so the key does not change. OR ABORT stops the statement on a constraint
        // conflict, and the caller's transaction then ends without being marked successful.
        return "UPDATE OR ABORT `agenda_session_ticket_reservations` SET `agenda_session_ticket_reservation_id` = ?,`ticketName` = ?,`reservationToken` = ?,`event_id` = ?,`event_appId` = ?,`event_title` = ?,`event_placeAddress` = ?,`event_startDate` = ?,`event_endDate` = ?,`event_timezone` = ?,`event_entranceWithTicket` = ?,`event_logo_id` = ?,`event_logo_fileUrl` = ?,`event_logo_thumbnail200Url` = ?,`event_logo_thumbnail750Url` = ?,`event_logo_contentType` = ?,`event_logo_height` = ?,`event_logo_width` = ?,`event_logo_size` = ?,`session_id` = ?,`session_agendaComponentId` = ?,`session_eventId` = ?,`session_name` = ?,`session_startTimestamp` = ?,`session_endTimestamp` = ?,`session_place_id` = ?,`session_place_value` = ?,`session_place_hex` = ?,`session_place_eventId` = ? WHERE `agenda_session_ticket_reservation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgendaSessionTicketReservationDB value) {
        // Indexes 1 to 29 mirror the insertion adapter one for one. A column change has to be
        // applied in both places, or values land in the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getTicketName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicketName());
        }
        if (value.getReservationToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReservationToken());
        }
        // The event block is bound exactly as in insert, from column 4 to column 19.
        EventDisplayDB _tmpEventDisplay = value.getEventDisplay();
        if (_tmpEventDisplay != null) {
          stmt.bindLong(4, _tmpEventDisplay.getId());
          stmt.bindLong(5, _tmpEventDisplay.getAppId());
          if (_tmpEventDisplay.getTitle() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpEventDisplay.getTitle());
          }
          if (_tmpEventDisplay.getPlaceAddress() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpEventDisplay.getPlaceAddress());
          }
          if (_tmpEventDisplay.getStartDate() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpEventDisplay.getStartDate());
          }
          if (_tmpEventDisplay.getEndDate() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpEventDisplay.getEndDate());
          }
          if (_tmpEventDisplay.getTimezone() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpEventDisplay.getTimezone());
          }
          // Stored as 1 or 0, as in insert.
          final int _tmp;
          _tmp = _tmpEventDisplay.isEntranceWithTicket() ? 1 : 0;
          stmt.bindLong(11, _tmp);
          // The logo is bound into 12 to 19, or all NULL when absent.
          Attachment _tmpLogo = _tmpEventDisplay.getLogo();
          if (_tmpLogo != null) {
            stmt.bindLong(12, _tmpLogo.getId());
            if (_tmpLogo.getFileUrl() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpLogo.getFileUrl());
            }
            if (_tmpLogo.getThumbnail200Url() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpLogo.getThumbnail200Url());
            }
            if (_tmpLogo.getThumbnail750Url() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpLogo.getThumbnail750Url());
            }
            if (_tmpLogo.getContentType() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpLogo.getContentType());
            }
            stmt.bindLong(17, _tmpLogo.getHeight());
            stmt.bindLong(18, _tmpLogo.getWidth());
            stmt.bindDouble(19, _tmpLogo.getSize());
          } else {
            // Explicit NULLs stop a logo bound for a previous entity from staying on the reused
            // statement.
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
          }
        } else {
          // A null event clears all sixteen event and logo columns.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // The session and its location are bound into columns 20 to 29, as in insert.
        TicketSession _tmpTicketSession = value.getTicketSession();
        if (_tmpTicketSession != null) {
          stmt.bindLong(20, _tmpTicketSession.getId());
          stmt.bindLong(21, _tmpTicketSession.getAgendaComponentId());
          stmt.bindLong(22, _tmpTicketSession.getEventId());
          if (_tmpTicketSession.getName() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpTicketSession.getName());
          }
          stmt.bindLong(24, _tmpTicketSession.getStartTimestamp());
          stmt.bindLong(25, _tmpTicketSession.getEndTimestamp());
          SessionLocation _tmpLocation = _tmpTicketSession.getLocation();
          if (_tmpLocation != null) {
            stmt.bindLong(26, _tmpLocation.getId());
            if (_tmpLocation.getValue() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpLocation.getValue());
            }
            if (_tmpLocation.getHex() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpLocation.getHex());
            }
            stmt.bindLong(29, _tmpLocation.getEventId());
          } else {
            // A missing location becomes four NULLs, which the readers turn back into a null
            // location.
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
          }
        } else {
          // A null session writes NULL into every session column. Index 30 below is still bound,
          // so the WHERE clause always has its id.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // WHERE clause argument
        stmt.bindLong(30, value.getId());
      }
    };
    // The statement is compiled once and shared. Callers acquire it, bind index 1 and release it,
    // and the release lets the next caller reuse the compiled form.
    this.deleteBySessionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Filters on session_id, not on the primary key, so a single call can remove many
        // reservations.
        String _query = "DELETE FROM agenda_session_ticket_reservations WHERE session_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one reservation inside its own transaction and returns the new row id. A reservation
   * whose id already exists is ignored, and the id returned for that case is -1.
   */
  @Override
  protected long insert(final AgendaSessionTicketReservationDB obj) {
    // Room's guard that rejects this blocking call while a suspending transaction is in progress.
    database.assertNotSuspendingTransaction();
    // Begin, mark successful, then end in finally. If the insert throws, endTransaction runs
    // without the success mark and the work is rolled back.
    database.beginTransaction();
    try {
      // The returned id is the SQLite rowid of the inserted row.
      long _result = insertionAdapter.insertAndReturnId(obj);
      // Must come after the insert and before endTransaction. Without it, endTransaction would
      // roll the insert back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure, so the transaction is never left open.
      database.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction and returns one id per element, in list order.
   * Elements ignored because their id exists get -1. An empty list returns an empty list and
   * writes nothing.
   */
  @Override
  protected List<Long> insertAll(final List<? extends AgendaSessionTicketReservationDB> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Any exception while inserting the list aborts all of it, because the transaction is then
      // ended without the success mark.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(list);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Updates the row whose id matches the entity. If no row has that id, nothing changes and no
   * error is raised, because the affected-row count from handle is discarded.
   */
  @Override
  protected void update(final AgendaSessionTicketReservationDB obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds and runs the UPDATE once for this entity.
      updateAdapter.handle(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Updates each element in one transaction. A constraint conflict on any element aborts, and
   * every earlier update in the list is rolled back with it.
   */
  @Override
  protected void updateAll(final List<? extends AgendaSessionTicketReservationDB> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple reuses the one compiled UPDATE, rebinding all 30 indexes for each element.
      updateAdapter.handleMultiple(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the superclass upsert logic for the whole list inside one transaction, so whatever it
   * writes commits together or not at all.
   */
  @Override
  public void upsertAll(final List<? extends AgendaSessionTicketReservationDB> list) {
    database.beginTransaction();
    try {
      // Any insert or update calls made by the superclass join this open transaction instead of
      // committing on their own.
      super.upsertAll(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Wraps the superclass single upsert in a transaction, so its steps apply together or are all
   * rolled back.
   */
  @Override
  public void upsert(final AgendaSessionTicketReservationDB obj) {
    database.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction discards the partial
      // work.
      super.upsert(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes every reservation whose session_id equals the argument. For example, with three
   * reservations stored under session_id 7, a call with 7 removes all three, while a value that
   * matches nothing deletes nothing without error.
   */
  @Override
  public void deleteById(final int agendaComponentId) {
    database.assertNotSuspendingTransaction();
    // Acquire takes the shared compiled statement. It must be returned through release, which the
    // finally block does.
    SupportSQLiteStatement _stmt = deleteBySessionStatement.acquire();
    // Index 1 is the session_id placeholder of the shared statement.
    _stmt.bindLong(1, agendaComponentId);
    database.beginTransaction();
    try {
      // Returns the deleted-row count, which is not used here.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released only after endTransaction, and in finally, so the shared statement goes back to
      // the pool even if the delete throws.
      deleteBySessionStatement.release(_stmt);
    }
  }

  /**
   * Returns the id of every stored reservation, in the order SQLite yields them. An empty table
   * gives an empty list.
   */
  @Override
  public List<Integer> getAllIds() {
    // The query is taken from Room's pool with zero arguments and must be released after use,
    // which the finally block does.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT agenda_session_ticket_reservation_id FROM agenda_session_ticket_reservations", 0);
    database.assertNotSuspendingTransaction();
    // The false flag keeps the cursor as returned instead of copying it, and null passes no
    // cancellation signal.
    Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      // Presizing with getCount avoids list resizing. The loop still stops on moveToNext, not on
      // that count.
      List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id becomes a null Integer instead of the 0 that getInt would give.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query is required, since the released query object
      // may be handed to another caller.
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Reads all reservations and rebuilds each one with its nested event, logo, session and
   * location. Those nested objects come back null when their columns were written as NULL.
   */
  @Override
  public List<AgendaSessionTicketReservationDB> getAll() {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_ticket_reservations", 0);
    database.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      // Column positions are looked up once before the loop, by name. getColumnIndexOrThrow fails
      // at once if the table lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_session_ticket_reservation_id");
      final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
      final int _cursorIndexOfReservationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationToken");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfEventAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_appId");
      final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
      final int _cursorIndexOfEventPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "event_placeAddress");
      final int _cursorIndexOfEventStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_startDate");
      final int _cursorIndexOfEventEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endDate");
      final int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timezone");
      final int _cursorIndexOfEventEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "event_entranceWithTicket");
      final int _cursorIndexOfEventLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_id");
      final int _cursorIndexOfEventLogoFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_fileUrl");
      final int _cursorIndexOfEventLogoThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail200Url");
      final int _cursorIndexOfEventLogoThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail750Url");
      final int _cursorIndexOfEventLogoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_contentType");
      final int _cursorIndexOfEventLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_height");
      final int _cursorIndexOfEventLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_width");
      final int _cursorIndexOfEventLogoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_size");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSessionAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_agendaComponentId");
      final int _cursorIndexOfSessionEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_eventId");
      final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
      final int _cursorIndexOfSessionStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_startTimestamp");
      final int _cursorIndexOfSessionEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_endTimestamp");
      final int _cursorIndexOfSessionPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_id");
      final int _cursorIndexOfSessionPlaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_value");
      final int _cursorIndexOfSessionPlaceHex = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_hex");
      final int _cursorIndexOfSessionPlaceEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_eventId");
      // One result per row, built in cursor order.
      List<AgendaSessionTicketReservationDB> _result = new ArrayList<AgendaSessionTicketReservationDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AgendaSessionTicketReservationDB _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTicketName;
        _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
        final String _tmpReservationToken;
        _tmpReservationToken = _cursor.getString(_cursorIndexOfReservationToken);
        // An embedded object is read as null only when all of its columns are null
        final EventDisplayDB _tmpEventDisplay;
        // A reservation written with a null event has all sixteen of these columns NULL, so it
        // reads back as a null event. A present event always has a non-NULL event_id, so it
        // reaches the else branch even when its logo is null.
        if (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfEventAppId) && _cursor.isNull(_cursorIndexOfEventTitle) && _cursor.isNull(_cursorIndexOfEventPlaceAddress) && _cursor.isNull(_cursorIndexOfEventStartDate) && _cursor.isNull(_cursorIndexOfEventEndDate) && _cursor.isNull(_cursorIndexOfEventTimezone) && _cursor.isNull(_cursorIndexOfEventEntranceWithTicket) && _cursor.isNull(_cursorIndexOfEventLogoId) && _cursor.isNull(_cursorIndexOfEventLogoFileUrl) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && _cursor.isNull(_cursorIndexOfEventLogoContentType) && _cursor.isNull(_cursorIndexOfEventLogoHeight) && _cursor.isNull(_cursorIndexOfEventLogoWidth) && _cursor.isNull(_cursorIndexOfEventLogoSize)) {
          _tmpEventDisplay = null;
        } else {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfEventId);
          final int _tmpAppId;
          _tmpAppId = _cursor.getInt(_cursorIndexOfEventAppId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfEventTitle);
          final String _tmpPlaceAddress;
          _tmpPlaceAddress = _cursor.getString(_cursorIndexOfEventPlaceAddress);
          final String _tmpStartDate;
          _tmpStartDate = _cursor.getString(_cursorIndexOfEventStartDate);
          final String _tmpEndDate;
          _tmpEndDate = _cursor.getString(_cursorIndexOfEventEndDate);
          final String _tmpTimezone;
          _tmpTimezone = _cursor.getString(_cursorIndexOfEventTimezone);
          final boolean _tmpEntranceWithTicket;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEventEntranceWithTicket);
          // Any nonzero integer reads as true. For example, a stored 1 gives true and a stored 0
          // gives false.
          _tmpEntranceWithTicket = _tmp != 0;
          final Attachment _tmpLogo;
          // The logo is rebuilt only if at least one of its eight columns holds a value. A logo
          // written as null has all eight NULL, so it reads back as null.
          if (_cursor.isNull(_cursorIndexOfEventLogoId) && _cursor.isNull(_cursorIndexOfEventLogoFileUrl) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && _cursor.isNull(_cursorIndexOfEventLogoContentType) && _cursor.isNull(_cursorIndexOfEventLogoHeight) && _cursor.isNull(_cursorIndexOfEventLogoWidth) && _cursor.isNull(_cursorIndexOfEventLogoSize)) {
            _tmpLogo = null;
          } else {
            final int _tmpId_2;
            _tmpId_2 = _cursor.getInt(_cursorIndexOfEventLogoId);
            final String _tmpFileUrl;
            _tmpFileUrl = _cursor.getString(_cursorIndexOfEventLogoFileUrl);
            final String _tmpThumbnail200Url;
            _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfEventLogoThumbnail200Url);
            final String _tmpThumbnail750Url;
            _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfEventLogoThumbnail750Url);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfEventLogoContentType);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfEventLogoHeight);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfEventLogoWidth);
            final double _tmpSize;
            _tmpSize = _cursor.getDouble(_cursorIndexOfEventLogoSize);
            // The Attachment constructor takes its fields in column order, from id to size.
            _tmpLogo = new Attachment(_tmpId_2,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
          }
          // The constructor order differs from the column order: the logo comes after the end date
          // and before the timezone, and the entrance flag comes last.
          _tmpEventDisplay = new EventDisplayDB(_tmpId_1,_tmpAppId,_tmpTitle,_tmpPlaceAddress,_tmpStartDate,_tmpEndDate,_tmpLogo,_tmpTimezone,_tmpEntranceWithTicket);
        }
        final TicketSession _tmpTicketSession;
        // The session is null only when all ten of its columns, location included, are NULL. A
        // session written with a null location still has a non-NULL session_id.
        if (_cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfSessionAgendaComponentId) && _cursor.isNull(_cursorIndexOfSessionEventId) && _cursor.isNull(_cursorIndexOfSessionName) && _cursor.isNull(_cursorIndexOfSessionStartTimestamp) && _cursor.isNull(_cursorIndexOfSessionEndTimestamp) && _cursor.isNull(_cursorIndexOfSessionPlaceId) && _cursor.isNull(_cursorIndexOfSessionPlaceValue) && _cursor.isNull(_cursorIndexOfSessionPlaceHex) && _cursor.isNull(_cursorIndexOfSessionPlaceEventId)) {
          _tmpTicketSession = null;
        } else {
          final int _tmpId_3;
          _tmpId_3 = _cursor.getInt(_cursorIndexOfSessionId);
          final int _tmpAgendaComponentId;
          _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfSessionAgendaComponentId);
          final int _tmpEventId_1;
          _tmpEventId_1 = _cursor.getInt(_cursorIndexOfSessionEventId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfSessionName);
          final long _tmpStartTimestamp;
          // Timestamps are read as longs, matching the bindLong used when writing.
          _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfSessionStartTimestamp);
          final long _tmpEndTimestamp;
          _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfSessionEndTimestamp);
          final SessionLocation _tmpLocation;
          // The location is null only when its four columns are all NULL, matching the four NULLs
          // written for a missing location.
          if (_cursor.isNull(_cursorIndexOfSessionPlaceId) && _cursor.isNull(_cursorIndexOfSessionPlaceValue) && _cursor.isNull(_cursorIndexOfSessionPlaceHex) && _cursor.isNull(_cursorIndexOfSessionPlaceEventId)) {
            _tmpLocation = null;
          } else {
            final int _tmpId_4;
            _tmpId_4 = _cursor.getInt(_cursorIndexOfSessionPlaceId);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfSessionPlaceValue);
            final String _tmpHex;
            _tmpHex = _cursor.getString(_cursorIndexOfSessionPlaceHex);
            final int _tmpEventId_2;
            _tmpEventId_2 = _cursor.getInt(_cursorIndexOfSessionPlaceEventId);
            _tmpLocation = new SessionLocation(_tmpId_4,_tmpValue,_tmpHex,_tmpEventId_2);
          }
          // The location is passed last, after the start and end timestamps.
          _tmpTicketSession = new TicketSession(_tmpId_3,_tmpAgendaComponentId,_tmpEventId_1,_tmpName,_tmpStartTimestamp,_tmpEndTimestamp,_tmpLocation);
        }
        // The arguments run id, event, session, ticket name, token, which differs from the column
        // order where the ticket name and token come second and third.
        _item = new AgendaSessionTicketReservationDB(_tmpId,_tmpEventDisplay,_tmpTicketSession,_tmpTicketName,_tmpReservationToken);
        _result.add(_item);
      }
      // An empty table returns an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even if mapping a row throws.
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Emits the complete reservation list, then emits it again after each change to the table. Each
   * emission is a new list built by readAll.
   */
  @Override
  public Observable<List<AgendaSessionTicketReservationDB>> observeAll() {
    // One query object serves every re-run of this Observable, which is why it is released in
    // finalize and not after each read.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_ticket_reservations", 0);
    // createObservable re-runs readAll each time Room marks agenda_session_ticket_reservations as
    // changed, and emits the full list again. Only this table is watched, so writes to other
    // tables trigger no emission.
    return RxRoom.createObservable(this.database, false, new String[]{"agenda_session_ticket_reservations"}, new Callable<List<AgendaSessionTicketReservationDB>>() {
      @Override
      public List<AgendaSessionTicketReservationDB> call() {
        // call is what RxRoom invokes for each read. It delegates to readAll so the mapping sits
        // in one method.
        return readAll();
      }

      // Maps rows exactly as getAll does, with the same null rules for the event, logo, session
      // and location. It differs in only closing the cursor, because the shared query must survive
      // for the next re-read.
      public List<AgendaSessionTicketReservationDB> readAll() {
        // The _sql captured from observeAll is reused on every re-read instead of being acquired
        // anew.
        final Cursor _cursor = DBUtil.query(database, _sql, false, null);
        try {
          // Column indexes are looked up again on each re-read, since each read opens a fresh
          // cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_session_ticket_reservation_id");
          final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
          final int _cursorIndexOfReservationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationToken");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfEventAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_appId");
          final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
          final int _cursorIndexOfEventPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "event_placeAddress");
          final int _cursorIndexOfEventStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_startDate");
          final int _cursorIndexOfEventEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endDate");
          final int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timezone");
          final int _cursorIndexOfEventEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "event_entranceWithTicket");
          final int _cursorIndexOfEventLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_id");
          final int _cursorIndexOfEventLogoFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_fileUrl");
          final int _cursorIndexOfEventLogoThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail200Url");
          final int _cursorIndexOfEventLogoThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail750Url");
          final int _cursorIndexOfEventLogoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_contentType");
          final int _cursorIndexOfEventLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_height");
          final int _cursorIndexOfEventLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_width");
          final int _cursorIndexOfEventLogoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_size");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfSessionAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_agendaComponentId");
          final int _cursorIndexOfSessionEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_eventId");
          final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
          final int _cursorIndexOfSessionStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_startTimestamp");
          final int _cursorIndexOfSessionEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_endTimestamp");
          final int _cursorIndexOfSessionPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_id");
          final int _cursorIndexOfSessionPlaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_value");
          final int _cursorIndexOfSessionPlaceHex = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_hex");
          final int _cursorIndexOfSessionPlaceEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_eventId");
          // A fresh list is built on every read, so earlier emissions are not changed by later
          // ones.
          final List<AgendaSessionTicketReservationDB> _result = new ArrayList<AgendaSessionTicketReservationDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AgendaSessionTicketReservationDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTicketName;
            _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
            final String _tmpReservationToken;
            _tmpReservationToken = _cursor.getString(_cursorIndexOfReservationToken);
            final EventDisplayDB _tmpEventDisplay;
            // The same all-NULL test as in getAll decides whether the event is absent.
            if (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfEventAppId) && _cursor.isNull(_cursorIndexOfEventTitle) && _cursor.isNull(_cursorIndexOfEventPlaceAddress) && _cursor.isNull(_cursorIndexOfEventStartDate) && _cursor.isNull(_cursorIndexOfEventEndDate) && _cursor.isNull(_cursorIndexOfEventTimezone) && _cursor.isNull(_cursorIndexOfEventEntranceWithTicket) && _cursor.isNull(_cursorIndexOfEventLogoId) && _cursor.isNull(_cursorIndexOfEventLogoFileUrl) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && _cursor.isNull(_cursorIndexOfEventLogoContentType) && _cursor.isNull(_cursorIndexOfEventLogoHeight) && _cursor.isNull(_cursorIndexOfEventLogoWidth) && _cursor.isNull(_cursorIndexOfEventLogoSize)) {
              _tmpEventDisplay = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfEventId);
              final int _tmpAppId;
              _tmpAppId = _cursor.getInt(_cursorIndexOfEventAppId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfEventTitle);
              final String _tmpPlaceAddress;
              _tmpPlaceAddress = _cursor.getString(_cursorIndexOfEventPlaceAddress);
              final String _tmpStartDate;
              _tmpStartDate = _cursor.getString(_cursorIndexOfEventStartDate);
              final String _tmpEndDate;
              _tmpEndDate = _cursor.getString(_cursorIndexOfEventEndDate);
              final String _tmpTimezone;
              _tmpTimezone = _cursor.getString(_cursorIndexOfEventTimezone);
              final boolean _tmpEntranceWithTicket;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEventEntranceWithTicket);
              // Nonzero means true, as in getAll.
              _tmpEntranceWithTicket = _tmp != 0;
              final Attachment _tmpLogo;
              // A logo whose eight columns are all NULL reads back as null.
              if (_cursor.isNull(_cursorIndexOfEventLogoId) && _cursor.isNull(_cursorIndexOfEventLogoFileUrl) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && _cursor.isNull(_cursorIndexOfEventLogoContentType) && _cursor.isNull(_cursorIndexOfEventLogoHeight) && _cursor.isNull(_cursorIndexOfEventLogoWidth) && _cursor.isNull(_cursorIndexOfEventLogoSize)) {
                _tmpLogo = null;
              } else {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfEventLogoId);
                final String _tmpFileUrl;
                _tmpFileUrl = _cursor.getString(_cursorIndexOfEventLogoFileUrl);
                final String _tmpThumbnail200Url;
                _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfEventLogoThumbnail200Url);
                final String _tmpThumbnail750Url;
                _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfEventLogoThumbnail750Url);
                final String _tmpContentType;
                _tmpContentType = _cursor.getString(_cursorIndexOfEventLogoContentType);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfEventLogoHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfEventLogoWidth);
                final double _tmpSize;
                _tmpSize = _cursor.getDouble(_cursorIndexOfEventLogoSize);
                _tmpLogo = new Attachment(_tmpId_2,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
              }
              _tmpEventDisplay = new EventDisplayDB(_tmpId_1,_tmpAppId,_tmpTitle,_tmpPlaceAddress,_tmpStartDate,_tmpEndDate,_tmpLogo,_tmpTimezone,_tmpEntranceWithTicket);
            }
            final TicketSession _tmpTicketSession;
            // The session is null only when every one of its ten columns is NULL.
            if (_cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfSessionAgendaComponentId) && _cursor.isNull(_cursorIndexOfSessionEventId) && _cursor.isNull(_cursorIndexOfSessionName) && _cursor.isNull(_cursorIndexOfSessionStartTimestamp) && _cursor.isNull(_cursorIndexOfSessionEndTimestamp) && _cursor.isNull(_cursorIndexOfSessionPlaceId) && _cursor.isNull(_cursorIndexOfSessionPlaceValue) && _cursor.isNull(_cursorIndexOfSessionPlaceHex) && _cursor.isNull(_cursorIndexOfSessionPlaceEventId)) {
              _tmpTicketSession = null;
            } else {
              final int _tmpId_3;
              _tmpId_3 = _cursor.getInt(_cursorIndexOfSessionId);
              final int _tmpAgendaComponentId;
              _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfSessionAgendaComponentId);
              final int _tmpEventId_1;
              _tmpEventId_1 = _cursor.getInt(_cursorIndexOfSessionEventId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfSessionName);
              final long _tmpStartTimestamp;
              _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfSessionStartTimestamp);
              final long _tmpEndTimestamp;
              _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfSessionEndTimestamp);
              final SessionLocation _tmpLocation;
              // The location is null only when all four location columns are NULL.
              if (_cursor.isNull(_cursorIndexOfSessionPlaceId) && _cursor.isNull(_cursorIndexOfSessionPlaceValue) && _cursor.isNull(_cursorIndexOfSessionPlaceHex) && _cursor.isNull(_cursorIndexOfSessionPlaceEventId)) {
                _tmpLocation = null;
              } else {
                final int _tmpId_4;
                _tmpId_4 = _cursor.getInt(_cursorIndexOfSessionPlaceId);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfSessionPlaceValue);
                final String _tmpHex;
                _tmpHex = _cursor.getString(_cursorIndexOfSessionPlaceHex);
                final int _tmpEventId_2;
                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfSessionPlaceEventId);
                _tmpLocation = new SessionLocation(_tmpId_4,_tmpValue,_tmpHex,_tmpEventId_2);
              }
              _tmpTicketSession = new TicketSession(_tmpId_3,_tmpAgendaComponentId,_tmpEventId_1,_tmpName,_tmpStartTimestamp,_tmpEndTimestamp,_tmpLocation);
            }
            // The constructor order is id, event, session, ticket name and token.
            _item = new AgendaSessionTicketReservationDB(_tmpId,_tmpEventDisplay,_tmpTicketSession,_tmpTicketName,_tmpReservationToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed here, but the query stays acquired for the Observable's next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release is tied to garbage collection of this callable, so the query object lives as
        // long as the Observable can still re-run.
        _sql.release();
      }
    });
  }

  /**
   * Returns a Single that reads the table once, when subscribed. Unlike observeAll, it emits a
   * single list and does not re-read after later changes.
   */
  @Override
  public Single<List<AgendaSessionTicketReservationDB>> observeAllAsync() {
    // The query is acquired when this method is called, not on subscription, and it is held until
    // the callable is garbage collected.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_ticket_reservations", 0);
    // createSingle runs the callable on subscription and passes its list through as the single
    // value, or passes on any exception as the error.
    return RxRoom.createSingle(new Callable<List<AgendaSessionTicketReservationDB>>() {
      @Override
      public List<AgendaSessionTicketReservationDB> call() {
        // The whole read happens inside this one call, so the Single reflects the table at
        // subscription time.
        return readAll();
      }

      // Uses the same row mapping and null rules as getAll and observeAll's readAll, so a change
      // to the column layout must be made in all three.
      public List<AgendaSessionTicketReservationDB> readAll() {
        final Cursor _cursor = DBUtil.query(database, _sql, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_session_ticket_reservation_id");
          final int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
          final int _cursorIndexOfReservationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationToken");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfEventAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_appId");
          final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
          final int _cursorIndexOfEventPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "event_placeAddress");
          final int _cursorIndexOfEventStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_startDate");
          final int _cursorIndexOfEventEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endDate");
          final int _cursorIndexOfEventTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timezone");
          final int _cursorIndexOfEventEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "event_entranceWithTicket");
          final int _cursorIndexOfEventLogoId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_id");
          final int _cursorIndexOfEventLogoFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_fileUrl");
          final int _cursorIndexOfEventLogoThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail200Url");
          final int _cursorIndexOfEventLogoThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail750Url");
          final int _cursorIndexOfEventLogoContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_contentType");
          final int _cursorIndexOfEventLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_height");
          final int _cursorIndexOfEventLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_width");
          final int _cursorIndexOfEventLogoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_size");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfSessionAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_agendaComponentId");
          final int _cursorIndexOfSessionEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_eventId");
          final int _cursorIndexOfSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
          final int _cursorIndexOfSessionStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_startTimestamp");
          final int _cursorIndexOfSessionEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_endTimestamp");
          final int _cursorIndexOfSessionPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_id");
          final int _cursorIndexOfSessionPlaceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_value");
          final int _cursorIndexOfSessionPlaceHex = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_hex");
          final int _cursorIndexOfSessionPlaceEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_eventId");
          // The list is presized from the cursor's row count.
          final List<AgendaSessionTicketReservationDB> _result = new ArrayList<AgendaSessionTicketReservationDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AgendaSessionTicketReservationDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTicketName;
            _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
            final String _tmpReservationToken;
            _tmpReservationToken = _cursor.getString(_cursorIndexOfReservationToken);
            final EventDisplayDB _tmpEventDisplay;
            // The event is null only when all sixteen of its columns are NULL.
            if (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfEventAppId) && _cursor.isNull(_cursorIndexOfEventTitle) && _cursor.isNull(_cursorIndexOfEventPlaceAddress) && _cursor.isNull(_cursorIndexOfEventStartDate) && _cursor.isNull(_cursorIndexOfEventEndDate) && _cursor.isNull(_cursorIndexOfEventTimezone) && _cursor.isNull(_cursorIndexOfEventEntranceWithTicket) && _cursor.isNull(_cursorIndexOfEventLogoId) && _cursor.isNull(_cursorIndexOfEventLogoFileUrl) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && _cursor.isNull(_cursorIndexOfEventLogoContentType) && _cursor.isNull(_cursorIndexOfEventLogoHeight) && _cursor.isNull(_cursorIndexOfEventLogoWidth) && _cursor.isNull(_cursorIndexOfEventLogoSize)) {
              _tmpEventDisplay = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfEventId);
              final int _tmpAppId;
              _tmpAppId = _cursor.getInt(_cursorIndexOfEventAppId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfEventTitle);
              final String _tmpPlaceAddress;
              _tmpPlaceAddress = _cursor.getString(_cursorIndexOfEventPlaceAddress);
              final String _tmpStartDate;
              _tmpStartDate = _cursor.getString(_cursorIndexOfEventStartDate);
              final String _tmpEndDate;
              _tmpEndDate = _cursor.getString(_cursorIndexOfEventEndDate);
              final String _tmpTimezone;
              _tmpTimezone = _cursor.getString(_cursorIndexOfEventTimezone);
              final boolean _tmpEntranceWithTicket;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEventEntranceWithTicket);
              // Any nonzero value reads as true.
              _tmpEntranceWithTicket = _tmp != 0;
              final Attachment _tmpLogo;
              // A logo with all eight columns NULL reads back as null.
              if (_cursor.isNull(_cursorIndexOfEventLogoId) && _cursor.isNull(_cursorIndexOfEventLogoFileUrl) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail200Url) && _cursor.isNull(_cursorIndexOfEventLogoThumbnail750Url) && _cursor.isNull(_cursorIndexOfEventLogoContentType) && _cursor.isNull(_cursorIndexOfEventLogoHeight) && _cursor.isNull(_cursorIndexOfEventLogoWidth) && _cursor.isNull(_cursorIndexOfEventLogoSize)) {
                _tmpLogo = null;
              } else {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfEventLogoId);
                final String _tmpFileUrl;
                _tmpFileUrl = _cursor.getString(_cursorIndexOfEventLogoFileUrl);
                final String _tmpThumbnail200Url;
                _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfEventLogoThumbnail200Url);
                final String _tmpThumbnail750Url;
                _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfEventLogoThumbnail750Url);
                final String _tmpContentType;
                _tmpContentType = _cursor.getString(_cursorIndexOfEventLogoContentType);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfEventLogoHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfEventLogoWidth);
                final double _tmpSize;
                _tmpSize = _cursor.getDouble(_cursorIndexOfEventLogoSize);
                _tmpLogo = new Attachment(_tmpId_2,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
              }
              _tmpEventDisplay = new EventDisplayDB(_tmpId_1,_tmpAppId,_tmpTitle,_tmpPlaceAddress,_tmpStartDate,_tmpEndDate,_tmpLogo,_tmpTimezone,_tmpEntranceWithTicket);
            }
            final TicketSession _tmpTicketSession;
            // The session is null only when all ten session columns are NULL.
            if (_cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfSessionAgendaComponentId) && _cursor.isNull(_cursorIndexOfSessionEventId) && _cursor.isNull(_cursorIndexOfSessionName) && _cursor.isNull(_cursorIndexOfSessionStartTimestamp) && _cursor.isNull(_cursorIndexOfSessionEndTimestamp) && _cursor.isNull(_cursorIndexOfSessionPlaceId) && _cursor.isNull(_cursorIndexOfSessionPlaceValue) && _cursor.isNull(_cursorIndexOfSessionPlaceHex) && _cursor.isNull(_cursorIndexOfSessionPlaceEventId)) {
              _tmpTicketSession = null;
            } else {
              final int _tmpId_3;
              _tmpId_3 = _cursor.getInt(_cursorIndexOfSessionId);
              final int _tmpAgendaComponentId;
              _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfSessionAgendaComponentId);
              final int _tmpEventId_1;
              _tmpEventId_1 = _cursor.getInt(_cursorIndexOfSessionEventId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfSessionName);
              final long _tmpStartTimestamp;
              _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfSessionStartTimestamp);
              final long _tmpEndTimestamp;
              _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfSessionEndTimestamp);
              final SessionLocation _tmpLocation;
              // The location is null only when its four columns are all NULL.
              if (_cursor.isNull(_cursorIndexOfSessionPlaceId) && _cursor.isNull(_cursorIndexOfSessionPlaceValue) && _cursor.isNull(_cursorIndexOfSessionPlaceHex) && _cursor.isNull(_cursorIndexOfSessionPlaceEventId)) {
                _tmpLocation = null;
              } else {
                final int _tmpId_4;
                _tmpId_4 = _cursor.getInt(_cursorIndexOfSessionPlaceId);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfSessionPlaceValue);
                final String _tmpHex;
                _tmpHex = _cursor.getString(_cursorIndexOfSessionPlaceHex);
                final int _tmpEventId_2;
                _tmpEventId_2 = _cursor.getInt(_cursorIndexOfSessionPlaceEventId);
                _tmpLocation = new SessionLocation(_tmpId_4,_tmpValue,_tmpHex,_tmpEventId_2);
              }
              _tmpTicketSession = new TicketSession(_tmpId_3,_tmpAgendaComponentId,_tmpEventId_1,_tmpName,_tmpStartTimestamp,_tmpEndTimestamp,_tmpLocation);
            }
            // The arguments run id, event, session, ticket name and token.
            _item = new AgendaSessionTicketReservationDB(_tmpId,_tmpEventDisplay,_tmpTicketSession,_tmpTicketName,_tmpReservationToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed. The query is released in finalize, as in observeAll.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the callable is collected.
        _sql.release();
      }
    });
  }

  /**
   * Deletes the rows whose ids are in the list, all in one transaction. A null list fails with a
   * NullPointerException at size(), and ids that match no row are skipped without error.
   */
  @Override
  public void deleteByIds(final List<Integer> agendaSessionTicketId) {
    database.assertNotSuspendingTransaction();
    // The SQL is built on every call because the number of placeholders depends on the list size,
    // so no shared statement can be reused here.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM agenda_session_ticket_reservations WHERE agenda_session_ticket_reservation_id IN (");
    final int _inputSize = agendaSessionTicketId.size();
    // Appends one comma-separated "?" per element. For example, with ids 4, 9 and 12 the statement
    // ends in "IN (?,?,?)", and they are bound to indexes 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh for this call and never pooled, since each list size yields different SQL.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // SQLite placeholder indexes start at 1, so the counter starts there and advances once per
    // element.
    int _argIndex = 1;
    for (Integer _item : agendaSessionTicketId) {
      // A null element is bound as NULL. NULL never equals a stored id, so that element removes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The bindings are completed before the transaction opens, so only the delete itself runs
    // inside it.
    database.beginTransaction();
    try {
      // One statement removes every matching row at once. The number of deleted rows is not
      // returned to the caller.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // Ending without the success mark rolls the delete back if executeUpdateDelete threw.
      database.endTransaction();
    }
  }
}

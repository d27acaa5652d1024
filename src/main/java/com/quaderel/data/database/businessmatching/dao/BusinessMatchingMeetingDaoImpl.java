/*
 * Implements the abstract BusinessMatchingMeetingDao over a Room database for the bm_meetings
 * table. Writes go through three statement adapters and run inside transactions. Reads run SQL and
 * map each cursor row into a BusinessMatchingMeetingDB value. The meeting reads attach user lists
 * in three steps: a first cursor pass collects every row's toUserId and fromUserId as map keys,
 * fillUsersMap loads the matching users rows into those maps, and a second pass over the rewound
 * cursor builds the results. Observable and Single reads keep their pooled statement until the
 * Callable is finalized, while one-shot reads release it in finally.
 */
package com.quaderel.data.database.businessmatching.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.Tag;
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingDB;
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingWithUsersDB;
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.ComponentIcon;
import com.quaderel.data.database.model.user.User;
import com.quaderel.data.database.model.user.UserTag;
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingState;
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingStatusDomainModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete DAO built around one RoomDatabase. The protected insert and update methods and the
 * public query methods each run their statements against that database. upsert and upsertAll wrap
 * the superclass logic in a transaction of their own.
 */
public final class BusinessMatchingMeetingDaoImpl extends BusinessMatchingMeetingDao {
  /**
   * Every statement, cursor query and transaction below goes through this object. The
   * relation-loading reads also open transactions on it, so their meeting rows and user rows are
   * read from the same database state.
   */
  private final RoomDatabase database;

  /**
   * One instance serves every binding and mapping step. It turns the status and meeting-type
   * values into strings when binding and back into values when reading, and it parses the users
   * tags column into a UserTag list.
   */
  private final Converters converters = new Converters();

  /**
   * Binds all fifteen columns of a meeting. Because the SQL is INSERT OR IGNORE, a row whose
   * meeting_id already exists is skipped rather than replaced, and the stored row keeps its old
   * values.
   */
  private final EntityInsertionAdapter<BusinessMatchingMeetingDB> insertionAdapter;

  /**
   * Deletes by meeting_id alone, so every other field of the passed meeting has no effect on which
   * row goes.
   */
  private final EntityDeletionOrUpdateAdapter<BusinessMatchingMeetingDB> deletionAdapter;

  /**
   * Rewrites every column of the row with the matching meeting_id. With UPDATE OR ABORT, a
   * constraint violation makes the statement throw, and the caller's transaction then ends without
   * being marked successful.
   */
  private final EntityDeletionOrUpdateAdapter<BusinessMatchingMeetingDB> updateAdapter;

  /**
   * Builds the three adapters once per DAO. Each adapter takes its SQL from createQuery and fills
   * the placeholders through its bind method on every call.
   */
  public BusinessMatchingMeetingDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BusinessMatchingMeetingDB>(database) {
      @Override
      public String createQuery() {
        // The order of the placeholders fixes the bind indexes used below. Indexes 12 to 15 are
        // the four fields of the place Tag, flattened into place_id, place_title, place_priority
        // and place_colorHex.
        return "INSERT OR IGNORE INTO `bm_meetings` (`meeting_id`,`componentId`,`meetingSessionId`,`fromUserId`,`toUserId`,`status`,`startTimestamp`,`endTimestamp`,`message`,`customPlaceName`,`businessMatchingType`,`place_id`,`place_title`,`place_priority`,`place_colorHex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusinessMatchingMeetingDB value) {
        // meeting_id and componentId are primitive values and are always bound. Every other field
        // is null-checked first, so an absent value is stored as SQL NULL rather than passed to a
        // typed bind call.
        stmt.bindLong(1, value.getMeetingId());
        stmt.bindLong(2, value.getComponentId());
        if (value.getMeetingSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMeetingSessionId());
        }
        if (value.getFromUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromUserId());
        }
        if (value.getToUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToUserId());
        }
        // The status is stored as the converter's string form. If the converter returns null,
        // column 6 gets NULL.
        final String _tmp = converters.fromBusinessMatchingMeetingStatus(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getStartTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStartTimestamp());
        }
        if (value.getEndTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEndTimestamp());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessage());
        }
        if (value.getCustomPlaceName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomPlaceName());
        }
        // The meeting type follows the same rule as the status: the converter's string is bound,
        // or NULL when the converter returns null.
        final String _tmp_1 = converters.fromBusinessMatchingMeetingState(value.getBusinessMatchingType());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // The place Tag is flattened into four columns. A null place writes NULL into all four,
        // which is the exact case the read path tests for when it rebuilds a null Tag. A present
        // Tag always binds id and priority as numbers, so a stored non-null place is never read
        // back as null.
        final Tag _tmpTag = value.getPlace();
        if (_tmpTag != null) {
          stmt.bindLong(12, _tmpTag.getId());
          if (_tmpTag.getTitle() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpTag.getTitle());
          }
          stmt.bindLong(14, _tmpTag.getPriority());
          if (_tmpTag.getColorHex() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpTag.getColorHex());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BusinessMatchingMeetingDB>(database) {
      @Override
      public String createQuery() {
        // The key column is the only condition, so at most the one row with that meeting_id is
        // removed.
        return "DELETE FROM `bm_meetings` WHERE `meeting_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusinessMatchingMeetingDB value) {
        // Only the key is bound. A meeting with no stored row deletes nothing and raises no error.
        stmt.bindLong(1, value.getMeetingId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BusinessMatchingMeetingDB>(database) {
      @Override
      public String createQuery() {
        // Fifteen SET placeholders are followed by a sixteenth one for the WHERE key. meeting_id
        // is also set, to the same value that selects the row, so the key itself never changes.
        return "UPDATE OR ABORT `bm_meetings` SET `meeting_id` = ?,`componentId` = ?,`meetingSessionId` = ?,`fromUserId` = ?,`toUserId` = ?,`status` = ?,`startTimestamp` = ?,`endTimestamp` = ?,`message` = ?,`customPlaceName` = ?,`businessMatchingType` = ?,`place_id` = ?,`place_title` = ?,`place_priority` = ?,`place_colorHex` = ? WHERE `meeting_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusinessMatchingMeetingDB value) {
        // Indexes 1 to 15 follow the insertion binding field by field. When a column is added,
        // both bind bodies and both SQL strings have to change together, or values land in the
        // wrong columns.
        stmt.bindLong(1, value.getMeetingId());
        stmt.bindLong(2, value.getComponentId());
        if (value.getMeetingSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMeetingSessionId());
        }
        if (value.getFromUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromUserId());
        }
        if (value.getToUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToUserId());
        }
        // The status converter is applied exactly as on insert, so a value written by either path
        // reads back the same way.
        final String _tmp = converters.fromBusinessMatchingMeetingStatus(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getStartTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStartTimestamp());
        }
        if (value.getEndTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEndTimestamp());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessage());
        }
        if (value.getCustomPlaceName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomPlaceName());
        }
        // The meeting type is bound through the same converter call as on insert.
        final String _tmp_1 = converters.fromBusinessMatchingMeetingState(value.getBusinessMatchingType());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // The place Tag is flattened the same way as on insert, including all four NULLs for a
        // missing place.
        final Tag _tmpTag = value.getPlace();
        if (_tmpTag != null) {
          stmt.bindLong(12, _tmpTag.getId());
          if (_tmpTag.getTitle() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpTag.getTitle());
          }
          stmt.bindLong(14, _tmpTag.getPriority());
          if (_tmpTag.getColorHex() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpTag.getColorHex());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // The WHERE key reuses getMeetingId. If no row has that id, the update changes zero rows
        // and does not throw.
        stmt.bindLong(16, value.getMeetingId());
      }
    };
  }

  /**
   * Returns the rowid reported for the insert. Under INSERT OR IGNORE, a meeting whose meeting_id
   * is already stored is not written, and its returned id is -1.
   */
  @Override
  protected long insertSingle(final BusinessMatchingMeetingDB meeting) {
    // Each write brackets the adapter call. setTransactionSuccessful() is reached only when the call returns normally,
    // while endTransaction() in finally runs on success and on exception alike.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // One id is returned per call, with -1 for an ignored duplicate.
      long _result = insertionAdapter.insertAndReturnId(meeting);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Inserts in list order inside one transaction, so a failure partway through rolls back the rows
   * inserted before it. The result holds one id per input meeting in the same order, with -1 for
   * each skipped duplicate. For example, inserting meetings with ids 5 and 6 when 5 already exists
   * gives [-1, rowid of 6]. An empty list returns an empty result.
   */
  @Override
  protected List<Long> insertAll(final List<? extends BusinessMatchingMeetingDB> meetings) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(meetings);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Matches the stored row by meeting_id. An unknown id changes nothing. A constraint failure
   * throws before setTransactionSuccessful, so endTransaction rolls the change back.
   */
  @Override
  protected void update(final BusinessMatchingMeetingDB meeting) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(meeting);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * All updates share one transaction, so one failing update also undoes the updates that ran
   * before it.
   */
  @Override
  protected void updateAll(final List<? extends BusinessMatchingMeetingDB> meetings) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(meetings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Makes the whole superclass sequence for the list commit or roll back as a single unit. Unlike
   * the protected writes above, this method makes no assertNotSuspendingTransaction check before
   * opening the transaction.
   */
  @Override
  public void upsertAll(final List<? extends BusinessMatchingMeetingDB> meetings) {
    database.beginTransaction();
    try {
      // The superclass's steps run between beginTransaction() and endTransaction(). If any step throws, setTransactionSuccessful() is skipped and the
      // exception propagates after endTransaction().
      super.upsertAll(meetings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Does the same as upsertAll for one meeting: the superclass steps either all commit or all roll
   * back.
   */
  @Override
  public void upsert(final BusinessMatchingMeetingDB meeting) {
    database.beginTransaction();
    try {
      super.upsert(meeting);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs on the caller's thread without a transaction, because it reads a single table. Returns
   * the meeting ids of every row with this componentId in cursor order, or an empty list when none
   * match.
   */
  @Override
  public List<Integer> getMeetingIdsByComponentId(final int componentId) {
    final String _sql = "SELECT meeting_id FROM bm_meetings WHERE componentId = ?";
    // The argument count passed to acquire is 1, for the single placeholder. The pooled query is
    // released in finally, so _statement must not be used once this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The list is presized to the cursor's row count, so it never grows while rows are added.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL meeting_id is added as a null element rather than being skipped, so the list size
        // always equals the row count.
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
   * Emits the component's meetings whose status is not 'accepted', each with its to-user and
   * from-user lists. It emits again after any change to users or bm_meetings. Rows whose status is
   * NULL are left out too, because in SQL `NULL != 'accepted'` is not true.
   */
  @Override
  public Observable<List<BusinessMatchingMeetingWithUsersDB>> observeNotAcceptedMeetingsByComponentId(
      final int componentId) {
    // 'accepted' is compared with the stored status text. It therefore has to equal the string
    // that converters.fromBusinessMatchingMeetingStatus writes for that status.
    final String _sql = "SELECT * FROM bm_meetings WHERE componentId = ? AND status != 'accepted'";
    // The statement is acquired and bound once and then reused by every re-run of call(). The
    // parameter cannot change between emissions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    // The Observable re-runs call() whenever users or bm_meetings change. users is listed because
    // the attached user lists come from that table, not only the meeting rows.
    return RxRoom.createObservable(database, true, new String[]{"users","bm_meetings"}, new Callable<List<BusinessMatchingMeetingWithUsersDB>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<BusinessMatchingMeetingWithUsersDB> call() {
        return queryMeetings();
      }

      // Reads the meeting rows and then the user rows inside one transaction, so both come from
      // the same database state. The steps are: collect keys in a first pass, fill both user maps,
      // rewind, then build one result per row in a second pass.
      public List<BusinessMatchingMeetingWithUsersDB> queryMeetings() {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            // Column indexes are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws if a column is missing from the result, for example
            // after a column is renamed.
            final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
            final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
            final int _cursorIndexOfMeetingSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingSessionId");
            final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
            final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfCustomPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "customPlaceName");
            final int _cursorIndexOfBusinessMatchingType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessMatchingType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "place_title");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "place_priority");
            final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_colorHex");
            // Each key is a user id string, and each value is the list that fillUsersMap will fill
            // with the users rows whose id equals that key. Meetings that share a user id share
            // one list object.
            final ArrayMap<String, ArrayList<User>> _collectionToUser = new ArrayMap<String, ArrayList<User>>();
            final ArrayMap<String, ArrayList<User>> _collectionFromUser = new ArrayMap<String, ArrayList<User>>();
            // The first pass only registers keys. A user id seen on several rows keeps a single
            // entry, and a NULL id becomes a null key.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfToUserId);
              ArrayList<User> _tmpToUserRelationsList = _collectionToUser.get(_tmpKey);
              if (_tmpToUserRelationsList == null) {
                _tmpToUserRelationsList = new ArrayList<User>();
                _collectionToUser.put(_tmpKey, _tmpToUserRelationsList);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFromUserId);
              ArrayList<User> _tmpFromUserRelationsList = _collectionFromUser.get(_tmpKey_1);
              if (_tmpFromUserRelationsList == null) {
                _tmpFromUserRelationsList = new ArrayList<User>();
                _collectionFromUser.put(_tmpKey_1, _tmpFromUserRelationsList);
              }
            }
            // Moves back to before the first row, so the second moveToNext loop starts at row 0.
            // Without this step, the second loop would see no rows and the result would always be
            // empty.
            _cursor.moveToPosition(-1);
            // Both maps are filled before any result is built. Each result therefore takes a list
            // that is already populated.
            fillUsersMap(_collectionToUser);
            fillUsersMap(_collectionFromUser);
            // The result is presized to the row count, because each row yields exactly one entry.
            final List<BusinessMatchingMeetingWithUsersDB> _result = new ArrayList<BusinessMatchingMeetingWithUsersDB>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BusinessMatchingMeetingDB _tmpMeeting;
              // A meeting object is built unless all fifteen columns are NULL. In that all-NULL
              // case the entry still gets added, with a null meeting and its user lists.
              if (! (_cursor.isNull(_cursorIndexOfMeetingId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfMeetingSessionId) && _cursor.isNull(_cursorIndexOfFromUserId) && _cursor.isNull(_cursorIndexOfToUserId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfCustomPlaceName) && _cursor.isNull(_cursorIndexOfBusinessMatchingType) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex))) {
                final int _tmpMeetingId;
                _tmpMeetingId = _cursor.getInt(_cursorIndexOfMeetingId);
                final int _tmpComponentId;
                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                final Integer _tmpMeetingSessionId;
                // meetingSessionId is nullable, so NULL is kept as a null Integer instead of being
                // read as a number.
                if (_cursor.isNull(_cursorIndexOfMeetingSessionId)) {
                  _tmpMeetingSessionId = null;
                } else {
                  _tmpMeetingSessionId = _cursor.getInt(_cursorIndexOfMeetingSessionId);
                }
                final String _tmpFromUserId;
                _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
                final String _tmpToUserId;
                _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
                final BusinessMatchingMeetingStatusDomainModel _tmpStatus;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStatus);
                // The stored status string is turned back into the domain value by the converter
                // that wrote it.
                _tmpStatus = converters.toBusinessMatchingMeetingStatus(_tmp);
                final Long _tmpStartTimestamp;
                // Both timestamps are Long objects, so a NULL column stays null rather than
                // becoming a number.
                if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
                  _tmpStartTimestamp = null;
                } else {
                  _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
                }
                final Long _tmpEndTimestamp;
                if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
                  _tmpEndTimestamp = null;
                } else {
                  _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
                }
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                final String _tmpCustomPlaceName;
                _tmpCustomPlaceName = _cursor.getString(_cursorIndexOfCustomPlaceName);
                final BusinessMatchingMeetingState _tmpBusinessMatchingType;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfBusinessMatchingType);
                // The meeting type goes through the matching converter, mirroring the string
                // written at bind index 11.
                _tmpBusinessMatchingType = converters.toBusinessMatchingMeetingState(_tmp_1);
                final Tag _tmpTag;
                // The place Tag is null only when all four place_* columns are NULL, which is the
                // case the insert path writes for a null place. If any one of them is set, a Tag
                // is built from all four.
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex)) {
                  _tmpTag = null;
                } else {
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpTitle;
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpPriority;
                  _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                  final String _tmpColorHex;
                  _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
                  _tmpTag = new Tag(_tmpId,_tmpTitle,_tmpPriority,_tmpColorHex);
                }
                _tmpMeeting = new BusinessMatchingMeetingDB(_tmpMeetingId,_tmpComponentId,_tmpMeetingSessionId,_tmpFromUserId,_tmpToUserId,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpMessage,_tmpTag,_tmpCustomPlaceName,_tmpBusinessMatchingType);
              }  else  {
                _tmpMeeting = null;
              }
              // Looks up the lists with the same key strings used in the first pass, so each row
              // finds the list it registered. The new empty list is a fallback for a key that is
              // not in the map.
              ArrayList<User> _tmpToUserCollection = null;
              final String _tmpKey = _cursor.getString(_cursorIndexOfToUserId);
              _tmpToUserCollection = _collectionToUser.get(_tmpKey);
              if (_tmpToUserCollection == null) {
                _tmpToUserCollection = new ArrayList<User>();
              }
              ArrayList<User> _tmpFromUserCollection = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFromUserId);
              _tmpFromUserCollection = _collectionFromUser.get(_tmpKey_1);
              if (_tmpFromUserCollection == null) {
                _tmpFromUserCollection = new ArrayList<User>();
              }
              // Appends one entry per row, in cursor order. The constructor takes the to-user list
              // before the from-user list.
              _result.add(new BusinessMatchingMeetingWithUsersDB(_tmpMeeting,_tmpToUserCollection,_tmpFromUserCollection));
            }
            // Marks the read transaction successful only after every row has been mapped. An
            // exception during mapping skips this call.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The statement stays alive for the next emission and
            // is released in finalize.
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * This is the one-shot counterpart of observeAcceptedMeetingsByComponentId. Its row mapping must
   * stay identical, and _statement.bindLong() runs in finally because the statement is used once.
   */
  @Override
  public List<BusinessMatchingMeetingWithUsersDB> getAcceptedMeetingsByComponentId(
      final int componentId) {
    // Uses the same SQL as observeAcceptedMeetingsByComponentId but runs once on the caller's
    // thread and returns a plain list. An empty list means the component has no accepted meetings.
    final String _sql = "SELECT * FROM bm_meetings WHERE componentId = ? AND status = 'accepted' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    // Throws if the thread is inside a suspending Room transaction, because this method blocks
    // while it queries.
    database.assertNotSuspendingTransaction();
    // The transaction covers the meeting read and both user lookups, so the lists match the
    // meetings returned.
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, true, null);
      try {
        final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
        final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
        final int _cursorIndexOfMeetingSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingSessionId");
        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
        final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
        final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
        final int _cursorIndexOfCustomPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "customPlaceName");
        final int _cursorIndexOfBusinessMatchingType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessMatchingType");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "place_title");
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "place_priority");
        final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_colorHex");
        final ArrayMap<String, ArrayList<User>> _collectionToUser = new ArrayMap<String, ArrayList<User>>();
        final ArrayMap<String, ArrayList<User>> _collectionFromUser = new ArrayMap<String, ArrayList<User>>();
        // The first pass registers each distinct toUserId and fromUserId once. Two rows sent to
        // the same user produce one key and one shared list.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfToUserId);
          ArrayList<User> _tmpToUserRelationsList = _collectionToUser.get(_tmpKey);
          if (_tmpToUserRelationsList == null) {
            _tmpToUserRelationsList = new ArrayList<User>();
            _collectionToUser.put(_tmpKey, _tmpToUserRelationsList);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFromUserId);
          ArrayList<User> _tmpFromUserRelationsList = _collectionFromUser.get(_tmpKey_1);
          if (_tmpFromUserRelationsList == null) {
            _tmpFromUserRelationsList = new ArrayList<User>();
            _collectionFromUser.put(_tmpKey_1, _tmpFromUserRelationsList);
          }
        }
        // Rewinds the cursor so the building loop below sees every row again.
        _cursor.moveToPosition(-1);
        // The to-user map is filled first and then the from-user map. Each call issues its own
        // users query, or more than one for over 999 keys.
        fillUsersMap(_collectionToUser);
        fillUsersMap(_collectionFromUser);
        final List<BusinessMatchingMeetingWithUsersDB> _result = new ArrayList<BusinessMatchingMeetingWithUsersDB>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BusinessMatchingMeetingDB _tmpMeeting;
          // A null meeting is produced only for a row where all fifteen columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfMeetingId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfMeetingSessionId) && _cursor.isNull(_cursorIndexOfFromUserId) && _cursor.isNull(_cursorIndexOfToUserId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfCustomPlaceName) && _cursor.isNull(_cursorIndexOfBusinessMatchingType) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex))) {
            final int _tmpMeetingId;
            _tmpMeetingId = _cursor.getInt(_cursorIndexOfMeetingId);
            final int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
            final Integer _tmpMeetingSessionId;
            if (_cursor.isNull(_cursorIndexOfMeetingSessionId)) {
              _tmpMeetingSessionId = null;
            } else {
              _tmpMeetingSessionId = _cursor.getInt(_cursorIndexOfMeetingSessionId);
            }
            final String _tmpFromUserId;
            _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
            final String _tmpToUserId;
            _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
            final BusinessMatchingMeetingStatusDomainModel _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = converters.toBusinessMatchingMeetingStatus(_tmp);
            final Long _tmpStartTimestamp;
            if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
              _tmpStartTimestamp = null;
            } else {
              _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            }
            final Long _tmpEndTimestamp;
            if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
              _tmpEndTimestamp = null;
            } else {
              _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
            }
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpCustomPlaceName;
            _tmpCustomPlaceName = _cursor.getString(_cursorIndexOfCustomPlaceName);
            final BusinessMatchingMeetingState _tmpBusinessMatchingType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfBusinessMatchingType);
            _tmpBusinessMatchingType = converters.toBusinessMatchingMeetingState(_tmp_1);
            final Tag _tmpTag;
            // As in the observable readers, the place becomes a Tag unless all four place columns
            // are NULL.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex)) {
              _tmpTag = null;
            } else {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final String _tmpColorHex;
              _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
              _tmpTag = new Tag(_tmpId,_tmpTitle,_tmpPriority,_tmpColorHex);
            }
            _tmpMeeting = new BusinessMatchingMeetingDB(_tmpMeetingId,_tmpComponentId,_tmpMeetingSessionId,_tmpFromUserId,_tmpToUserId,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpMessage,_tmpTag,_tmpCustomPlaceName,_tmpBusinessMatchingType);
          }  else  {
            _tmpMeeting = null;
          }
          ArrayList<User> _tmpToUserCollection = null;
          final String _tmpKey = _cursor.getString(_cursorIndexOfToUserId);
          _tmpToUserCollection = _collectionToUser.get(_tmpKey);
          if (_tmpToUserCollection == null) {
            _tmpToUserCollection = new ArrayList<User>();
          }
          ArrayList<User> _tmpFromUserCollection = null;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFromUserId);
          _tmpFromUserCollection = _collectionFromUser.get(_tmpKey_1);
          if (_tmpFromUserCollection == null) {
            _tmpFromUserCollection = new ArrayList<User>();
          }
          // The list objects are shared between entries with the same user id, so changing one
          // entry's list changes the other's too.
          _result.add(new BusinessMatchingMeetingWithUsersDB(_tmpMeeting,_tmpToUserCollection,_tmpFromUserCollection));
        }
        // Committed only after the whole result is built. An exception skips this call, and
        // endTransaction then ends the transaction as failed.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Unlike the observable readers, this one-shot read returns the pooled statement right
        // after the cursor closes. The statement is not used after this point.
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Observable form of getAcceptedMeetingsByComponentId. It maps rows the same way and emits again
   * after any change to users or bm_meetings.
   */
  @Override
  public Observable<List<BusinessMatchingMeetingWithUsersDB>> observeAcceptedMeetingsByComponentId(
      final int componentId) {
    final String _sql = "SELECT * FROM bm_meetings WHERE componentId = ? AND status = 'accepted' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    // The true argument tells RxRoom to run call() on the database's transaction executor. The
    // table names listed are the ones whose changes trigger a re-query.
    return RxRoom.createObservable(database, true, new String[]{"users","bm_meetings"}, new Callable<List<BusinessMatchingMeetingWithUsersDB>>() {
      @Override
      protected void finalize() {
        // The statement is released on garbage collection because every emission re-runs the same
        // bound query.
        _statement.release();
      }

      @Override
      public List<BusinessMatchingMeetingWithUsersDB> call() {
        return queryMeetings();
      }

      public List<BusinessMatchingMeetingWithUsersDB> queryMeetings() {
        // The meeting and user reads share one transaction, as in the other observable readers.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
            final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
            final int _cursorIndexOfMeetingSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingSessionId");
            final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
            final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfCustomPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "customPlaceName");
            final int _cursorIndexOfBusinessMatchingType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessMatchingType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "place_title");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "place_priority");
            final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_colorHex");
            final ArrayMap<String, ArrayList<User>> _collectionToUser = new ArrayMap<String, ArrayList<User>>();
            final ArrayMap<String, ArrayList<User>> _collectionFromUser = new ArrayMap<String, ArrayList<User>>();
            // The first pass only collects user-id keys. No meeting objects are built yet.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfToUserId);
              ArrayList<User> _tmpToUserRelationsList = _collectionToUser.get(_tmpKey);
              if (_tmpToUserRelationsList == null) {
                _tmpToUserRelationsList = new ArrayList<User>();
                _collectionToUser.put(_tmpKey, _tmpToUserRelationsList);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFromUserId);
              ArrayList<User> _tmpFromUserRelationsList = _collectionFromUser.get(_tmpKey_1);
              if (_tmpFromUserRelationsList == null) {
                _tmpFromUserRelationsList = new ArrayList<User>();
                _collectionFromUser.put(_tmpKey_1, _tmpFromUserRelationsList);
              }
            }
            // Rewinding here is required. Otherwise the second loop would start after the last row
            // and emit an empty list.
            _cursor.moveToPosition(-1);
            fillUsersMap(_collectionToUser);
            fillUsersMap(_collectionFromUser);
            final List<BusinessMatchingMeetingWithUsersDB> _result = new ArrayList<BusinessMatchingMeetingWithUsersDB>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BusinessMatchingMeetingDB _tmpMeeting;
              // The all-NULL test covers every mapped column. Any non-NULL column yields a meeting
              // object.
              if (! (_cursor.isNull(_cursorIndexOfMeetingId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfMeetingSessionId) && _cursor.isNull(_cursorIndexOfFromUserId) && _cursor.isNull(_cursorIndexOfToUserId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfCustomPlaceName) && _cursor.isNull(_cursorIndexOfBusinessMatchingType) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex))) {
                final int _tmpMeetingId;
                _tmpMeetingId = _cursor.getInt(_cursorIndexOfMeetingId);
                final int _tmpComponentId;
                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                final Integer _tmpMeetingSessionId;
                if (_cursor.isNull(_cursorIndexOfMeetingSessionId)) {
                  _tmpMeetingSessionId = null;
                } else {
                  _tmpMeetingSessionId = _cursor.getInt(_cursorIndexOfMeetingSessionId);
                }
                final String _tmpFromUserId;
                _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
                final String _tmpToUserId;
                _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
                final BusinessMatchingMeetingStatusDomainModel _tmpStatus;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStatus);
                _tmpStatus = converters.toBusinessMatchingMeetingStatus(_tmp);
                final Long _tmpStartTimestamp;
                if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
                  _tmpStartTimestamp = null;
                } else {
                  _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
                }
                final Long _tmpEndTimestamp;
                if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
                  _tmpEndTimestamp = null;
                } else {
                  _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
                }
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                final String _tmpCustomPlaceName;
                _tmpCustomPlaceName = _cursor.getString(_cursorIndexOfCustomPlaceName);
                final BusinessMatchingMeetingState _tmpBusinessMatchingType;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfBusinessMatchingType);
                _tmpBusinessMatchingType = converters.toBusinessMatchingMeetingState(_tmp_1);
                final Tag _tmpTag;
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex)) {
                  _tmpTag = null;
                } else {
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpTitle;
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpPriority;
                  _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                  final String _tmpColorHex;
                  _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
                  _tmpTag = new Tag(_tmpId,_tmpTitle,_tmpPriority,_tmpColorHex);
                }
                _tmpMeeting = new BusinessMatchingMeetingDB(_tmpMeetingId,_tmpComponentId,_tmpMeetingSessionId,_tmpFromUserId,_tmpToUserId,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpMessage,_tmpTag,_tmpCustomPlaceName,_tmpBusinessMatchingType);
              }  else  {
                _tmpMeeting = null;
              }
              // A row whose key is missing from the map gets a fresh empty list instead of null.
              ArrayList<User> _tmpToUserCollection = null;
              final String _tmpKey = _cursor.getString(_cursorIndexOfToUserId);
              _tmpToUserCollection = _collectionToUser.get(_tmpKey);
              if (_tmpToUserCollection == null) {
                _tmpToUserCollection = new ArrayList<User>();
              }
              ArrayList<User> _tmpFromUserCollection = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFromUserId);
              _tmpFromUserCollection = _collectionFromUser.get(_tmpKey_1);
              if (_tmpFromUserCollection == null) {
                _tmpFromUserCollection = new ArrayList<User>();
              }
              _result.add(new BusinessMatchingMeetingWithUsersDB(_tmpMeeting,_tmpToUserCollection,_tmpFromUserCollection));
            }
            // Each emission commits its own read transaction before returning the list to RxRoom.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the accepted meetings of every component that belongs to the given event. The LEFT JOIN
   * is filtered on components.eventId, so a meeting with no matching component has a NULL eventId
   * there and is dropped. components is also watched, so moving a component to another event
   * re-runs the query.
   */
  @Override
  public Observable<List<BusinessMatchingMeetingWithUsersDB>> observeAcceptedMeetingsByEventId(final int eventId) {
    final String _sql = "SELECT * FROM bm_meetings LEFT JOIN components ON components.component_id = bm_meetings.componentId WHERE components.eventId = ? AND status = 'accepted' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The event id is the query's only bound parameter, at index 1.
    _statement.bindLong(_argIndex, eventId);
    // Three tables are watched here, because the result depends on the components rows as well as
    // on meetings and users.
    return RxRoom.createObservable(database, true, new String[]{"users","bm_meetings","components"}, new Callable<List<BusinessMatchingMeetingWithUsersDB>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<BusinessMatchingMeetingWithUsersDB> call() {
        return queryMeetings();
      }

      public List<BusinessMatchingMeetingWithUsersDB> queryMeetings() {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            // Only bm_meetings column names are looked up. The components columns that SELECT *
            // also returns are not read into the result.
            final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_id");
            final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
            final int _cursorIndexOfMeetingSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingSessionId");
            final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
            final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
            final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfCustomPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "customPlaceName");
            final int _cursorIndexOfBusinessMatchingType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessMatchingType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "place_title");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "place_priority");
            final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "place_colorHex");
            final ArrayMap<String, ArrayList<User>> _collectionToUser = new ArrayMap<String, ArrayList<User>>();
            final ArrayMap<String, ArrayList<User>> _collectionFromUser = new ArrayMap<String, ArrayList<User>>();
            // Keys are collected the same way as in the per-component readers, one entry per
            // distinct user id.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfToUserId);
              ArrayList<User> _tmpToUserRelationsList = _collectionToUser.get(_tmpKey);
              if (_tmpToUserRelationsList == null) {
                _tmpToUserRelationsList = new ArrayList<User>();
                _collectionToUser.put(_tmpKey, _tmpToUserRelationsList);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFromUserId);
              ArrayList<User> _tmpFromUserRelationsList = _collectionFromUser.get(_tmpKey_1);
              if (_tmpFromUserRelationsList == null) {
                _tmpFromUserRelationsList = new ArrayList<User>();
                _collectionFromUser.put(_tmpKey_1, _tmpFromUserRelationsList);
              }
            }
            // Rewinds before the building pass. Both maps are filled between the two passes.
            _cursor.moveToPosition(-1);
            fillUsersMap(_collectionToUser);
            fillUsersMap(_collectionFromUser);
            final List<BusinessMatchingMeetingWithUsersDB> _result = new ArrayList<BusinessMatchingMeetingWithUsersDB>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BusinessMatchingMeetingDB _tmpMeeting;
              if (! (_cursor.isNull(_cursorIndexOfMeetingId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfMeetingSessionId) && _cursor.isNull(_cursorIndexOfFromUserId) && _cursor.isNull(_cursorIndexOfToUserId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfCustomPlaceName) && _cursor.isNull(_cursorIndexOfBusinessMatchingType) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex))) {
                final int _tmpMeetingId;
                _tmpMeetingId = _cursor.getInt(_cursorIndexOfMeetingId);
                final int _tmpComponentId;
                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                final Integer _tmpMeetingSessionId;
                if (_cursor.isNull(_cursorIndexOfMeetingSessionId)) {
                  _tmpMeetingSessionId = null;
                } else {
                  _tmpMeetingSessionId = _cursor.getInt(_cursorIndexOfMeetingSessionId);
                }
                final String _tmpFromUserId;
                _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
                final String _tmpToUserId;
                _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
                final BusinessMatchingMeetingStatusDomainModel _tmpStatus;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStatus);
                _tmpStatus = converters.toBusinessMatchingMeetingStatus(_tmp);
                final Long _tmpStartTimestamp;
                if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
                  _tmpStartTimestamp = null;
                } else {
                  _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
                }
                final Long _tmpEndTimestamp;
                if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
                  _tmpEndTimestamp = null;
                } else {
                  _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
                }
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                final String _tmpCustomPlaceName;
                _tmpCustomPlaceName = _cursor.getString(_cursorIndexOfCustomPlaceName);
                final BusinessMatchingMeetingState _tmpBusinessMatchingType;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfBusinessMatchingType);
                _tmpBusinessMatchingType = converters.toBusinessMatchingMeetingState(_tmp_1);
                final Tag _tmpTag;
                // The place Tag follows the same all-NULL rule as the other readers.
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfColorHex)) {
                  _tmpTag = null;
                } else {
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpTitle;
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  final int _tmpPriority;
                  _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                  final String _tmpColorHex;
                  _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
                  _tmpTag = new Tag(_tmpId,_tmpTitle,_tmpPriority,_tmpColorHex);
                }
                _tmpMeeting = new BusinessMatchingMeetingDB(_tmpMeetingId,_tmpComponentId,_tmpMeetingSessionId,_tmpFromUserId,_tmpToUserId,_tmpStatus,_tmpStartTimestamp,_tmpEndTimestamp,_tmpMessage,_tmpTag,_tmpCustomPlaceName,_tmpBusinessMatchingType);
              }  else  {
                _tmpMeeting = null;
              }
              ArrayList<User> _tmpToUserCollection = null;
              final String _tmpKey = _cursor.getString(_cursorIndexOfToUserId);
              _tmpToUserCollection = _collectionToUser.get(_tmpKey);
              if (_tmpToUserCollection == null) {
                _tmpToUserCollection = new ArrayList<User>();
              }
              ArrayList<User> _tmpFromUserCollection = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFromUserId);
              _tmpFromUserCollection = _collectionFromUser.get(_tmpKey_1);
              if (_tmpFromUserCollection == null) {
                _tmpFromUserCollection = new ArrayList<User>();
              }
              // One entry per joined row. Each meeting matches at most one component row through
              // component_id, unless components holds more than one row with that component_id.
              _result.add(new BusinessMatchingMeetingWithUsersDB(_tmpMeeting,_tmpToUserCollection,_tmpFromUserCollection));
            }
            // Commits the read only after all rows are mapped.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the component that the meeting's componentId points to. If no meeting has this id, it
   * emits an EmptyResultSetException error. A meeting whose componentId matches no component still
   * yields one row, with NULL component columns, so the exception branch is not taken for it.
   */
  @Override
  public Single<ComponentDB> getComponentByMeetingId(final int meetingId) {
    // LIMIT 1 guarantees at most one row, so only moveToFirst is needed.
    final String _sql = "SELECT components.* FROM bm_meetings LEFT JOIN components ON components.component_id = bm_meetings.componentId WHERE meeting_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, meetingId);
    // createSingle runs call() when subscribed. An exception thrown by call(), including
    // EmptyResultSetException, reaches the subscriber as onError.
    return RxRoom.createSingle(new Callable<ComponentDB>() {
      @Override
      protected void finalize() {
        // Released on garbage collection, because the Single can be subscribed again and re-run
        // the same bound statement.
        _statement.release();
      }

      @Override
      public ComponentDB call() {
        return queryComponent();
      }

      public ComponentDB queryComponent() {
        // The read runs inside a transaction and is committed only when a component row was found.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
            // The icon_uuid and icon_url columns are the flattened ComponentIcon. icon_uuid's
            // index is held in _cursorIndexOfComponentId.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfIsVisibleInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInApp");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfAdditionalInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoJson");
            final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uuid");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            final ComponentDB _result;
            if(_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpEventId;
              _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
              final String _tmpLabel;
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              final String _tmpComponentName;
              _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final boolean _tmpIsDefault;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
              // Booleans are stored as integers, and any non-zero value reads as true. For
              // example, 1 or 2 gives true and 0 gives false. isVisibleInApp below follows the
              // same rule.
              _tmpIsDefault = _tmp != 0;
              final boolean _tmpIsVisibleInApp;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleInApp);
              _tmpIsVisibleInApp = _tmp_1 != 0;
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpAdditionalInfoJson;
              _tmpAdditionalInfoJson = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
              final ComponentIcon _tmpComponentIcon;
              // The icon is null only when both icon columns are NULL. Otherwise icon_uuid is read
              // as an int and paired with icon_url.
              if (_cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfIconUrl)) {
                _tmpComponentIcon = null;
              } else {
                final int _tmpUuid_1;
                _tmpUuid_1 = _cursor.getInt(_cursorIndexOfComponentId);
                final String _tmpIconUrl;
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                _tmpComponentIcon = new ComponentIcon(_tmpUuid_1,_tmpIconUrl);
              }
              _result = new ComponentDB(_tmpId,_tmpEventId,_tmpLabel,_tmpComponentName,_tmpOrder,_tmpIsDefault,_tmpIsVisibleInApp,_tmpUuid,_tmpComponentIcon,_tmpAdditionalInfoJson);
            } else {
              _result = null;
            }
            // Throws before setTransactionSuccessful, so this read transaction ends unmarked. The
            // error text carries the SQL of the statement.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Builds one placeholder per id, so three ids give `IN (?,?,?)`. An empty list produces `IN ()`,
   * which SQLite accepts and which deletes nothing.
   */
  @Override
  public void deleteByIds(final List<Integer> ids) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM bm_meetings WHERE meeting_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on every call, because its placeholder count depends on the list
    // size.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id is bound as NULL. `meeting_id IN (NULL)` is never true, so a null id deletes no
      // row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is built and bound before beginTransaction(). Only its execution sits between beginTransaction() and the
    // paired endTransaction() in finally.
    database.beginTransaction();
    try {
      // The number of deleted rows is not returned. Ids with no stored row are simply skipped.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Adds to each list in the map every users row whose id equals that list's key. The lists are
   * changed in place, so callers see the results through the same list objects they put in the
   * map. An empty map issues no query. It runs no transaction of its own; its callers in this
   * class already hold one.
   */
  private void fillUsersMap(final ArrayMap<String, ArrayList<User>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys
    if (_map.size() > 999) {
      // Example: 2,100 keys give chunks of 999, 999 and 102. Each chunk is a new map that holds
      // the same list objects, so the recursive calls fill the caller's lists. 999 matches
      // SQLite's traditional default limit on bound parameters per statement.
      ArrayMap<String, ArrayList<User>> _tmpInnerMap = new ArrayMap<String, ArrayList<User>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      // Walks the map by index with keyAt and valueAt, copying one key and its list at a time.
      while (_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and then replaced by a new, empty chunk map.
        if (_tmpIndex == 999) {
          fillUsersMap(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<User>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the last partial chunk. In the 2,100-key example, this is the chunk of 102.
      if (_tmpIndex > 0) {
        fillUsersMap(_tmpInnerMap);
      }
      // Returns without querying the large map itself, since its chunks have already covered every
      // key.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The fifteen selected columns are the user fields plus the flattened attachment fields, in
    // the order the indexes are resolved below.
    _stringBuilder.append("SELECT `id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `users` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, with no other parameters in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL. `id IN (NULL)` matches no row, so the null key's list stays
      // empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Queries without opening a transaction, relying on the caller's open one.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the cursor has no id column, the method returns without filling anything, and every
      // list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
      final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
      final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
      final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
      final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
      final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
      final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
      final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
      while(_cursor.moveToNext()) {
        // Each users row is matched back to its list by the id string. An id that is not a key
        // gets null from the map, and that row is skipped.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<User> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpQrCode;
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
          final String _tmpPosition;
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
          final String _tmpCompany;
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfTags);
          final List<UserTag> _tmpTags;
          // The tags column is stored as one string and parsed by the shared converter.
          _tmpTags = converters.stringToTags(_tmp);
          final Attachment _tmpAttachment;
          // The attachment is null only when all eight attachment columns are NULL. If any one is
          // set, an Attachment is built from all eight.
          if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
            _tmpAttachment = null;
          } else {
            final int _tmpAttachmentId;
            _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
            final String _tmpFileUrl;
            _tmpFileUrl = _cursor.getString(_cursorIndexOfAttachmentFileUrl);
            final String _tmpThumbnail200Url;
            _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
            final String _tmpThumbnail750Url;
            _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfAttachmentContentType);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfAttachmentHeight);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfAttachmentWidth);
            final double _tmpSize;
            // The attachment size is read as a double, unlike height and width, which are read as
            // ints.
            _tmpSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
            _tmpAttachment = new Attachment(_tmpAttachmentId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
          }
          // The User goes into the list shared by every meeting with this user id. For example,
          // two meetings sent to the same user both end up holding one list with this single User
          // in it.
          _tmpRelation.add(new User(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment));
        }
      }
    } finally {
      // The cursor is closed even when mapping throws, so the loop never leaves it open.
      _cursor.close();
    }
  }
}

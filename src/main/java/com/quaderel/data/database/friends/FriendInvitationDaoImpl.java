/*
 * Stores friend invitation rows, each a userId and a type, in the friend_invitations table and
 * reads them back joined with matching user rows. Writes use a begin, mark successful,
 * end-in-finally transaction pattern. getFriendInvitations is an RxJava Observable that re-emits
 * when users or friend_invitations changes. It reads the invitations with one cursor and gathers
 * the distinct user ids into a map of empty lists. loadInvitedUsers fills those lists from users,
 * in batches if needed, and a second pass over the same cursor pairs each invitation with its
 * list. Converters maps the invitation type to and from the string stored in the type column.
 */
package com.quaderel.data.database.friends;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
import com.quaderel.data.database.model.friend.FriendInvitationEntity;
import com.quaderel.data.database.model.friend.FriendInvitationWithUserDB;
import com.quaderel.data.database.model.user.User;
import com.quaderel.data.database.model.user.UserTag;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements FriendInvitationDao. insertEntityList and insertEntityItem run the superclass logic
 * inside a single transaction owned by this class.
 */
@SuppressWarnings("unchecked")
public final class FriendInvitationDaoImpl extends FriendInvitationDao {
  private final RoomDatabase database;

  /**
   * OR IGNORE skips a row whose insert would break a table constraint instead of failing the call.
   */
  private final EntityInsertionAdapter<FriendInvitationEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<FriendInvitationEntity> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<FriendInvitationEntity> updateAdapter;

    /**
     * Converts the invitation type to its stored text on write. It also turns that text back into
     * a type and parses the users.tags column on read.
     */
    private final Converters converters = new Converters();

  public FriendInvitationDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FriendInvitationEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `friend_invitations` (`userId`,`type`) VALUES (?,?)";
      }

        @Override
      public void bind(SupportSQLiteStatement stmt,
          FriendInvitationEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final String _tmp;
        // The type is stored as the string Converters produces, and a null result is bound as
        // NULL.
        _tmp = converters.fromFriendInvitationType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FriendInvitationEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `friend_invitations` WHERE `userId` = ?";
      }

        @Override
      public void bind(SupportSQLiteStatement stmt,
          FriendInvitationEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FriendInvitationEntity>(database) {
      @Override
      public String createQuery() {
        // Only type is really updated: userId is written back with the value it is matched on.
        return "UPDATE OR ABORT `friend_invitations` SET `userId` = ?,`type` = ? WHERE `userId` = ?";
      }

        @Override
      public void bind(SupportSQLiteStatement stmt,
          FriendInvitationEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final String _tmp;
        _tmp = converters.fromFriendInvitationType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Parameter 3 is the WHERE key, bound from the same userId as parameter 1.
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
      }
    };
  }

  @Override
  protected long insertEntity(FriendInvitationEntity obj) {
    // Fails fast if called from inside a suspending transaction, because this method blocks.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
      // exception from the insert rolls it back.
      long _result = insertionAdapter.insertAndReturnId(obj);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected List<Long> insertEntities(List<? extends FriendInvitationEntity> objList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Gives one id per input item in list order, all written in this one transaction.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(objList);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected void updateEntity(FriendInvitationEntity obj) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
    try {
      // Updates the row whose userId matches the entity; if none matches, nothing changes.
      updateAdapter.handle(obj);
        database.setTransactionSuccessful();
    } finally {
        database.endTransaction();
    }
  }

  @Override
  protected void updateEntities(List<? extends FriendInvitationEntity> objList) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
    try {
        // All entities are updated in the same transaction, so one failure undoes the whole list.
        updateAdapter.handleMultiple(objList);
        database.setTransactionSuccessful();
    } finally {
        database.endTransaction();
    }
  }

  @Override
  public void insertEntityList(List<? extends FriendInvitationEntity> items) {
      // The superclass body runs inside this transaction, so everything it writes commits or rolls
      // back as one unit.
      database.beginTransaction();
    try {
        super.insertEntityList(items);
        database.setTransactionSuccessful();
    } finally {
        database.endTransaction();
    }
  }

  @Override
  public void insertEntityItem(FriendInvitationEntity item) {
      database.beginTransaction();
    try {
        super.insertEntityItem(item);
        database.setTransactionSuccessful();
    } finally {
        database.endTransaction();
    }
  }

  @Override
  public Observable<List<FriendInvitationWithUserDB>> getFriendInvitations() {
    // Reads both userId and type. The users rows are fetched separately by loadInvitedUsers.
    final String _sql = "SELECT * from friend_invitations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // users is observed too, so a change to an invited user's row, not only to an invitation,
    // re-runs this callable and emits a new list.
    return RxRoom.createObservable(database, false, new String[] {"users","friend_invitations"}, new Callable<List<FriendInvitationWithUserDB>>() {
      @Override
      public List<FriendInvitationWithUserDB> call() throws Exception {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final ArrayMap<String, ArrayList<User>> _collectionInvitedUsers = new ArrayMap<String, ArrayList<User>>();
          // Collect the invited user ids first so the users can be loaded in one pass
          while (_cursor.moveToNext()) {
            final String _key;
            _key = _cursor.getString(_cursorIndexOfUserId);
            // Only the keys matter in this pass. Each distinct userId gets one empty list, so
            // duplicate ids share the same list.
            ArrayList<User> _tmpInvitedUsersCollection = _collectionInvitedUsers.get(_key);
            if (_tmpInvitedUsersCollection == null) {
              _tmpInvitedUsersCollection = new ArrayList<User>();
              _collectionInvitedUsers.put(_key, _tmpInvitedUsersCollection);
            }
          }
          // Rewinds to before the first row so that the second loop starts again at row 0.
          _cursor.moveToPosition(-1);
            // This must come between the two passes: it fills each list in the map, and the second
            // pass attaches those lists.
            loadInvitedUsers(_collectionInvitedUsers);
          final List<FriendInvitationWithUserDB> _result = new ArrayList<FriendInvitationWithUserDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FriendInvitationWithUserDB _item;
            final FriendInvitationEntity _tmpFriendInvitation;
              // The invitation entity is null only when both userId and type are NULL in the row.
              if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfType)) {
              _tmpFriendInvitation = null;
            } else {
              final String _tmpUserId;
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final com.quaderel.domain.friends.invitations.FriendInvitationTypeDomainModel _tmpType;
                  final String _tmp;
                  _tmp = _cursor.getString(_cursorIndexOfType);
              // Turns the stored type text back into the domain type, the reverse of what the
              // adapters bind.
              _tmpType = converters.toFriendInvitationType(_tmp);
              _tmpFriendInvitation = new FriendInvitationEntity(_tmpUserId,_tmpType);
            }
            final ArrayList<User> _tmpInvitedUsersCollection_1;
            final String _key_1;
              // The userId is read again as the lookup key. An invited id with no users row still
              // finds its empty list, so the invitation gets [] rather than null.
              _key_1 = _cursor.getString(_cursorIndexOfUserId);
            _tmpInvitedUsersCollection_1 = _collectionInvitedUsers.get(_key_1);
              final ArrayList<User> _tmpInvitedUsers;
              _tmpInvitedUsers = _tmpInvitedUsersCollection_1;
            // The null fallback also yields an empty list, so every item carries a non-null user
            // list.
            _item = new FriendInvitationWithUserDB(_tmpFriendInvitation,_tmpInvitedUsers == null ? new ArrayList<User>() : _tmpInvitedUsers);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is re-run for every emission of the Observable, so it is released only when the
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getInvitationUserIds() {
    // A one-shot read on the calling thread, with nothing observed. Column 0 is the only column
    // selected.
    final String _sql = "SELECT userId FROM friend_invitations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
        return _result;
    } finally {
        _cursor.close();
        // Both the cursor and the pooled statement are freed in finally, even if reading a row
        // throws.
        _statement.release();
    }
  }

  @Override
  public Observable<Integer> getRequestedCount() {
    // A row is counted only if its stored type text is exactly 'requested'.
    final String _sql = "SELECT COUNT(*) FROM friend_invitations WHERE type = 'requested'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only friend_invitations is observed, since the count depends on no other table.
    return RxRoom.createObservable(database, false, new String[] {"friend_invitations"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
          final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // The result is null if there is no row or the count is NULL. Otherwise it is the number
          // of matching rows.
          if(_cursor.moveToFirst()) {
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

  @Override
  public void deleteByUserIds(List<String> userIds) {
      database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is added per id, so three ids give "IN (?,?,?)".
    _stringBuilder.append("DELETE FROM friend_invitations WHERE userId IN (");
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
      // Compiled on each call because the SQL text depends on the list size.
      final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order from index 1. A null id is bound as NULL, which matches no row
    // under IN.
    for (String _item : userIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
      database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
    } finally {
        database.endTransaction();
    }
  }

    /**
     * Fills, in place, the list stored under each key with the users whose id equals that key. A
     * key with no users row keeps its empty list.
     */
    private void loadInvitedUsers(final ArrayMap<String, ArrayList<User>> _collection) {
        final Set<String> __mapKeySet = _collection.keySet();
    // With no keys there is nothing to query, and an IN list built from zero placeholders is
    // avoided.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in batches within SQLite's bind parameter limit
    if (_collection.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT)   {
      // Each batch map holds the same list objects as _collection, so filling a batch fills the
      // caller's lists. If the limit were 999, 2100 keys would run as batches of 999, 999 and 102.
      ArrayMap<String, ArrayList<User>> _tmpInnerMap = new ArrayMap<String, ArrayList<User>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _mapSize = _collection.size();
      int _tmpIndex = 0;
      int _mapIndex = 0;
      int _limit = _mapSize;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_collection.keyAt(_mapIndex), _collection.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is loaded right away through a recursive call, which takes the single-query
        // path below because its size equals the limit.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadInvitedUsers(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<User>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the leftover keys that did not fill a whole batch.
      if (_tmpIndex > 0) {
        loadInvitedUsers(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `users` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, and no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
      final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. Without an id column no row can be matched
      // to a key, so nothing is added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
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
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Looks up the list for this row's id. A row whose id is not a key is skipped.
        final ArrayList<User> _tmpRelation = _collection.get(_tmpKey);
        if (_tmpRelation != null) {
          final User _item_1;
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
          _tmpTags = converters.stringToTags(_tmp);
          final Attachment _tmpAttachment;
          // The embedded attachment is absent only when all of its columns are null
          if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
            _tmpAttachment = null;
          } else {
            _tmpAttachment = new Attachment(_cursor.getInt(_cursorIndexOfAttachmentId),
                _cursor.getString(_cursorIndexOfAttachmentFileUrl),
                _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url),
                _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url),
                _cursor.getString(_cursorIndexOfAttachmentContentType),
                _cursor.getInt(_cursorIndexOfAttachmentHeight),
                _cursor.getInt(_cursorIndexOfAttachmentWidth),
                _cursor.getDouble(_cursorIndexOfAttachmentSize));
          }
          _item_1 = new User(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment);
          // Appended to the list shared with the caller's map, which getFriendInvitations then
          // pairs with the invitation.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}

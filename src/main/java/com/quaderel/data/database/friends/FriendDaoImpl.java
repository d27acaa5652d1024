/*
 * Stores and reads the user ids kept in the friends table through a RoomDatabase. Each write wraps
 * one adapter call or shared statement in a transaction: begin, mark successful, then end in a
 * finally block, so a thrown error rolls the change back. Reads join friends to users. getFriends
 * hands out a paging factory of full User rows sorted by last name. countFriendsByUserId returns
 * LiveData that re-queries when the friends table changes. The Converters instance turns the
 * stored tags text into a tag list while rows are read.
 */
package com.quaderel.data.database.friends;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.user.User;
import com.quaderel.data.database.model.user.UserTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements FriendDao. insertEntityList and insertEntityItem run the superclass logic inside a
 * single transaction owned by this class.
 */
@SuppressWarnings("unchecked")
public final class FriendDaoImpl extends FriendDao {
  /**
   * Every statement, transaction and invalidation observer in this class goes through this
   * database.
   */
  private final RoomDatabase database;

  /**
   * OR IGNORE makes an insert that would break a table constraint skip that row instead of failing
   * the whole call.
   */
  private final EntityInsertionAdapter<com.quaderel.data.database.model.friend.FriendEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<com.quaderel.data.database.model.friend.FriendEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<com.quaderel.data.database.model.friend.FriendEntity> updateAdapter;

  /**
   * Used only when reading, to parse the users.tags column into a List<UserTag>.
   */
  private final Converters converters = new Converters();

  /**
   * Compiled once and handed out through acquire/release, so each use must release it for the next
   * caller.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByUserIdStatement;

  public FriendDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<com.quaderel.data.database.model.friend.FriendEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `friends` (`userId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          com.quaderel.data.database.model.friend.FriendEntity value) {
        // bindNull is needed for a null value, so each nullable field is checked before it is
        // bound.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<com.quaderel.data.database.model.friend.FriendEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `friends` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          com.quaderel.data.database.model.friend.FriendEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<com.quaderel.data.database.model.friend.FriendEntity>(database) {
      @Override
      public String createQuery() {
        // The SET value and the WHERE key both come from the entity's userId, so the matched row
        // is the one with that same key.
        return "UPDATE OR ABORT `friends` SET `userId` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          com.quaderel.data.database.model.friend.FriendEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // Parameter 2 is the WHERE key, bound from the same userId as parameter 1.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM friends";
        return query;
      }
    };
    this.deleteByUserIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM friends WHERE userId=?";
        return query;
      }
    };
  }

  @Override
  protected long insertEntity(com.quaderel.data.database.model.friend.FriendEntity obj) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // setTransactionSuccessful runs only if the insert returns normally; endTransaction in
      // finally then commits, and otherwise rolls back.
      long _result = insertionAdapter.insertAndReturnId(obj);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected List<Long> insertEntities(
      List<? extends com.quaderel.data.database.model.friend.FriendEntity> objList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns one id per input item in list order, with every row written in the same
      // transaction.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(objList);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected void updateEntity(com.quaderel.data.database.model.friend.FriendEntity obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle runs the UPDATE for this entity; if no row has its userId, nothing changes.
      updateAdapter.handle(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected void updateEntities(List<? extends com.quaderel.data.database.model.friend.FriendEntity> objList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(objList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertEntityList(List<? extends com.quaderel.data.database.model.friend.FriendEntity> items) {
    // The superclass body runs inside this transaction, so all the writes it makes commit or roll
    // back together.
    database.beginTransaction();
    try {
      super.insertEntityList(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertEntityItem(com.quaderel.data.database.model.friend.FriendEntity item) {
    database.beginTransaction();
    try {
      super.insertEntityItem(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByUserId(String userId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByUserIdStatement.acquire();
    // A null id is bound as NULL, and in SQL userId=NULL matches no row, so the delete removes
    // nothing.
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByUserIdStatement.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, User> getFriends() {
    // The inner join keeps only users that have a friends row, and a friends id with no users row
    // is left out. COLLATE NOCASE sorts lastName without regard to case, so 'adams' comes before
    // 'Baker'.
    final String _sql = "SELECT users.* from users INNER JOIN friends ON users.id=friends.userId ORDER BY lastName COLLATE NOCASE";
    // No bind arguments. This one query object is shared by every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, User>() {
      @Override
      public DataSource<Integer, User> create() {
        // Each call builds a fresh data source, which the pager asks for again after the old one
        // is invalidated.
        return createDataSource();
      }

      public LimitOffsetDataSource<User> createDataSource() {
        // Changes to users or friends invalidate the source. false means each page query is not
        // wrapped in a transaction.
        return new LimitOffsetDataSource<User>(database, _statement, false, "users", "friends") {
          @Override
          protected List<User> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per page, and getColumnIndexOrThrow fails
            // if a users column is missing.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
            final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
            final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
            final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
            final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
            final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
            final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
            final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
            final List<User> _result = new ArrayList<User>(cursor.getCount());
            while(cursor.moveToNext()) {
              final User _item;
              final String _tmpId;
              _tmpId = cursor.getString(_cursorIndexOfId);
              final String _tmpFirstName;
              _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = cursor.getString(_cursorIndexOfLastName);
              final String _tmpQrCode;
              _tmpQrCode = cursor.getString(_cursorIndexOfQrCode);
              final String _tmpPosition;
              _tmpPosition = cursor.getString(_cursorIndexOfPosition);
              final String _tmpCompany;
              _tmpCompany = cursor.getString(_cursorIndexOfCompany);
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfTags);
              final List<UserTag> _tmpTags;
              // The tags column holds text that stringToTags turns into the list the User
              // constructor takes.
              _tmpTags = converters.stringToTags(_tmp);
              final Attachment _tmpAttachment;
              // The embedded attachment is absent only when all of its columns are null
              if (cursor.isNull(_cursorIndexOfAttachmentId) && cursor.isNull(_cursorIndexOfAttachmentFileUrl) && cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && cursor.isNull(_cursorIndexOfAttachmentContentType) && cursor.isNull(_cursorIndexOfAttachmentHeight) && cursor.isNull(_cursorIndexOfAttachmentWidth) && cursor.isNull(_cursorIndexOfAttachmentSize)) {
                _tmpAttachment = null;
              } else {
                // One non-null attachment column is enough to build an Attachment from all eight
                // columns. A row with only attachment_fileUrl set still yields an Attachment.
                _tmpAttachment = new Attachment(cursor.getInt(_cursorIndexOfAttachmentId),
                    cursor.getString(_cursorIndexOfAttachmentFileUrl),
                    cursor.getString(_cursorIndexOfAttachmentThumbnail200Url),
                    cursor.getString(_cursorIndexOfAttachmentThumbnail750Url),
                    cursor.getString(_cursorIndexOfAttachmentContentType),
                    cursor.getInt(_cursorIndexOfAttachmentHeight),
                    cursor.getInt(_cursorIndexOfAttachmentWidth),
                    cursor.getDouble(_cursorIndexOfAttachmentSize));
              }
              _item = new User(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<Integer> countFriendsByUserId(String userId) {
    // COUNT(1) yields one row even when nothing matches, so the value is 0 rather than an empty
    // result.
    final String _sql = "SELECT COUNT(1) FROM friends WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // The callable re-runs each time the friends table is invalidated while the LiveData is
    // observed. false means the read runs without a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"friends"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // Returns null if the cursor has no row or the count column is NULL.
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
        // The LiveData can run this query many times, so the statement goes back to Room's pool
        // only when the callable object is collected.
        _statement.release();
      }
    });
  }
}

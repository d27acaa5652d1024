/*
 * Stores users and their profile details in the `users` and `user_details` tables through Room,
 * and reads them back joined as UserWithUserDetailsDB pairs. Four adapters turn User and
 * UserDetails objects into positional parameters for insert and update statements. Along the way a
 * User's attachment is flattened into attachment_-prefixed columns and its tag list into one
 * string through the shared tagConverter, and the two read paths reverse that mapping column by
 * column. Each single-statement write opens its own transaction on the shared database, and the
 * three upsert overrides wrap the superclass's logic in one transaction. The two read methods bind
 * the id when they are called, but the query runs only when the returned Maybe or Single is
 * subscribed.
 */
package com.quaderel.data.database.dao2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.user.User;
import com.quaderel.data.database.model.user.UserDetails;
import com.quaderel.data.database.model.user.UserTag;
import com.quaderel.data.database.model.user.UserWithUserDetailsDB;

import io.reactivex.Single;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the one
 * RoomDatabase it was built with, and its adapters and shared statements prepare against that
 * database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl extends UserDao {
  // Every write method brackets its work in a transaction on this object, and both read callables
  // query through it on whatever thread subscribes to the returned Rx source.
  private final RoomDatabase database;

  // Binds a User for INSERT OR IGNORE, so a row that would break a constraint on `users` is
  // skipped instead of raising an error.
  private final EntityInsertionAdapter<User> userInsertionAdapter;

  // Same insert-or-ignore behaviour as the user adapter, applied to one `user_details` row per
  // UserDetails.
  private final EntityInsertionAdapter<UserDetails> userDetailsInsertionAdapter;

  // Rewrites every column of the `users` row whose id equals the entity's id. OR ABORT makes a
  // constraint violation throw, which ends the surrounding transaction without marking it
  // successful.
  private final EntityDeletionOrUpdateAdapter<User> userUpdateAdapter;

  // Rewrites the `user_details` row matched by userId, with the same abort-on-conflict rule as the
  // user update adapter.
  private final EntityDeletionOrUpdateAdapter<UserDetails> userDetailsUpdateAdapter;

  // One reusable UPDATE that nulls four of the attachment columns for a single user id.
  // attachment_contentType, attachment_height, attachment_width and attachment_size keep their
  // stored values.
  private final SharedSQLiteStatement clearAttachmentsStatement;

  // Empties the whole `users` table. The statement itself does not touch `user_details`.
  private final SharedSQLiteStatement deleteAllUsersStatement;

  // Shared by the write adapters (tagsToString) and the read callables (stringToTags), so both
  // directions of the tag mapping go through this one instance.
  private final Converters tagConverter = new Converters();

  // Only builds the adapters and shared statements here; no SQL runs until a DAO method uses one
  // of them.
  public UserDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.userInsertionAdapter = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The fifteen column names here line up one-to-one with parameter indexes 1 to 15 in
        // bind() below. Adding or reordering a column means changing both places together.
        return "INSERT OR IGNORE INTO `users` (`id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          User value) {
        // Each nullable String field goes in as SQL NULL when absent, so a User with only an id
        // still binds all fifteen parameters.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQrCode());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPosition());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        final String _tmp;
        // The whole tag list becomes a single text value. When the converter returns null, the
        // `tags` column is stored as NULL.
        _tmp = tagConverter.tagsToString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // The attachment is one embedded object spread over columns 8 to 15, so its presence
        // decides how all eight are bound.
        final Attachment _tmpAttachment = value.getAttachment();
        if (_tmpAttachment != null) {
          // id, height and width are bound with bindLong and size with bindDouble, straight from
          // the getters, so these four columns are never NULL while an attachment exists.
          stmt.bindLong(8, _tmpAttachment.getId());
          if (_tmpAttachment.getFileUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAttachment.getFileUrl());
          }
          if (_tmpAttachment.getThumbnail200Url() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAttachment.getThumbnail200Url());
          }
          if (_tmpAttachment.getThumbnail750Url() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAttachment.getThumbnail750Url());
          }
          if (_tmpAttachment.getContentType() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAttachment.getContentType());
          }
          stmt.bindLong(13, _tmpAttachment.getHeight());
          stmt.bindLong(14, _tmpAttachment.getWidth());
          stmt.bindDouble(15, _tmpAttachment.getSize());
        } else {
          // With no attachment, all eight columns are written as NULL. The reader's all-null test
          // then returns a null attachment. For example, a User with getAttachment() == null is
          // stored with attachment_id through attachment_size NULL, and on the way back the check
          // at the read side picks the else branch.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.userDetailsInsertionAdapter = new EntityInsertionAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns bound at indexes 1 to 14. userId is the column the update adapter later
        // matches on.
        return "INSERT OR IGNORE INTO `user_details` (`userId`,`email`,`country`,`biography`,`phoneNumber`,`whatIOffer`,`whatINeed`,`facebookUrl`,`twitterUrl`,`linkedInUrl`,`youtubeProfile`,`instagramProfile`,`showContactDetails`,`externalUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          UserDetails value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getBiography() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBiography());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        if (value.getWhatIOffer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWhatIOffer());
        }
        if (value.getWhatINeed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWhatINeed());
        }
        if (value.getFacebookUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFacebookUrl());
        }
        if (value.getTwitterUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTwitterUrl());
        }
        if (value.getLinkedInUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLinkedInUrl());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYoutubeProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstagramProfile());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The readers turn it back with `!= 0`, so true goes in
        // as 1 and comes back as true.
        _tmp = value.isShowContactDetails() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getExternalUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExternalUuid());
        }
      }
    };
    this.userUpdateAdapter = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Sixteen parameters: the fifteen SET values plus id again for the WHERE clause. Both id
        // parameters come from the same getId(), so an update rewrites the other columns while
        // leaving the row's key unchanged.
        return "UPDATE OR ABORT `users` SET `id` = ?,`firstName` = ?,`lastName` = ?,`qrCode` = ?,`position` = ?,`company` = ?,`tags` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          User value) {
        // Parameters 1 to 15 are bound exactly as in the insertion adapter, in the same order.
        // Only parameter 16 is added.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQrCode());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPosition());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany());
        }
        final String _tmp;
        _tmp = tagConverter.tagsToString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final Attachment _tmpAttachment = value.getAttachment();
        if (_tmpAttachment != null) {
          stmt.bindLong(8, _tmpAttachment.getId());
          if (_tmpAttachment.getFileUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAttachment.getFileUrl());
          }
          if (_tmpAttachment.getThumbnail200Url() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAttachment.getThumbnail200Url());
          }
          if (_tmpAttachment.getThumbnail750Url() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAttachment.getThumbnail750Url());
          }
          if (_tmpAttachment.getContentType() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAttachment.getContentType());
          }
          stmt.bindLong(13, _tmpAttachment.getHeight());
          stmt.bindLong(14, _tmpAttachment.getWidth());
          stmt.bindDouble(15, _tmpAttachment.getSize());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // WHERE clause argument
        if (value.getId() == null) {
          // A null id binds NULL here. In SQL, `id = NULL` is never true, so such an update
          // changes no row and does not fail.
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
    this.userDetailsUpdateAdapter = new EntityDeletionOrUpdateAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        // Fifteen parameters: fourteen SET values and userId for the WHERE clause.
        return "UPDATE OR ABORT `user_details` SET `userId` = ?,`email` = ?,`country` = ?,`biography` = ?,`phoneNumber` = ?,`whatIOffer` = ?,`whatINeed` = ?,`facebookUrl` = ?,`twitterUrl` = ?,`linkedInUrl` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`showContactDetails` = ?,`externalUuid` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          UserDetails value) {
        // Same binding sequence as the details insertion adapter for indexes 1 to 14, so the two
        // stay in step if a column is added.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getBiography() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBiography());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        if (value.getWhatIOffer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWhatIOffer());
        }
        if (value.getWhatINeed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWhatINeed());
        }
        if (value.getFacebookUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFacebookUrl());
        }
        if (value.getTwitterUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTwitterUrl());
        }
        if (value.getLinkedInUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLinkedInUrl());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYoutubeProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstagramProfile());
        }
        final int _tmp;
        _tmp = value.isShowContactDetails() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getExternalUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExternalUuid());
        }
        // WHERE clause argument
        if (value.getUserId() == null) {
          // As with users, a null userId leaves the WHERE clause matching nothing, so the update
          // is a silent no-op.
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserId());
        }
      }
    };
    this.clearAttachmentsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the URLs and attachment_id are cleared. Because contentType, height, width and size
        // may still hold values, the readers' all-null test for the attachment can still fail, and
        // they then build an Attachment whose URL fields are null.
        final String _query = "UPDATE users SET attachment_fileUrl = null, attachment_id = null, attachment_thumbnail750Url = null, attachment_thumbnail200Url = null WHERE id=?";
        return _query;
      }
    };
    this.deleteAllUsersStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of `users` is deleted in one statement.
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  @Override
  protected long insertUser(User user) {
    // The write sits between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only when the adapter call returned
    // without throwing, and endTransaction() runs on every path, including after an exception.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the new row id. With INSERT OR IGNORE, a skipped row reports -1 through Android's
      // insert call instead of throwing, so callers can detect it from the result.
      long _result = userInsertionAdapter.insertAndReturnId(user);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected List<Long> insertUsers(List<User> users) {
    // Same transaction pattern as insertUser: setTransactionSuccessful runs only after the adapter
    // call returns, and endTransaction runs in finally.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns one id per input element, in list order, with -1 for each ignored row. All inserts
      // share this one transaction, so an exception partway through rolls back the rows already
      // inserted from the same list.
      List<Long> _result = userInsertionAdapter.insertAndReturnIdsList(users);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected long insertUserDetail(UserDetails userDetails) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Same -1 convention as insertUser when the details row is ignored.
      long _result = userDetailsInsertionAdapter.insertAndReturnId(userDetails);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected void updateUser(final User user) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle() reports how many rows changed, but the count is dropped here. An id that matches
      // no row therefore finishes without any signal to the caller.
      userUpdateAdapter.handle(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected void updateUsers(List<User> users) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The UPDATE runs once per element inside this single transaction. An OR ABORT failure on
      // any element skips setTransactionSuccessful, so none of the list's updates are kept.
      userUpdateAdapter.handleMultiple(users);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected void updateUserDetail(final UserDetails userDetails) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // As with updateUser, a UserDetails whose userId matches no row changes nothing and raises
      // nothing.
      userDetailsUpdateAdapter.handle(userDetails);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void upsertUsers(List<User> users) {
    // Unlike the single-statement writes, this skips the assertNotSuspendingTransaction() call. It wraps the superclass's whole
    // upsert in one beginTransaction()…endTransaction() bracket, so every statement that method issues runs inside the same
    // bracket. setTransactionSuccessful() is reached only when the whole of it returned normally.
    database.beginTransaction();
    try {
      super.upsertUsers(users);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void upsertUser(User user) {
    // Same bracket as upsertUsers, for one user. If the superclass method throws,
    // setTransactionSuccessful is skipped and endTransaction discards whatever it had written.
    database.beginTransaction();
    try {
      super.upsertUser(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void upsertUserWithDetails(UserWithUserDetailsDB userDB) {
    // Groups everything the superclass writes for the user and the details into one transaction,
    // so a failure in the second part also undoes the first.
    database.beginTransaction();
    try {
      super.upsertUserWithDetails(userDB);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAvatarFromUser(String userId) {
    database.assertNotSuspendingTransaction();
    // The shared statement is taken from acquire() here and handed back in the finally block below. It
    // must be returned on every path, including when execution throws.
    final SupportSQLiteStatement _stmt = clearAttachmentsStatement.acquire();
    // A null id binds NULL, so `id=?` matches no row and nothing is cleared.
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    // The parameter is bound before beginTransaction() is called. Only execution of the statement sits inside the
    // try.
    database.beginTransaction();
    try {
      // The number of affected rows is discarded. An unknown user id ends with a committed
      // transaction that changed nothing.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release comes after endTransaction(), so the statement is returned only once the bracket around it has
      // closed.
      clearAttachmentsStatement.release(_stmt);
    }
  }

  @Override
  public Maybe<UserWithUserDetailsDB> getUserWithDetailsById(String userId) {
    // The LEFT JOIN keeps the user row even when no details row exists; its user_details columns
    // then come back as NULL. `id` appears only in `users`, so the bare name in the WHERE clause
    // is unambiguous. None of the two tables' column names overlap, which lets the name lookups
    // below resolve each column uniquely.
    final String _sql = "SELECT users.*, user_details.* FROM users LEFT JOIN user_details ON users.id = user_details.userId WHERE ? = id LIMIT 1";
    // Takes a query object from Room's pool sized for one bound argument. It is handed back only
    // by the finalize method further down.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound now, at call time. Later subscriptions run the query with this
    // captured value, not with anything passed afterwards.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Maybe.fromCallable defers the query until subscription and runs it on the subscribing
    // thread. When call() returns null, the Maybe completes without a value instead of signalling
    // an error.
    return Maybe.fromCallable(new Callable<UserWithUserDetailsDB>() {
      @Override
      public UserWithUserDetailsDB call() throws Exception {
        // The third argument, false, asks Room not to copy the cursor, and null passes no
        // cancellation signal. The cursor must be closed by this code, which the finally block
        // does.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read. If the result
          // lacks one of these columns, the lookup throws before any object is built.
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
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfWhatIOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIOffer");
          final int _cursorIndexOfWhatINeed = CursorUtil.getColumnIndexOrThrow(_cursor, "whatINeed");
          final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
          final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterUrl");
          final int _cursorIndexOfLinkedInUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInUrl");
          final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfShowContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactDetails");
          final int _cursorIndexOfExternalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUuid");
          final UserWithUserDetailsDB _result;
          // With LIMIT 1 there is at most one row. If no user has this id, moveToFirst() is false
          // and the result stays null.
          if(_cursor.moveToFirst()) {
            // An embedded object is null only when all of its columns are null
            final User _tmpUser;
            // The User is built whenever at least one of its fifteen columns, attachment ones
            // included, is non-null.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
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
              // Reverses tagsToString from the write adapters. A NULL `tags` column reaches the
              // converter as a null String.
              _tmpTags = tagConverter.stringToTags(_tmp);
              final Attachment _tmpAttachment;
              // Decides the attachment separately from the User. Example: a user whose attachment
              // columns are all NULL, as written when getAttachment() was null, gets a User built
              // with a null attachment. If any one of the eight columns holds a value, an
              // Attachment is built from all eight.
              if (!(_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfAttachmentId);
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
                _tmpSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
                // Constructor arguments follow the same column order the write adapters bind: id,
                // file URL, the two thumbnail URLs, content type, height, width, size.
                _tmpAttachment = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
              }  else  {
                _tmpAttachment = null;
              }
              _tmpUser = new User(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment);
            }  else  {
              _tmpUser = null;
            }
            final UserDetails _tmpUserDetails;
            // When no `user_details` row matched, the LEFT JOIN leaves all fourteen columns NULL,
            // so this test fails and the pair carries a User with null details.
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBiography) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfWhatIOffer) && _cursor.isNull(_cursorIndexOfWhatINeed) && _cursor.isNull(_cursorIndexOfFacebookUrl) && _cursor.isNull(_cursorIndexOfTwitterUrl) && _cursor.isNull(_cursorIndexOfLinkedInUrl) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfShowContactDetails) && _cursor.isNull(_cursorIndexOfExternalUuid))) {
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              final String _tmpBiography;
              _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
              final String _tmpPhoneNumber;
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              final String _tmpWhatIOffer;
              _tmpWhatIOffer = _cursor.getString(_cursorIndexOfWhatIOffer);
              final String _tmpWhatINeed;
              _tmpWhatINeed = _cursor.getString(_cursorIndexOfWhatINeed);
              final String _tmpFacebookUrl;
              _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
              final String _tmpTwitterUrl;
              _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
              final String _tmpLinkedInUrl;
              _tmpLinkedInUrl = _cursor.getString(_cursorIndexOfLinkedInUrl);
              final String _tmpYoutubeProfile;
              _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
              final String _tmpInstagramProfile;
              _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
              final boolean _tmpShowContactDetails;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowContactDetails);
              // Any non-zero stored value reads as true. The write side only ever stores 1 or 0
              // here.
              _tmpShowContactDetails = _tmp_1 != 0;
              final String _tmpExternalUuid;
              _tmpExternalUuid = _cursor.getString(_cursorIndexOfExternalUuid);
              _tmpUserDetails = new UserDetails(_tmpUserId,_tmpEmail,_tmpCountry,_tmpBiography,_tmpPhoneNumber,_tmpWhatIOffer,_tmpWhatINeed,_tmpFacebookUrl,_tmpTwitterUrl,_tmpLinkedInUrl,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpShowContactDetails,_tmpExternalUuid);
            }  else  {
              _tmpUserDetails = null;
            }
            // Either half of the pair may be null, depending on the two all-null tests above.
            _result = new UserWithUserDetailsDB(_tmpUser,_tmpUserDetails);
          } else {
            _result = null;
          }
          // A null here reaches Maybe.fromCallable, which turns it into an empty completion.
          return _result;
        } finally {
          // Runs on every path, including when a column lookup or a converter call throws, so the
          // cursor is never left open.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected
      @Override
      protected void finalize() {
        // Because release waits for collection instead of running at the end of call(), each
        // subscription to the same Maybe can reuse the query with its argument still bound.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<UserWithUserDetailsDB>> getSingleUserWithDetailsById(String userId) {
    // Same SQL and LIMIT 1 as getUserWithDetailsById, so the list below holds at most one element.
    final String _sql = "SELECT users.*, user_details.* FROM users LEFT JOIN user_details ON users.id = user_details.userId WHERE ? = id LIMIT 1";
    // Pooled query sized for one argument, bound at call time and returned only when the callable
    // is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // RxRoom.createSingle runs the callable when the Single is subscribed. Because the callable
    // returns a list, a missing user comes out as an empty list instead of an error.
    return RxRoom.createSingle(new Callable<List<UserWithUserDetailsDB>>() {
      @Override
      public List<UserWithUserDetailsDB> call() throws Exception {
        // Same query call as the Maybe variant: the cursor is not copied, no cancellation signal
        // is passed, and it is closed in finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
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
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfWhatIOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIOffer");
          final int _cursorIndexOfWhatINeed = CursorUtil.getColumnIndexOrThrow(_cursor, "whatINeed");
          final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
          final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterUrl");
          final int _cursorIndexOfLinkedInUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInUrl");
          final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfShowContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactDetails");
          final int _cursorIndexOfExternalUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "externalUuid");
          // The initial capacity is the cursor's row count, which LIMIT 1 keeps at 0 or 1.
          final List<UserWithUserDetailsDB> _result = new ArrayList<UserWithUserDetailsDB>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext() visits each row once and
          // returns false straight away for an empty result, leaving the list empty.
          while(_cursor.moveToNext()) {
            final UserWithUserDetailsDB _item;
            // An embedded object is null only when all of its columns are null
            final User _tmpUser;
            // Same rule as in the Maybe reader: the User is null only when all fifteen of its
            // columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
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
              // Same converter instance and direction as the Maybe reader, so both read paths
              // decode tags identically.
              _tmpTags = tagConverter.stringToTags(_tmp);
              final Attachment _tmpAttachment;
              // Attachment presence is decided independently of the User, with the same
              // eight-column all-null test used elsewhere in this class.
              if (!(_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfAttachmentId);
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
                _tmpSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
                _tmpAttachment = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
              }  else  {
                _tmpAttachment = null;
              }
              _tmpUser = new User(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment);
            }  else  {
              _tmpUser = null;
            }
            final UserDetails _tmpUserDetails;
            // No matching details row means all fourteen columns are NULL from the LEFT JOIN, and
            // the item then carries null details.
            if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfBiography) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfWhatIOffer) && _cursor.isNull(_cursorIndexOfWhatINeed) && _cursor.isNull(_cursorIndexOfFacebookUrl) && _cursor.isNull(_cursorIndexOfTwitterUrl) && _cursor.isNull(_cursorIndexOfLinkedInUrl) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfShowContactDetails) && _cursor.isNull(_cursorIndexOfExternalUuid))) {
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              final String _tmpBiography;
              _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
              final String _tmpPhoneNumber;
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              final String _tmpWhatIOffer;
              _tmpWhatIOffer = _cursor.getString(_cursorIndexOfWhatIOffer);
              final String _tmpWhatINeed;
              _tmpWhatINeed = _cursor.getString(_cursorIndexOfWhatINeed);
              final String _tmpFacebookUrl;
              _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
              final String _tmpTwitterUrl;
              _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
              final String _tmpLinkedInUrl;
              _tmpLinkedInUrl = _cursor.getString(_cursorIndexOfLinkedInUrl);
              final String _tmpYoutubeProfile;
              _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
              final String _tmpInstagramProfile;
              _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
              final boolean _tmpShowContactDetails;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowContactDetails);
              // Non-zero reads as true, matching the 1 or 0 written by both UserDetails adapters.
              _tmpShowContactDetails = _tmp_1 != 0;
              final String _tmpExternalUuid;
              _tmpExternalUuid = _cursor.getString(_cursorIndexOfExternalUuid);
              _tmpUserDetails = new UserDetails(_tmpUserId,_tmpEmail,_tmpCountry,_tmpBiography,_tmpPhoneNumber,_tmpWhatIOffer,_tmpWhatINeed,_tmpFacebookUrl,_tmpTwitterUrl,_tmpLinkedInUrl,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpShowContactDetails,_tmpExternalUuid);
            }  else  {
              _tmpUserDetails = null;
            }
            // One pair per cursor row, added in cursor order.
            _item = new UserWithUserDetailsDB(_tmpUser,_tmpUserDetails);
            _result.add(_item);
          }
          // Never null: with no matching user, the Single emits an empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is collected
      @Override
      protected void finalize() {
        // As in the Maybe variant, the pooled query stays bound until the callable is collected,
        // so repeated subscriptions can reuse it.
        _statement.release();
      }
    });
  }
}

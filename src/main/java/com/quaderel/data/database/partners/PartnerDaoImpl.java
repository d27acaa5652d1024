/*
 * Maps PartnerDB objects to and from rows of the partners table through a RoomDatabase, with eight
 * picture_* columns holding the optional embedded Attachment. Writes use three statement adapters
 * built once in the constructor, and each write call runs inside its own transaction on the shared
 * database, so an exception part way through leaves no partial change. The public upsert and
 * upsertAll pass their work to the parent PartnerDao inside a transaction, and the protected
 * insert, insertAll, update and updateAll hooks run the adapters directly. Reads bind their
 * arguments when the method is called and return an RxJava Single whose Callable runs the query
 * and builds one PartnerDB per cursor row when the Single is subscribed.
 */
package com.quaderel.data.database.partners;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.partners.PartnerDB;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Extends PartnerDao and reaches the parent's upsert and upsertAll through super calls, so the
 * parent's own logic runs inside the transactions opened here.
 */
public final class PartnerDaoImpl extends PartnerDao {
  /**
   * The one database handle shared by the three adapters, the write wrappers and the three reader
   * Callables; each adapter is constructed against it.
   */
  private final RoomDatabase __db;

  /**
   * Used by updateEntity and updateAll, and it matches rows by id.
   */
  private final EntityDeletionOrUpdateAdapter<PartnerDB> __updateAdapterOfPartnerDB;

  /**
   * Used by insertAndGetId and insertAll; its OR IGNORE clause decides what happens when a row
   * clashes with an existing one.
   */
  private final EntityInsertionAdapter<PartnerDB> __insertAdapterOfPartnerDB;

  /**
   * Deletes the row whose id equals the entity's getId(); no other field of the entity is bound,
   * so the rest of it may be stale or partial without changing which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<PartnerDB> __deletionAdapterOfPartnerDB;

  public PartnerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The binding positions must match the column list in createQuery: positions 1 to 17 are the
    // partner's own fields and 18 to 25 are the picture_* columns, 25 placeholders in all.
    this.__insertAdapterOfPartnerDB = new EntityInsertionAdapter<PartnerDB>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without raising an error, any row that would break a
        // constraint; the insert then reports no new row instead of failing.
        return "INSERT OR IGNORE INTO `partners` (`id`,`partnersCategoryId`,`order`,`name`,`subname`,`description`,`forLoggedContact`,`phone`,`email`,`www`,`forLoggedSocialMedia`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`youtubeProfile`,`instagramProfile`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerDB value) {
        // The three integer fields and the two booleans are bound with no null branch, while every
        // string field binds SQL NULL when its getter returns null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPartnersCategoryId());
        stmt.bindLong(3, value.getOrder());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSubname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubname());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // Booleans are stored as 1 or 0; the readers below read any non-zero value back as true.
        stmt.bindLong(7, value.getForLoggedContact() ? 1L : 0L);
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getWww() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWww());
        }
        stmt.bindLong(11, value.getForLoggedSocialMedia() ? 1L : 0L);
        if (value.getFacebookProfile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFacebookProfile());
        }
        if (value.getTwitterProfile() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTwitterProfile());
        }
        if (value.getGoogleProfile() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGoogleProfile());
        }
        if (value.getLinkedProfile() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLinkedProfile());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getYoutubeProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInstagramProfile());
        }

        // Embedded picture columns; all bound to null when there is no picture
        Attachment _picture = value.getPicture();
        // When a picture is present its id, height, width and size are bound with no null check,
        // so picture_id is never NULL for a picture written by this adapter; the readers rely on
        // that to tell a present picture from an absent one.
        if (_picture != null) {
          stmt.bindLong(18, _picture.getId());
          if (_picture.getFileUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _picture.getFileUrl());
          }
          if (_picture.getThumbnail200Url() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _picture.getThumbnail200Url());
          }
          if (_picture.getThumbnail750Url() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _picture.getThumbnail750Url());
          }
          if (_picture.getContentType() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _picture.getContentType());
          }
          stmt.bindLong(23, _picture.getHeight());
          stmt.bindLong(24, _picture.getWidth());
          // Size is the only column bound with bindDouble, so a fractional value such as 12.5 is
          // kept as written; height and width are bound as whole numbers.
          stmt.bindDouble(25, _picture.getSize());
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // Because the WHERE clause uses only id, two PartnerDB objects with the same id delete the
    // same row whatever their other fields hold.
    this.__deletionAdapterOfPartnerDB = new EntityDeletionOrUpdateAdapter<PartnerDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `partners` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds 26 arguments: the same 25 as the insert adapter, in the same order and with the same
    // null handling, plus the id once more for the WHERE clause.
    this.__updateAdapterOfPartnerDB = new EntityDeletionOrUpdateAdapter<PartnerDB>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, and both come from getId(), so an update never moves a
        // row to a new id. For example, an entity with id 7 gives SET id = 7 and WHERE id = 7. An
        // entity whose id matches no row changes nothing and raises no error, and OR ABORT makes a
        // constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `partners` SET `id` = ?,`partnersCategoryId` = ?,`order` = ?,`name` = ?,`subname` = ?,`description` = ?,`forLoggedContact` = ?,`phone` = ?,`email` = ?,`www` = ?,`forLoggedSocialMedia` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPartnersCategoryId());
        stmt.bindLong(3, value.getOrder());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSubname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubname());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        stmt.bindLong(7, value.getForLoggedContact() ? 1L : 0L);
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getWww() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWww());
        }
        stmt.bindLong(11, value.getForLoggedSocialMedia() ? 1L : 0L);
        if (value.getFacebookProfile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFacebookProfile());
        }
        if (value.getTwitterProfile() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTwitterProfile());
        }
        if (value.getGoogleProfile() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGoogleProfile());
        }
        if (value.getLinkedProfile() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLinkedProfile());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getYoutubeProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInstagramProfile());
        }

        // Embedded picture columns; all bound to null when there is no picture
        Attachment _picture = value.getPicture();
        if (_picture != null) {
          stmt.bindLong(18, _picture.getId());
          if (_picture.getFileUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _picture.getFileUrl());
          }
          if (_picture.getThumbnail200Url() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _picture.getThumbnail200Url());
          }
          if (_picture.getThumbnail750Url() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _picture.getThumbnail750Url());
          }
          if (_picture.getContentType() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _picture.getContentType());
          }
          stmt.bindLong(23, _picture.getHeight());
          stmt.bindLong(24, _picture.getWidth());
          stmt.bindDouble(25, _picture.getSize());
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // WHERE `id` = ?
        stmt.bindLong(26, value.getId());
      }
    };
  }

  /**
   * Delegates to insertEntity, which runs the parent PartnerDao.upsert inside a transaction on
   * __db rather than calling the insert adapter itself.
   */
  @Override
  public void upsert(PartnerDB p) {
    insertEntity((PartnerDB) p);
  }

  /**
   * Returns the new row id from the OR IGNORE insert, or -1 when SQLite skipped the row because it
   * clashed with a constraint.
   */
  @Override
  protected long insert(PartnerDB p) {
    return insertAndGetId((PartnerDB) p);
  }

  /**
   * Goes through updateEntity and matches the row by id; if no row has that id, nothing is written
   * and nothing is inserted in its place.
   */
  @Override
  protected void update(PartnerDB p) {
    updateEntity((PartnerDB) p);
  }

  /**
   * The adapter call sits between the __db call before try and the one in finally. The __db.setTransactionSuccessful()
   * call runs only if the adapter returns without throwing, and the finally call runs on every
   * path. The same wrapping is repeated in insertAll, updateEntity and updateAll.
   */
  protected long insertAndGetId(PartnerDB obj) {
    // Room's guard against being called from a context that inherited a suspending transaction; it
    // runs before beginTransaction, so a failed check leaves no transaction open.
    __db.assertNotSuspendingTransaction();
    // beginTransaction nests when the caller already holds a transaction, and the work done here
    // then commits only together with that outer transaction.
    __db.beginTransaction();
    try {
      // The id is returned only after the transaction is marked successful; an exception from the
      // adapter skips both steps, and the finally block rolls the insert back.
      long _result = __insertAdapterOfPartnerDB.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one id per entity in input order, with -1 for each entity that OR IGNORE skipped; an
   * empty list gives an empty result. For example, two entities where the second clashes with an
   * existing row give the first new row id followed by -1.
   */
  @Override
  protected List<Long> insertAll(List<? extends PartnerDB> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through one cached statement in one transaction, so an exception on any entity
      // also undoes the rows this call had already inserted.
      List<Long> _result = __insertAdapterOfPartnerDB.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The changed-row count returned by handle is not passed on; this method reports only success
   * or, through an exception, failure.
   */
  protected void updateEntity(PartnerDB obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPartnerDB.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void updateAll(List<? extends PartnerDB> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn within this transaction; if one throws, for instance on an
      // OR ABORT constraint failure, the earlier updates from the same list are rolled back with
      // it.
      __updateAdapterOfPartnerDB.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This is the same try/finally wrapping as the adapter methods, around the parent upsertAll, but
   * without the __db.assertNotSuspendingTransaction() call made before them.
   */
  @Override
  public void upsertAll(List<? extends PartnerDB> entities) {
    __db.beginTransaction();
    try {
      // Whatever writes the parent makes during this call share this one transaction, so they
      // commit together or, if the parent throws, not at all.
      super.upsertAll(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Called by upsert; it runs the parent's upsert within one transaction, without the
   * assertNotSuspendingTransaction check that the adapter wrappers make first.
   */
  public void insertEntity(PartnerDB obj) {
    __db.beginTransaction();
    try {
      // The super prefix is required here: this class's own upsert leads back into insertEntity,
      // so a plain upsert call would recurse without end.
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the partners whose category belongs to any of the given component ids; the SQL is
   * built on each call because the IN list needs one placeholder per id.
   */
  @Override
  public Single<List<PartnerDB>> getPartnersFromComponents(
      List<Integer> componentIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    // Selecting partners.* rather than * keeps only the partner columns, so the lookups by name
    // below find the partner's own id and not the joined category's id.
    _stringBuilder.append("partners.*");
    // Although the join is LEFT, the WHERE test on partners_categories drops every partner with no
    // matching category, because its partnersComponentId comes back NULL and matches nothing in
    // the IN list.
    _stringBuilder.append(" FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId IN (");
    final int _inputSize = componentIds.size();
    // For example, three ids give IN (?,?,?), while an empty list appends no placeholders at all,
    // which gives IN () and zero bound arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, since the query has no other parameters.
    final int _argCount = 0  + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in list order starting at position 1. A null id binds SQL NULL, which
    // matches no row in an IN list, and a repeated id only repeats a placeholder, so it does not
    // return a row twice.
    for (Integer _item : componentIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is bound now, but the query runs only when the Single is subscribed, and again
    // on each new subscription, always with these same arguments.
    return RxRoom.createSingle(new Callable<List<PartnerDB>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<PartnerDB> call() {
        // The query runs on whatever thread subscribes. The false argument asks for no cursor
        // copy, and null means no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, and a column missing from the result makes
          // getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPartnersCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnersCategoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
          final int _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
          final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
          final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
          final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
          final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
          final int _cursorIndexOfPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
          final int _cursorIndexOfPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
          final int _cursorIndexOfPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
          final int _cursorIndexOfPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
          final int _cursorIndexOfPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
          final int _cursorIndexOfPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
          final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
          // The list is sized from getCount so it does not grow while rows are added; a query with
          // no matching rows gives an empty list, not an error.
          final List<PartnerDB> _result = new ArrayList<PartnerDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartnerDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPartnersCategoryId;
            _tmpPartnersCategoryId = _cursor.getInt(_cursorIndexOfPartnersCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubname;
            _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpForLoggedContact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfForLoggedContact);
            // Any non-zero stored value, such as 1, reads as true, and 0 reads as false.
            _tmpForLoggedContact = _tmp != 0;
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWww;
            _tmpWww = _cursor.getString(_cursorIndexOfWww);
            final boolean _tmpForLoggedSocialMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
            _tmpForLoggedSocialMedia = _tmp_1 != 0;
            final String _tmpFacebookProfile;
            _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
            final String _tmpTwitterProfile;
            _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
            final String _tmpGoogleProfile;
            _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
            final String _tmpLinkedProfile;
            _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
            final String _tmpYoutubeProfile;
            _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
            final String _tmpInstagramProfile;
            _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
            final Attachment _tmpPicture;
            // The embedded picture is null only when all of its columns are null
            if (! (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize))) {
              // A picture written by the adapters always has a non-null picture_id, so it takes
              // this branch even when its URLs and content type are NULL; those then come back as
              // null strings.
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfPictureId);
              final String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfPictureFileUrl);
              final String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfPictureThumbnail200Url);
              final String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfPictureThumbnail750Url);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfPictureContentType);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfPictureHeight);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfPictureWidth);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfPictureSize);
              // The argument order must match the Attachment constructor: id, the three URLs,
              // content type, height, width and size.
              _tmpPicture = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            } else {
              _tmpPicture = null;
            }
            // The argument order follows the PartnerDB constructor with the picture last; a change
            // to either constructor means changing this call and the matching calls in getPartner
            // and searchPartners.
            _item = new PartnerDB(_tmpId,_tmpPartnersCategoryId,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPicture);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a throw from a column lookup, while the
          // statement stays bound for later subscriptions.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reads one partner by id; the Single fails with an error rather than emitting null when no row
   * has that id.
   */
  @Override
  public Single<PartnerDB> getPartner(final int id) {
    // The id is bound at call time, so every subscription to the returned Single queries this same
    // id.
    final String _sql = "SELECT * FROM partners WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<PartnerDB>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public PartnerDB call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column mapping is the same as in getPartnersFromComponents, so a schema change has
          // to be made in all three readers.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPartnersCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnersCategoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
          final int _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
          final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
          final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
          final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
          final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
          final int _cursorIndexOfPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
          final int _cursorIndexOfPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
          final int _cursorIndexOfPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
          final int _cursorIndexOfPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
          final int _cursorIndexOfPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
          final int _cursorIndexOfPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
          final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
          final PartnerDB _result;
          // Only the first row of the result is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPartnersCategoryId;
            _tmpPartnersCategoryId = _cursor.getInt(_cursorIndexOfPartnersCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubname;
            _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpForLoggedContact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfForLoggedContact);
            _tmpForLoggedContact = _tmp != 0;
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWww;
            _tmpWww = _cursor.getString(_cursorIndexOfWww);
            final boolean _tmpForLoggedSocialMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
            _tmpForLoggedSocialMedia = _tmp_1 != 0;
            final String _tmpFacebookProfile;
            _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
            final String _tmpTwitterProfile;
            _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
            final String _tmpGoogleProfile;
            _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
            final String _tmpLinkedProfile;
            _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
            final String _tmpYoutubeProfile;
            _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
            final String _tmpInstagramProfile;
            _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
            final Attachment _tmpPicture;
            // The embedded picture is null only when all of its columns are null
            if (! (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfPictureId);
              final String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfPictureFileUrl);
              final String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfPictureThumbnail200Url);
              final String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfPictureThumbnail750Url);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfPictureContentType);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfPictureHeight);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfPictureWidth);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfPictureSize);
              _tmpPicture = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            } else {
              _tmpPicture = null;
            }
            // The same constructor order applies as in the list readers, with the picture passed
            // as null when all of its columns were NULL.
            _result = new PartnerDB(_tmpId,_tmpPartnersCategoryId,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPicture);
          } else {
            // When there is no row, _result is left null, and the check below turns that into an
            // error.
            _result = null;
          }
          // If no row matches, call() throws EmptyResultSetException instead of returning null,
          // with a message that ends with _statement.getSql(). Callers must handle the error path, not
          // a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Finds the partners of one component whose name or subname contains the given text.
   */
  @Override
  public Single<List<PartnerDB>> searchPartners(String text, final int idComponent) {
    // The pattern '%' || ? || '%' wraps the text in wildcards, so for example art becomes %art%
    // and matches a name such as Partner. Any % or _ inside the text also acts as a wildcard, and
    // SQLite's LIKE ignores case for ASCII letters by default.
    final String _sql = "SELECT partners.* FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId=? AND (partners.name LIKE '%' || ? || '%' OR partners.subname LIKE '%' || ? || '%' )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Argument 1 is the component id, and the text fills both argument 2 and argument 3, once for
    // name and once for subname.
    _statement.bindLong(_argIndex, idComponent);
    _argIndex = 2;
    // A null text binds NULL, and concatenating with NULL yields NULL, so neither LIKE can be true
    // and the result is empty. An empty text gives %%, which matches every non-null name or
    // subname.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // As in the other readers, the query runs on each subscription with the values bound above,
    // and the row mapping below is the same as theirs.
    return RxRoom.createSingle(new Callable<List<PartnerDB>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<PartnerDB> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPartnersCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnersCategoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
          final int _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
          final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
          final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
          final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
          final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
          final int _cursorIndexOfPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
          final int _cursorIndexOfPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
          final int _cursorIndexOfPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
          final int _cursorIndexOfPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
          final int _cursorIndexOfPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
          final int _cursorIndexOfPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
          final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
          final List<PartnerDB> _result = new ArrayList<PartnerDB>(_cursor.getCount());
          // Each matching row becomes one PartnerDB; a partner whose name and subname both match
          // still appears once, because the OR is tested per row.
          while(_cursor.moveToNext()) {
            final PartnerDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPartnersCategoryId;
            _tmpPartnersCategoryId = _cursor.getInt(_cursorIndexOfPartnersCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubname;
            _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpForLoggedContact;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfForLoggedContact);
            _tmpForLoggedContact = _tmp != 0;
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWww;
            _tmpWww = _cursor.getString(_cursorIndexOfWww);
            final boolean _tmpForLoggedSocialMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
            _tmpForLoggedSocialMedia = _tmp_1 != 0;
            final String _tmpFacebookProfile;
            _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
            final String _tmpTwitterProfile;
            _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
            final String _tmpGoogleProfile;
            _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
            final String _tmpLinkedProfile;
            _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
            final String _tmpYoutubeProfile;
            _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
            final String _tmpInstagramProfile;
            _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
            final Attachment _tmpPicture;
            // The embedded picture is null only when all of its columns are null
            if (! (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfPictureId);
              final String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfPictureFileUrl);
              final String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfPictureThumbnail200Url);
              final String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfPictureThumbnail750Url);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfPictureContentType);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfPictureHeight);
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfPictureWidth);
              final double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfPictureSize);
              _tmpPicture = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            } else {
              _tmpPicture = null;
            }
            _item = new PartnerDB(_tmpId,_tmpPartnersCategoryId,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPicture);
            _result.add(_item);
          }
          // Partners come back in whatever order SQLite returns them, since the query has no ORDER
          // BY, not sorted by the order column.
          return _result;
        } finally {
          // The cursor is closed here even if building a PartnerDB throws, so a failed run does
          // not leave the cursor open.
          _cursor.close();
        }
      }
    });
  }
}

/*
 * Stores ExhibitorDB objects in the exhibitors table of a Room database and reads them back,
 * either as lists for one event component or as one exhibitor joined with its contact persons,
 * contact users and map locations. The constructor builds the insert and update adapters once, and
 * each write method wraps its adapter call in its own transaction. Reads acquire a pooled query,
 * bind the arguments, then turn cursor rows into objects. The Rx methods run that mapping only
 * when subscribed, while getIdsByEventComponentId and deleteByIds run at once on the calling
 * thread. Relation loading first collects exhibitor ids, then fills each child list with batched
 * IN queries.
 */
package com.quaderel.data.database.exhibitorcontact;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.Tag;
import com.quaderel.data.database.model.exhibitor.ExhibitorContactPerson;
import com.quaderel.data.database.model.exhibitor.ExhibitorContactUser;
import com.quaderel.data.database.model.exhibitor.ExhibitorDB;
import com.quaderel.data.database.model.exhibitor.ExhibitorWithJoinsDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocation;
import com.quaderel.data.database.model.user.UserTag;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ExhibitorDao over one RoomDatabase. The same adapter objects serve every call made on
 * an instance, so the column order written by the adapters must stay in step with the column
 * lookups done by the readers below.
 */
@SuppressWarnings("unchecked")
public final class ExhibitorDaoImpl extends ExhibitorDao {
  /**
   * The one database every method here uses. The adapters, the pooled queries and the transactions
   * all come from it, so a transaction begun on it also covers any adapter write made inside that
   * transaction.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR IGNORE statement and its binding. Because of OR IGNORE, a row whose key
   * already exists is left as it is: the insert reports -1 as its row id instead of throwing.
   */
  private final EntityInsertionAdapter<ExhibitorDB> __insertionAdapterOfExhibitorDB;

  private final EntityDeletionOrUpdateAdapter<ExhibitorDB> __deletionAdapterOfExhibitorDB;

  /**
   * Holds the UPDATE OR ABORT statement that rewrites every column of the row whose id matches the
   * object's id.
   */
  private final EntityDeletionOrUpdateAdapter<ExhibitorDB> __updateAdapterOfExhibitorDB;

  /**
   * Turns tag lists into a single string column and back. The same instance serves the insert and
   * update binds and every cursor read here, so the stored form written for exhibitor tags is
   * exactly the form the read paths parse.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByEventComponentId;
	
  /**
   * Only wires the adapter objects to the database. Their SQL is compiled on first use, so
   * building this object does no database work, and all later calls share these adapter instances.
   */
  public ExhibitorDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExhibitorDB = new EntityInsertionAdapter<ExhibitorDB>(__db) {
      @Override
      public String createQuery() {
        // Lists 37 columns and 37 placeholders. The order of the names here fixes the index each
        // bind call below must use. The picture_ and vippicture_ prefixes hold the two embedded
        // attachments, each spread over eight columns.
        return "INSERT OR IGNORE INTO `exhibitors` (`id`,`uuid`,`eventComponentId`,`vip`,`order`,`name`,`subname`,`description`,`forLoggedContact`,`phone`,`email`,`www`,`forLoggedSocialMedia`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`youtubeProfile`,`instagramProfile`,`tags`,`videoCallUrl`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`,`vippicture_id`,`vippicture_fileUrl`,`vippicture_thumbnail200Url`,`vippicture_thumbnail750Url`,`vippicture_contentType`,`vippicture_height`,`vippicture_width`,`vippicture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExhibitorDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        stmt.bindLong(3, value.getEventComponentId());
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers turn any non-zero value back into true, so
        // only these two values are ever written for vip.
        _tmp = value.getVip() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getOrder());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getSubname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubname());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.getForLoggedContact() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getWww() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWww());
        }
        final int _tmp_2;
        _tmp_2 = value.getForLoggedSocialMedia() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getFacebookProfile() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFacebookProfile());
        }
        if (value.getTwitterProfile() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTwitterProfile());
        }
        if (value.getGoogleProfile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGoogleProfile());
        }
        if (value.getLinkedProfile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLinkedProfile());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getYoutubeProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInstagramProfile());
        }
        final String _tmp_3;
        // The converter's result decides the column. When it returns null the tags column is NULL;
        // otherwise its string is stored as is. What an empty list becomes is up to that
        // converter.
        _tmp_3 = __converters.tagListToString(value.getTags());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        if (value.getVideoCallUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVideoCallUrl());
        }
        // A missing picture writes NULL into all eight picture columns. The readers treat the
        // picture as absent only when all eight are NULL, so this is what keeps a null picture
        // null after a write and a read.
        final Attachment _tmpPicture = value.getPicture();
        if (_tmpPicture != null) {
          // For a present picture, id, height and width are written as integers and size as a
          // double even when every string part is null. Such a picture still reads back as an
          // Attachment carrying those numbers, not as null.
          stmt.bindLong(22, _tmpPicture.getId());
          if (_tmpPicture.getFileUrl() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpPicture.getFileUrl());
          }
          if (_tmpPicture.getThumbnail200Url() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpPicture.getThumbnail200Url());
          }
          if (_tmpPicture.getThumbnail750Url() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpPicture.getThumbnail750Url());
          }
          if (_tmpPicture.getContentType() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpPicture.getContentType());
          }
          stmt.bindLong(27, _tmpPicture.getHeight());
          stmt.bindLong(28, _tmpPicture.getWidth());
          stmt.bindDouble(29, _tmpPicture.getSize());
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // The VIP picture uses the same eight-column layout as the picture, shifted by eight to
        // parameters 30 through 37, with the same all-NULL rule for a missing value.
        final Attachment _tmpVipPicture = value.getVipPicture();
        if (_tmpVipPicture != null) {
          stmt.bindLong(30, _tmpVipPicture.getId());
          if (_tmpVipPicture.getFileUrl() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpVipPicture.getFileUrl());
          }
          if (_tmpVipPicture.getThumbnail200Url() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpVipPicture.getThumbnail200Url());
          }
          if (_tmpVipPicture.getThumbnail750Url() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpVipPicture.getThumbnail750Url());
          }
          if (_tmpVipPicture.getContentType() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpVipPicture.getContentType());
          }
          stmt.bindLong(35, _tmpVipPicture.getHeight());
          stmt.bindLong(36, _tmpVipPicture.getWidth());
          stmt.bindDouble(37, _tmpVipPicture.getSize());
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
      }
    };
    this.__deletionAdapterOfExhibitorDB = new EntityDeletionOrUpdateAdapter<ExhibitorDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `exhibitors` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExhibitorDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfExhibitorDB = new EntityDeletionOrUpdateAdapter<ExhibitorDB>(__db) {
      @Override
      public String createQuery() {
        // Sets all 37 columns, id included, from the object, then finds the row by the object's
        // id, bound again as parameter 38 after the SET values. OR ABORT makes a constraint
        // conflict fail the statement with an exception instead of skipping it. An id that matches
        // no row changes nothing.
        return "UPDATE OR ABORT `exhibitors` SET `id` = ?,`uuid` = ?,`eventComponentId` = ?,`vip` = ?,`order` = ?,`name` = ?,`subname` = ?,`description` = ?,`forLoggedContact` = ?,`phone` = ?,`email` = ?,`www` = ?,`forLoggedSocialMedia` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`tags` = ?,`videoCallUrl` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ?,`vippicture_id` = ?,`vippicture_fileUrl` = ?,`vippicture_thumbnail200Url` = ?,`vippicture_thumbnail750Url` = ?,`vippicture_contentType` = ?,`vippicture_height` = ?,`vippicture_width` = ?,`vippicture_size` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExhibitorDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        stmt.bindLong(3, value.getEventComponentId());
        final int _tmp;
        _tmp = value.getVip() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getOrder());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getSubname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubname());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.getForLoggedContact() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        if (value.getWww() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWww());
        }
        final int _tmp_2;
        _tmp_2 = value.getForLoggedSocialMedia() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getFacebookProfile() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFacebookProfile());
        }
        if (value.getTwitterProfile() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTwitterProfile());
        }
        if (value.getGoogleProfile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGoogleProfile());
        }
        if (value.getLinkedProfile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLinkedProfile());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getYoutubeProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInstagramProfile());
        }
        final String _tmp_3;
        _tmp_3 = __converters.tagListToString(value.getTags());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        if (value.getVideoCallUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVideoCallUrl());
        }
        final Attachment _tmpPicture = value.getPicture();
        if (_tmpPicture != null) {
          stmt.bindLong(22, _tmpPicture.getId());
          if (_tmpPicture.getFileUrl() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpPicture.getFileUrl());
          }
          if (_tmpPicture.getThumbnail200Url() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpPicture.getThumbnail200Url());
          }
          if (_tmpPicture.getThumbnail750Url() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpPicture.getThumbnail750Url());
          }
          if (_tmpPicture.getContentType() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpPicture.getContentType());
          }
          stmt.bindLong(27, _tmpPicture.getHeight());
          stmt.bindLong(28, _tmpPicture.getWidth());
          stmt.bindDouble(29, _tmpPicture.getSize());
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        final Attachment _tmpVipPicture = value.getVipPicture();
        if (_tmpVipPicture != null) {
          stmt.bindLong(30, _tmpVipPicture.getId());
          if (_tmpVipPicture.getFileUrl() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpVipPicture.getFileUrl());
          }
          if (_tmpVipPicture.getThumbnail200Url() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpVipPicture.getThumbnail200Url());
          }
          if (_tmpVipPicture.getThumbnail750Url() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpVipPicture.getThumbnail750Url());
          }
          if (_tmpVipPicture.getContentType() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpVipPicture.getContentType());
          }
          stmt.bindLong(35, _tmpVipPicture.getHeight());
          stmt.bindLong(36, _tmpVipPicture.getWidth());
          stmt.bindDouble(37, _tmpVipPicture.getSize());
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
        // The 38th parameter fills WHERE id = ?. The same id is also written into column 1, so an
        // update rewrites a row in place and never moves it to a new id.
        stmt.bindLong(38, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByEventComponentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM exhibitors WHERE eventComponentId =?";
        return _query;
      }
    };
  }

  @Override
  protected long insertAndReturnId(ExhibitorDB exhibitor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfExhibitorDB.insertAndReturnId(exhibitor);
      // Marked successful only after the insert returned. If the adapter throws, endTransaction in
      // finally runs without this mark, and the transaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

	@Override
  protected List<Long> insertAndReturnIdList(List<? extends ExhibitorDB> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfExhibitorDB.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void updateEntity(ExhibitorDB exhibitor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExhibitorDB.handle(exhibitor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void updateEntityList(List<? extends ExhibitorDB> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExhibitorDB.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEntityList(List<? extends ExhibitorDB> list) {
    __db.beginTransaction();
    try {
      super.insertEntityList(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEntity(ExhibitorDB exhibitor) {
    __db.beginTransaction();
    try {
      super.insertEntity(exhibitor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ExhibitorDB>> getExhibitorsByEventComponentId(int eventComponentId) {
    final String _sql = "SELECT * FROM exhibitors WHERE eventComponentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventComponentId);

    return RxRoom.createSingle(new Callable<List<ExhibitorDB>>() {
      @Override
      public List<ExhibitorDB> call() {
        return readExhibitors();
      }

      private List<ExhibitorDB> readExhibitors() {
        // The false flag asks for no in-memory copy of the cursor, and the null signal means the
        // query cannot be cancelled midway. The cursor is closed in finally even when mapping a
        // row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws if a name used here no longer exists in the table, so a
          // schema change shows up here rather than as silently wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfEventComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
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
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
          final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
          final int _cursorIndexOfPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
          final int _cursorIndexOfPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
          final int _cursorIndexOfPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
          final int _cursorIndexOfPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
          final int _cursorIndexOfPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
          final int _cursorIndexOfPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
          final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
          final int _cursorIndexOfVipPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
          final int _cursorIndexOfVipPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
          final int _cursorIndexOfVipPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
          final int _cursorIndexOfVipPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
          final int _cursorIndexOfVipPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
          final int _cursorIndexOfVipPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
          final int _cursorIndexOfVipPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
          final int _cursorIndexOfVipPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");
          // The list is sized from the cursor's row count, so it does not need to grow while it is
          // filled.
          final List<ExhibitorDB> _result = new ArrayList<ExhibitorDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExhibitorDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final int _tmpEventComponentId;
            _tmpEventComponentId = _cursor.getInt(_cursorIndexOfEventComponentId);
            final boolean _tmpVip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            // Any non-zero stored value reads as true, so 1 and 2 both give true and only 0 gives
            // false. The bind side writes only 1 or 0.
            _tmpVip = _tmp != 0;
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubname;
            _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpForLoggedContact;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedContact);
            _tmpForLoggedContact = _tmp_1 != 0;
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWww;
            _tmpWww = _cursor.getString(_cursorIndexOfWww);
            final boolean _tmpForLoggedSocialMedia;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
            _tmpForLoggedSocialMedia = _tmp_2 != 0;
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
            final List<Tag> _tmpTags;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTags);
            // stringToTagList is the reverse of the tagListToString call used when binding, so
            // tags survive a write and a read only as long as the two converter methods stay in
            // step.
            _tmpTags = __converters.stringToTagList(_tmp_3);
            final String _tmpVideoCallUrl;
            _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
            final Attachment _tmpPicture;
            // The picture is null only when all eight picture columns are NULL, which matches how
            // the bind writes a missing picture. If just one column holds a value, say picture_id
            // is 7 and the rest are NULL, an Attachment with id 7 is still built.
            if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize)) {
              _tmpPicture = null;
            } else {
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
            }
            final Attachment _tmpVipPicture;
            if (_cursor.isNull(_cursorIndexOfVipPictureId) && _cursor.isNull(_cursorIndexOfVipPictureFileUrl) && _cursor.isNull(_cursorIndexOfVipPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfVipPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfVipPictureContentType) && _cursor.isNull(_cursorIndexOfVipPictureHeight) && _cursor.isNull(_cursorIndexOfVipPictureWidth) && _cursor.isNull(_cursorIndexOfVipPictureSize)) {
              _tmpVipPicture = null;
            } else {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfVipPictureId);
              final String _tmpFileUrl_1;
              _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfVipPictureFileUrl);
              final String _tmpThumbnail200Url_1;
              _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfVipPictureThumbnail200Url);
              final String _tmpThumbnail750Url_1;
              _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfVipPictureThumbnail750Url);
              final String _tmpContentType_1;
              _tmpContentType_1 = _cursor.getString(_cursorIndexOfVipPictureContentType);
              final int _tmpHeight_1;
              _tmpHeight_1 = _cursor.getInt(_cursorIndexOfVipPictureHeight);
              final int _tmpWidth_1;
              _tmpWidth_1 = _cursor.getInt(_cursorIndexOfVipPictureWidth);
              final double _tmpSize_1;
              _tmpSize_1 = _cursor.getDouble(_cursorIndexOfVipPictureSize);
              _tmpVipPicture = new Attachment(_tmpId_2,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
            }
            // The constructor is positional and its order differs from the column order: picture
            // and vipPicture come before tags and videoCallUrl here, while the table stores tags
            // and videoCallUrl first. Keep this order when the constructor changes.
            _item = new ExhibitorDB(_tmpId,_tmpUuid,_tmpEventComponentId,_tmpVip,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPicture,_tmpVipPicture,_tmpTags,_tmpVideoCallUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable itself is garbage collected. The Single may
      // be subscribed any number of times, so the statement must stay bound until nothing can run
      // this callable again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ExhibitorDB>> observeExhibitorsByEventComponentId(int eventComponentId) {
    final String _sql = "SELECT * FROM exhibitors WHERE eventComponentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventComponentId);

    return RxRoom.createObservable(__db, false, new String[]{"exhibitors"},new Callable<List<ExhibitorDB>>() {
      @Override
      public List<ExhibitorDB> call() {
        return readExhibitors();
      }

      private List<ExhibitorDB> readExhibitors() {
        // Every re-run after a table change reuses this same bound statement and opens a new
        // cursor, which is closed before the list is emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfEventComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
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
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
          final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
          final int _cursorIndexOfPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
          final int _cursorIndexOfPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
          final int _cursorIndexOfPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
          final int _cursorIndexOfPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
          final int _cursorIndexOfPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
          final int _cursorIndexOfPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
          final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
          final int _cursorIndexOfVipPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
          final int _cursorIndexOfVipPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
          final int _cursorIndexOfVipPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
          final int _cursorIndexOfVipPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
          final int _cursorIndexOfVipPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
          final int _cursorIndexOfVipPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
          final int _cursorIndexOfVipPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
          final int _cursorIndexOfVipPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");
          final List<ExhibitorDB> _result = new ArrayList<ExhibitorDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExhibitorDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final int _tmpEventComponentId;
            _tmpEventComponentId = _cursor.getInt(_cursorIndexOfEventComponentId);
            final boolean _tmpVip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            _tmpVip = _tmp != 0;
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubname;
            _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpForLoggedContact;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedContact);
            _tmpForLoggedContact = _tmp_1 != 0;
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpWww;
            _tmpWww = _cursor.getString(_cursorIndexOfWww);
            final boolean _tmpForLoggedSocialMedia;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
            _tmpForLoggedSocialMedia = _tmp_2 != 0;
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
            final List<Tag> _tmpTags;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = __converters.stringToTagList(_tmp_3);
            final String _tmpVideoCallUrl;
            _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
            final Attachment _tmpPicture;
            // Same all-NULL rule as in the Single read: a single non-NULL picture column is enough
            // to produce an Attachment.
            if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize)) {
              _tmpPicture = null;
            } else {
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
            }
            final Attachment _tmpVipPicture;
            if (_cursor.isNull(_cursorIndexOfVipPictureId) && _cursor.isNull(_cursorIndexOfVipPictureFileUrl) && _cursor.isNull(_cursorIndexOfVipPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfVipPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfVipPictureContentType) && _cursor.isNull(_cursorIndexOfVipPictureHeight) && _cursor.isNull(_cursorIndexOfVipPictureWidth) && _cursor.isNull(_cursorIndexOfVipPictureSize)) {
              _tmpVipPicture = null;
            } else {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfVipPictureId);
              final String _tmpFileUrl_1;
              _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfVipPictureFileUrl);
              final String _tmpThumbnail200Url_1;
              _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfVipPictureThumbnail200Url);
              final String _tmpThumbnail750Url_1;
              _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfVipPictureThumbnail750Url);
              final String _tmpContentType_1;
              _tmpContentType_1 = _cursor.getString(_cursorIndexOfVipPictureContentType);
              final int _tmpHeight_1;
              _tmpHeight_1 = _cursor.getInt(_cursorIndexOfVipPictureHeight);
              final int _tmpWidth_1;
              _tmpWidth_1 = _cursor.getInt(_cursorIndexOfVipPictureWidth);
              final double _tmpSize_1;
              _tmpSize_1 = _cursor.getDouble(_cursorIndexOfVipPictureSize);
              _tmpVipPicture = new Attachment(_tmpId_2,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
            }
            // Same positional constructor as in the Single read, with picture and vipPicture
            // before tags and videoCallUrl.
            _item = new ExhibitorDB(_tmpId,_tmpUuid,_tmpEventComponentId,_tmpVip,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPicture,_tmpVipPicture,_tmpTags,_tmpVideoCallUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the Single variant, the statement goes back to the pool only when the callable is
      // collected, because re-runs triggered by table changes keep using it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<ExhibitorWithJoinsDB> observeExhibitorWithRelations(int id) {
    final String _sql = "SELECT * FROM exhibitors WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);

    return RxRoom.createObservable(__db, true, new String[]{"exhibitor_contact_persons","exhibitor_contact_users","interactive_map_location_exhibitor_join","interactive_map_locations","exhibitors"},new Callable<ExhibitorWithJoinsDB>() {
      @Override
      public ExhibitorWithJoinsDB call() {
        return readExhibitorWithRelations();
      }

      private ExhibitorWithJoinsDB readExhibitorWithRelations() {
        // The parent query and the three child queries run in one transaction, so all four see the
        // same database state. Without it, a write committed between them could pair a parent row
        // with child lists taken from a later state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfEventComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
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
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
            final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
            final int _cursorIndexOfPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
            final int _cursorIndexOfPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
            final int _cursorIndexOfPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
            final int _cursorIndexOfPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
            final int _cursorIndexOfPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
            final int _cursorIndexOfPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
            final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
            final int _cursorIndexOfVipPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
            final int _cursorIndexOfVipPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
            final int _cursorIndexOfVipPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
            final int _cursorIndexOfVipPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
            final int _cursorIndexOfVipPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
            final int _cursorIndexOfVipPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
            final int _cursorIndexOfVipPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
            final int _cursorIndexOfVipPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");
            // One map per relation, keyed by exhibitor id. Each value is the list that the fill
            // step appends to and that ends up inside the result object, so the lists are created
            // empty here and filled in place.
            final LongSparseArray<ArrayList<ExhibitorContactPerson>> _collectionExhibitorContactPersonDB = new LongSparseArray<ArrayList<ExhibitorContactPerson>>();
            final LongSparseArray<ArrayList<ExhibitorContactUser>> _collectionExhibitorContactUserDB = new LongSparseArray<ArrayList<ExhibitorContactUser>>();
            final LongSparseArray<ArrayList<InteractiveMapLocation>> _collectionInteractiveMapLocationDB = new LongSparseArray<ArrayList<InteractiveMapLocation>>();
            // This first pass only registers each row's id as a key in all three maps, creating an
            // empty list the first time an id is seen. A repeated id reuses its existing list.
            // With the id filter this is normally one row, but the loop handles any count.
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ExhibitorContactPerson> _tmpExhibitorContactPersonDBCollection = _collectionExhibitorContactPersonDB.get(_tmpKey);
              if (_tmpExhibitorContactPersonDBCollection == null) {
                _tmpExhibitorContactPersonDBCollection = new ArrayList<ExhibitorContactPerson>();
                _collectionExhibitorContactPersonDB.put(_tmpKey, _tmpExhibitorContactPersonDBCollection);
              }
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ExhibitorContactUser> _tmpExhibitorContactUserDBCollection = _collectionExhibitorContactUserDB.get(_tmpKey_1);
              if (_tmpExhibitorContactUserDBCollection == null) {
                _tmpExhibitorContactUserDBCollection = new ArrayList<ExhibitorContactUser>();
                _collectionExhibitorContactUserDB.put(_tmpKey_1, _tmpExhibitorContactUserDBCollection);
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<InteractiveMapLocation> _tmpInteractiveMapLocationDBCollection = _collectionInteractiveMapLocationDB.get(_tmpKey_2);
              if (_tmpInteractiveMapLocationDBCollection == null) {
                _tmpInteractiveMapLocationDBCollection = new ArrayList<InteractiveMapLocation>();
                _collectionInteractiveMapLocationDB.put(_tmpKey_2, _tmpInteractiveMapLocationDBCollection);
              }
            }
            // Moves the cursor back before the first row so it can be read again after the fills.
            // The fill steps use their own cursors and never move this one.
            _cursor.moveToPosition(-1);
            // Each fill runs a batched query over every key gathered above and appends rows into
            // the lists already held by the maps. When no exhibitor matched, the maps are empty
            // and each fill returns at once without querying.
            __fillRelationshipExhibitorContactPerson(_collectionExhibitorContactPersonDB);
            __fillRelationshipExhibitorContactUser(_collectionExhibitorContactUserDB);
            __fillRelationshipInteractiveMapLocation(_collectionInteractiveMapLocationDB);
            final ExhibitorWithJoinsDB _result;
            // Only the first row becomes the result. When the id matched nothing, the cursor has
            // no first row and the result is null.
            if(_cursor.moveToFirst()) {
              final ExhibitorDB _tmpExhibitor;
              // The exhibitor is null only when all 37 of its columns are NULL. Otherwise it is
              // built field by field exactly as in the list reads, including the per-picture
              // all-NULL rule.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfEventComponentId) && _cursor.isNull(_cursorIndexOfVip) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSubname) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfForLoggedContact) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfWww) && _cursor.isNull(_cursorIndexOfForLoggedSocialMedia) && _cursor.isNull(_cursorIndexOfFacebookProfile) && _cursor.isNull(_cursorIndexOfTwitterProfile) && _cursor.isNull(_cursorIndexOfGoogleProfile) && _cursor.isNull(_cursorIndexOfLinkedProfile) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfVideoCallUrl) && _cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize) && _cursor.isNull(_cursorIndexOfVipPictureId) && _cursor.isNull(_cursorIndexOfVipPictureFileUrl) && _cursor.isNull(_cursorIndexOfVipPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfVipPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfVipPictureContentType) && _cursor.isNull(_cursorIndexOfVipPictureHeight) && _cursor.isNull(_cursorIndexOfVipPictureWidth) && _cursor.isNull(_cursorIndexOfVipPictureSize)) {
                _tmpExhibitor = null;
              } else {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUuid_1;
                _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid);
                final int _tmpEventComponentId_1;
                _tmpEventComponentId_1 = _cursor.getInt(_cursorIndexOfEventComponentId);
                final boolean _tmpVip_1;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
                _tmpVip_1 = _tmp_1 != 0;
                final int _tmpOrder_1;
                _tmpOrder_1 = _cursor.getInt(_cursorIndexOfOrder);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                final String _tmpSubname_1;
                _tmpSubname_1 = _cursor.getString(_cursorIndexOfSubname);
                final String _tmpDescription_1;
                _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
                final boolean _tmpForLoggedContact_1;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfForLoggedContact);
                _tmpForLoggedContact_1 = _tmp_2 != 0;
                final String _tmpPhone_1;
                _tmpPhone_1 = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpEmail_1;
                _tmpEmail_1 = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpWww_1;
                _tmpWww_1 = _cursor.getString(_cursorIndexOfWww);
                final boolean _tmpForLoggedSocialMedia_1;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
                _tmpForLoggedSocialMedia_1 = _tmp_3 != 0;
                final String _tmpFacebookProfile_1;
                _tmpFacebookProfile_1 = _cursor.getString(_cursorIndexOfFacebookProfile);
                final String _tmpTwitterProfile_1;
                _tmpTwitterProfile_1 = _cursor.getString(_cursorIndexOfTwitterProfile);
                final String _tmpGoogleProfile_1;
                _tmpGoogleProfile_1 = _cursor.getString(_cursorIndexOfGoogleProfile);
                final String _tmpLinkedProfile_1;
                _tmpLinkedProfile_1 = _cursor.getString(_cursorIndexOfLinkedProfile);
                final String _tmpYoutubeProfile_1;
                _tmpYoutubeProfile_1 = _cursor.getString(_cursorIndexOfYoutubeProfile);
                final String _tmpInstagramProfile_1;
                _tmpInstagramProfile_1 = _cursor.getString(_cursorIndexOfInstagramProfile);
                final List<Tag> _tmpTags_1;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfTags);
                _tmpTags_1 = __converters.stringToTagList(_tmp_4);
                final String _tmpVideoCallUrl_1;
                _tmpVideoCallUrl_1 = _cursor.getString(_cursorIndexOfVideoCallUrl);
                final Attachment _tmpPicture_1;
                if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize)) {
                  _tmpPicture_1 = null;
                } else {
                  final int _tmpId_2;
                  _tmpId_2 = _cursor.getInt(_cursorIndexOfPictureId);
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
                  _tmpPicture_1 = new Attachment(_tmpId_2,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                }
                final Attachment _tmpVipPicture_1;
                if (_cursor.isNull(_cursorIndexOfVipPictureId) && _cursor.isNull(_cursorIndexOfVipPictureFileUrl) && _cursor.isNull(_cursorIndexOfVipPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfVipPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfVipPictureContentType) && _cursor.isNull(_cursorIndexOfVipPictureHeight) && _cursor.isNull(_cursorIndexOfVipPictureWidth) && _cursor.isNull(_cursorIndexOfVipPictureSize)) {
                  _tmpVipPicture_1 = null;
                } else {
                  final int _tmpId_3;
                  _tmpId_3 = _cursor.getInt(_cursorIndexOfVipPictureId);
                  final String _tmpFileUrl_1;
                  _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfVipPictureFileUrl);
                  final String _tmpThumbnail200Url_1;
                  _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfVipPictureThumbnail200Url);
                  final String _tmpThumbnail750Url_1;
                  _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfVipPictureThumbnail750Url);
                  final String _tmpContentType_1;
                  _tmpContentType_1 = _cursor.getString(_cursorIndexOfVipPictureContentType);
                  final int _tmpHeight_1;
                  _tmpHeight_1 = _cursor.getInt(_cursorIndexOfVipPictureHeight);
                  final int _tmpWidth_1;
                  _tmpWidth_1 = _cursor.getInt(_cursorIndexOfVipPictureWidth);
                  final double _tmpSize_1;
                  _tmpSize_1 = _cursor.getDouble(_cursorIndexOfVipPictureSize);
                  _tmpVipPicture_1 = new Attachment(_tmpId_3,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
                }
                _tmpExhibitor = new ExhibitorDB(_tmpId_1,_tmpUuid_1,_tmpEventComponentId_1,_tmpVip_1,_tmpOrder_1,_tmpName_1,_tmpSubname_1,_tmpDescription_1,_tmpForLoggedContact_1,_tmpPhone_1,_tmpEmail_1,_tmpWww_1,_tmpForLoggedSocialMedia_1,_tmpFacebookProfile_1,_tmpTwitterProfile_1,_tmpGoogleProfile_1,_tmpLinkedProfile_1,_tmpYoutubeProfile_1,_tmpInstagramProfile_1,_tmpPicture_1,_tmpVipPicture_1,_tmpTags_1,_tmpVideoCallUrl_1);
              }
              final List<ExhibitorContactPerson> _tmpContactPersons;
              final long _tmpKey_3;
              // The child lists are looked up again by this row's id. The fallback to a fresh
              // empty list covers an id that is missing from a map, so the result never holds a
              // null child list.
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<ExhibitorContactPerson> _tmp_5 = _collectionExhibitorContactPersonDB.get(_tmpKey_3);
              if (_tmp_5 != null) {
                _tmpContactPersons = _tmp_5;
              } else {
                _tmpContactPersons = new ArrayList<ExhibitorContactPerson>();
              }
              final List<ExhibitorContactUser> _tmpContactUsers;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<ExhibitorContactUser> _tmp_6 = _collectionExhibitorContactUserDB.get(_tmpKey_4);
              if (_tmp_6 != null) {
                _tmpContactUsers = _tmp_6;
              } else {
                _tmpContactUsers = new ArrayList<ExhibitorContactUser>();
              }
              final List<InteractiveMapLocation> _tmpInteractiveMapLocations;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              final ArrayList<InteractiveMapLocation> _tmp_7 = _collectionInteractiveMapLocationDB.get(_tmpKey_5);
              if (_tmp_7 != null) {
                _tmpInteractiveMapLocations = _tmp_7;
              } else {
                _tmpInteractiveMapLocations = new ArrayList<InteractiveMapLocation>();
              }
              // The result carries the exhibitor, which may be null under the all-NULL rule, and
              // three non-null lists.
              _result = new ExhibitorWithJoinsDB(_tmpExhibitor,_tmpContactPersons,_tmpContactUsers,_tmpInteractiveMapLocations);
            } else {
              _result = null;
            }
            // Marked successful only after the result is fully built. An exception in any fill or
            // mapping step ends the transaction without this mark. The read writes nothing either
            // way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled statement only on collection, because every re-run triggered by any of
      // the five watched tables binds nothing new and reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Integer> getIdsByEventComponentId(int eventComponentId) {
    final String _sql = "SELECT id FROM exhibitors WHERE eventComponentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventComponentId);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Reads position 0 because only the id column is selected. A NULL id becomes a null
        // element rather than a number.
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

  @Override
  public Single<List<ExhibitorDB>> searchExhibitors(int eventComponentId, String text) {
    final String _sql = "SELECT * FROM exhibitors WHERE id IN (SELECT docid FROM exhibitors_fts WHERE exhibitors_fts MATCH ?) AND exhibitors.eventComponentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // Parameter positions follow the placeholders in the SQL: the match text is first and the
    // component id second, so reordering the conditions means swapping these indices.
    _argIndex = 2;
    _statement.bindLong(_argIndex, eventComponentId);

    return RxRoom.createSingle(new Callable<List<ExhibitorDB>>() {
      @Override
      public List<ExhibitorDB> call() {
        return readSearchResults();
      }

      private List<ExhibitorDB> readSearchResults() {
        // The search and the row mapping run inside a transaction that is marked successful only
        // once the whole list is built. Because the query is re-run on each subscription, every
        // subscriber sees the state as of its own run.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfEventComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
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
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
            final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
            final int _cursorIndexOfPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
            final int _cursorIndexOfPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
            final int _cursorIndexOfPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
            final int _cursorIndexOfPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
            final int _cursorIndexOfPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
            final int _cursorIndexOfPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
            final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
            final int _cursorIndexOfVipPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
            final int _cursorIndexOfVipPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
            final int _cursorIndexOfVipPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
            final int _cursorIndexOfVipPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
            final int _cursorIndexOfVipPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
            final int _cursorIndexOfVipPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
            final int _cursorIndexOfVipPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
            final int _cursorIndexOfVipPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");
            final List<ExhibitorDB> _result = new ArrayList<ExhibitorDB>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ExhibitorDB _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final int _tmpEventComponentId;
              _tmpEventComponentId = _cursor.getInt(_cursorIndexOfEventComponentId);
              final boolean _tmpVip;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfVip);
              _tmpVip = _tmp != 0;
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpSubname;
              _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final boolean _tmpForLoggedContact;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedContact);
              _tmpForLoggedContact = _tmp_1 != 0;
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpWww;
              _tmpWww = _cursor.getString(_cursorIndexOfWww);
              final boolean _tmpForLoggedSocialMedia;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
              _tmpForLoggedSocialMedia = _tmp_2 != 0;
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
              final List<Tag> _tmpTags;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfTags);
              _tmpTags = __converters.stringToTagList(_tmp_3);
              final String _tmpVideoCallUrl;
              _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
              final Attachment _tmpPicture;
              // Same all-NULL rule for the picture as in the other list reads.
              if (_cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize)) {
                _tmpPicture = null;
              } else {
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
              }
              final Attachment _tmpVipPicture;
              if (_cursor.isNull(_cursorIndexOfVipPictureId) && _cursor.isNull(_cursorIndexOfVipPictureFileUrl) && _cursor.isNull(_cursorIndexOfVipPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfVipPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfVipPictureContentType) && _cursor.isNull(_cursorIndexOfVipPictureHeight) && _cursor.isNull(_cursorIndexOfVipPictureWidth) && _cursor.isNull(_cursorIndexOfVipPictureSize)) {
                _tmpVipPicture = null;
              } else {
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfVipPictureId);
                final String _tmpFileUrl_1;
                _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfVipPictureFileUrl);
                final String _tmpThumbnail200Url_1;
                _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfVipPictureThumbnail200Url);
                final String _tmpThumbnail750Url_1;
                _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfVipPictureThumbnail750Url);
                final String _tmpContentType_1;
                _tmpContentType_1 = _cursor.getString(_cursorIndexOfVipPictureContentType);
                final int _tmpHeight_1;
                _tmpHeight_1 = _cursor.getInt(_cursorIndexOfVipPictureHeight);
                final int _tmpWidth_1;
                _tmpWidth_1 = _cursor.getInt(_cursorIndexOfVipPictureWidth);
                final double _tmpSize_1;
                _tmpSize_1 = _cursor.getDouble(_cursorIndexOfVipPictureSize);
                _tmpVipPicture = new Attachment(_tmpId_2,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
              }
              // Same positional constructor order as in the other list reads: pictures before tags
              // and videoCallUrl.
              _item = new ExhibitorDB(_tmpId,_tmpUuid,_tmpEventComponentId,_tmpVip,_tmpOrder,_tmpName,_tmpSubname,_tmpDescription,_tmpForLoggedContact,_tmpPhone,_tmpEmail,_tmpWww,_tmpForLoggedSocialMedia,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPicture,_tmpVipPicture,_tmpTags,_tmpVideoCallUrl);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The search statement goes back to the pool only when the callable is collected, because
      // each new subscription runs it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByIds(List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM exhibitors WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element binds NULL. Since id = NULL is never true, that position matches no row and
      // deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding is done before the transaction starts, and only the execute step runs inside it, so
    // the delete commits or rolls back as a whole.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills, in place, the contact person lists in the map with rows of exhibitor_contact_persons
   * whose exhibitorId is one of the map's keys. At or under the bind limit, one query binds every
   * key. Above it, the map is split as shown below. An empty map returns before any query runs.
   */
  private void __fillRelationshipExhibitorContactPerson(final LongSparseArray<ArrayList<ExhibitorContactPerson>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // split maps larger than the bind parameter limit into chunks
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk map holds the same list objects as the caller's map, not copies, so rows added
      // while filling a chunk land in the caller's lists. With 2,100 keys the chunk calls cover
      // 999, 999 and then 102 keys, and the last chunk goes through the check after the loop.
      LongSparseArray<ArrayList<ExhibitorContactPerson>> _tmpInnerMap =
          new LongSparseArray<ArrayList<ExhibitorContactPerson>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When the counter reaches the limit, the full chunk is filled and a new empty map is
        // started. The recursive call receives a map exactly at the limit, which is not above it,
        // so it runs the query directly instead of splitting again.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fillRelationshipExhibitorContactPerson(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ExhibitorContactPerson>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys that did not make up a full chunk. When the key count is an exact
      // multiple of the limit, the counter is 0 here and no extra call is made.
      if(_tmpIndex > 0) {
        __fillRelationshipExhibitorContactPerson(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`exhibitorId`,`order`,`firstName`,`lastName`,`description`,`phone`,`email`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `exhibitor_contact_persons` WHERE `exhibitorId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound parameter per exhibitor id. The chunking above keeps this count at or below the
    // bind limit.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own key order, which for LongSparseArray is ascending.
    // Placeholder n therefore holds the n-th smallest id.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // No transaction is opened here. The only caller shown, observeExhibitorWithRelations, runs
    // this inside its own transaction together with the parent read.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing. In that case the
      // method returns and every list is left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exhibitorId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExhibitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorId");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
      final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
      final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
      final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
      final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
      final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
      final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
      final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
      final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
      final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
      final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each row is appended to the list of its own exhibitorId, in the order the cursor returns
        // rows, which no ORDER BY fixes. A key with no rows keeps its empty list, and a row whose
        // key is not in this map is skipped.
        final ArrayList<ExhibitorContactPerson> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ExhibitorContactPerson _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpExhibitorId;
          _tmpExhibitorId = _cursor.getInt(_cursorIndexOfExhibitorId);
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpPhone;
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          final String _tmpFacebookProfile;
          _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
          final String _tmpTwitterProfile;
          _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
          final String _tmpGoogleProfile;
          _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
          final String _tmpLinkedProfile;
          _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
          final Attachment _tmpAttachment;
          // The contact person's attachment follows the same all-NULL rule as the exhibitor
          // pictures: it is null only when all eight attachment columns are NULL.
          if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
            _tmpAttachment = null;
          } else {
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
          }
          // The attachment is the last constructor argument. Its columns are also the last ones
          // selected, but the order still has to be kept by hand.
          _item_1 = new ExhibitorContactPerson(_tmpId,_tmpExhibitorId,_tmpOrder,_tmpFirstName,_tmpLastName,_tmpDescription,_tmpPhone,_tmpEmail,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpAttachment);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and in-place filling as the contact person fill, but for
   * exhibitor_contact_users, whose own id column holds a string rather than an integer.
   */
  private void __fillRelationshipExhibitorContactUser(final LongSparseArray<ArrayList<ExhibitorContactUser>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // split maps larger than the bind parameter limit into chunks
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk maps again share the caller's list objects. For example, 1,500 keys are filled
      // as one call of 999 keys, then one of 501 after the loop.
      LongSparseArray<ArrayList<ExhibitorContactUser>> _tmpInnerMap =
          new LongSparseArray<ArrayList<ExhibitorContactUser>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A chunk of exactly the limit passes the size check in the recursive call and is queried
        // directly.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fillRelationshipExhibitorContactUser(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ExhibitorContactUser>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fillRelationshipExhibitorContactUser(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns map to the constructor at the end of this loop. There, the attachment
    // comes before the tags, although the tags column is selected before the attachment columns.
    _stringBuilder.append("SELECT `exhibitor_contact_user_id`,`exhibitorId`,`firstName`,`lastName`,`company`,`position`,`biography`,`phone`,`email`,`country`,`whatIOffer`,`whatINeed`,`facebookProfile`,`twitterProfile`,`linkedInProfile`,`youtubeProfile`,`instagramProfile`,`showContactDetails`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size` FROM `exhibitor_contact_users` WHERE `exhibitorId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing exhibitorId column makes the method return early, leaving every contact user
      // list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "exhibitorId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfExhibitorContactUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitor_contact_user_id");
      final int _cursorIndexOfExhibitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfWhatIOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIOffer");
      final int _cursorIndexOfWhatINeed = CursorUtil.getColumnIndexOrThrow(_cursor, "whatINeed");
      final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
      final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
      final int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
      final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
      final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
      final int _cursorIndexOfShowContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "showContactDetails");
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
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are grouped into the list of their exhibitorId. A row whose key is not in this map
        // is skipped, and keys without rows keep empty lists.
        final ArrayList<ExhibitorContactUser> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ExhibitorContactUser _item_1;
          final String _tmpId;
          // The contact user id is read as a string from exhibitor_contact_user_id. The integer
          // exhibitorId from the same row is read just below.
          _tmpId = _cursor.getString(_cursorIndexOfExhibitorContactUserId);
          final int _tmpExhibitorId;
          _tmpExhibitorId = _cursor.getInt(_cursorIndexOfExhibitorId);
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpCompany;
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
          final String _tmpPosition;
          _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
          final String _tmpBiography;
          _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
          final String _tmpPhone;
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          final String _tmpWhatIOffer;
          _tmpWhatIOffer = _cursor.getString(_cursorIndexOfWhatIOffer);
          final String _tmpWhatINeed;
          _tmpWhatINeed = _cursor.getString(_cursorIndexOfWhatINeed);
          final String _tmpFacebookProfile;
          _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
          final String _tmpTwitterProfile;
          _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
          final String _tmpLinkedInProfile;
          _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
          final String _tmpYoutubeProfile;
          _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
          final String _tmpInstagramProfile;
          _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
          final boolean _tmpShowContactDetails;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfShowContactDetails);
          // Any non-zero stored value reads as true for showContactDetails, matching the boolean
          // reads on the exhibitor row.
          _tmpShowContactDetails = _tmp != 0;
          final List<UserTag> _tmpTags;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
          // Contact user tags use stringToTags, a different converter from the one used for
          // exhibitor tags. The two stored formats are read separately.
          _tmpTags = __converters.stringToTags(_tmp_1);
          final Attachment _tmpAttachment;
          // The attachment is null only when all eight attachment columns are NULL. One non-NULL
          // column is enough to build it.
          if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
            _tmpAttachment = null;
          } else {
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
          }
          // Positional constructor: attachment comes before tags here, the reverse of the order in
          // which their columns were selected.
          _item_1 = new ExhibitorContactUser(_tmpId,_tmpExhibitorId,_tmpFirstName,_tmpLastName,_tmpCompany,_tmpPosition,_tmpBiography,_tmpPhone,_tmpEmail,_tmpCountry,_tmpWhatIOffer,_tmpWhatINeed,_tmpFacebookProfile,_tmpTwitterProfile,_tmpLinkedInProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpShowContactDetails,_tmpAttachment,_tmpTags);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Locations reach exhibitors through the junction table. The join picks each location linked to
   * an exhibitor id in the key set and also returns the junction's exhibitorId, which is used only
   * to find the target list. Same chunking as the other fills, and an empty map returns at once.
   */
  private void __fillRelationshipInteractiveMapLocation(final LongSparseArray<ArrayList<InteractiveMapLocation>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // split maps larger than the bind parameter limit into chunks
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // As in the other fills, the chunk maps hold the caller's own lists, so filling a chunk
      // fills the caller's result.
      LongSparseArray<ArrayList<InteractiveMapLocation>> _tmpInnerMap =
          new LongSparseArray<ArrayList<InteractiveMapLocation>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fillRelationshipInteractiveMapLocation(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<InteractiveMapLocation>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fillRelationshipInteractiveMapLocation(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The location columns are given plain aliases so the name lookups below can find them. The
    // junction column has no alias and is read by position. A location linked to two requested
    // exhibitors comes back as two rows, one per link.
    _stringBuilder.append("SELECT `interactive_map_locations`.`interactive_map_location_id` AS `interactive_map_location_id`,`interactive_map_locations`.`interactiveMapId` AS `interactiveMapId`,`interactive_map_locations`.`name` AS `name`,_junction.`exhibitorId` FROM `interactive_map_location_exhibitor_join` AS _junction INNER JOIN `interactive_map_locations` ON (_junction.`interactiveMapLocationId` = `interactive_map_locations`.`interactive_map_location_id`) WHERE _junction.`exhibitorId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // This cursor is filled from the join, so one location row appears once for every exhibitor it
    // is linked to among the bound keys.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // column 3 is _junction.`exhibitorId`
      final int _itemKeyIndex = 3;
      // Only the three aliased location columns are looked up by name. The selected name column is
      // the location's own, so that lookup finds one column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive_map_location_id");
      final int _cursorIndexOfInteractiveMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactiveMapId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose exhibitorId is not in this map is skipped, and exhibitors with no linked
        // locations keep their empty lists.
        final ArrayList<InteractiveMapLocation> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final InteractiveMapLocation _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpInteractiveMapId;
          _tmpInteractiveMapId = _cursor.getInt(_cursorIndexOfInteractiveMapId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          // A new object is built for every row, so a location linked to two exhibitors lands in
          // both lists as two separate objects with equal fields.
          _item_1 = new InteractiveMapLocation(_tmpId,_tmpInteractiveMapId,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}

/*
 * Stores and reads BannerDB rows in the banners table through Room, filling in the hooks of
 * BannerDao. Each banner is flattened into one row. Scalar fields get their own columns, placement
 * is turned into a string by Converters, and the optional Attachment image is spread over eight
 * image_ columns that are all NULL when there is no image. Writes run inside a transaction that is
 * marked successful only after the statement returns, and the public insert methods wrap the
 * inherited logic in one outer transaction. Reads rebuild BannerDB objects from those same columns
 * and return them in one of three ways: directly, as a one-shot Single, or as an Observable that
 * re-queries whenever the banners table changes.
 */
package com.quaderel.data.database.dao.banners;

import android.database.Cursor;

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
import com.quaderel.data.database.model.banner.BannerDB;
import com.quaderel.domain.model.banner.BannerPlacement;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BannerDaoImpl
  extends com.quaderel.data.database.banners.BannerDao
{
  /**
   * A single converter instance turns BannerPlacement to and from its stored string, both when
   * binding and when reading.
   */
  private final Converters __converters = new Converters();
  
  private final RoomDatabase __db;
  
  /**
   * Built in the constructor; its bind method fixes the column order that every insert relies on.
   */
  private final EntityInsertionAdapter<BannerDB> __insertionAdapterOfBanner;
  
  private final EntityDeletionOrUpdateAdapter<BannerDB> __deletionAdapterOfBanner;
  
  private final EntityDeletionOrUpdateAdapter<BannerDB> __updateAdapterOfBanner;
  
  public BannerDaoImpl(RoomDatabase __db)
  {
    this.__db = __db;
    // INSERT OR IGNORE skips a banner whose banner_id already exists, and the insert then reports
    // -1.
    __insertionAdapterOfBanner = new EntityInsertionAdapter<BannerDB>(__db)
    {
      @Override
      public String createQuery()
      {
        return "INSERT OR IGNORE INTO `banners` (`banner_id`,`componentId`,`eventId`,`targetComponentId`,`order`,`title`,`placement`,`redirectUrl`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, BannerDB value)
      {
        // Indices 1 to 16 follow the column list in the query. Adding a column means changing the
        // query, both bind methods and both row readers together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getComponentId());
        stmt.bindLong(3, value.getEventId());
        // targetComponentId is nullable; a NULL stored here is what
        // getBannersWithoutTargetByEventId selects with IS NULL.
        if (value.getTargetComponentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTargetComponentId().intValue());
        }
        stmt.bindLong(5, value.getOrder());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        // The converter may return null, which is then stored as SQL NULL.
        String _tmp = __converters.fromBannerPlacement(value.getPlacement());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getRedirectUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRedirectUrl());
        }
        // Read once, so the null check and the eight reads that follow all see the same object.
        Attachment _tmpImage = value.getImage();
        if (_tmpImage != null)
        {
          // Height and width go in as integers and size as a double, matching getInt and getDouble
          // on the way back.
          stmt.bindLong(9, _tmpImage.getId());
          if (_tmpImage.getFileUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpImage.getFileUrl());
          }
          if (_tmpImage.getThumbnail200Url() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpImage.getThumbnail200Url());
          }
          if (_tmpImage.getThumbnail750Url() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpImage.getThumbnail750Url());
          }
          if (_tmpImage.getContentType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpImage.getContentType());
          }
          stmt.bindLong(14, _tmpImage.getHeight());
          stmt.bindLong(15, _tmpImage.getWidth());
          stmt.bindDouble(16, _tmpImage.getSize());
        }
        else
        {
          // With no image, all eight image columns are NULL, and the readers turn that back into a
          // null image. An attached image always has image_id bound as a number, so it reads back
          // as present even when its other fields are null.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    __deletionAdapterOfBanner = new EntityDeletionOrUpdateAdapter<BannerDB>(__db)
    {
      @Override
      public String createQuery()
      {
        return "DELETE FROM `banners` WHERE `banner_id` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, BannerDB value)
      {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT rewrites all sixteen columns, so fields left null in the object clear the
    // stored values. A constraint violation throws, and the surrounding transaction rolls back.
    __updateAdapterOfBanner = new EntityDeletionOrUpdateAdapter<BannerDB>(__db)
    {
      @Override
      public String createQuery()
      {
        return "UPDATE OR ABORT `banners` SET `banner_id` = ?,`componentId` = ?,`eventId` = ?,`targetComponentId` = ?,`order` = ?,`title` = ?,`placement` = ?,`redirectUrl` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `banner_id` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, BannerDB value)
      {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getComponentId());
        stmt.bindLong(3, value.getEventId());
        if (value.getTargetComponentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTargetComponentId().intValue());
        }
        stmt.bindLong(5, value.getOrder());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        String _tmp = __converters.fromBannerPlacement(value.getPlacement());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getRedirectUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRedirectUrl());
        }
        Attachment _tmpImage = value.getImage();
        if (_tmpImage != null)
        {
          stmt.bindLong(9, _tmpImage.getId());
          if (_tmpImage.getFileUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpImage.getFileUrl());
          }
          if (_tmpImage.getThumbnail200Url() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpImage.getThumbnail200Url());
          }
          if (_tmpImage.getThumbnail750Url() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpImage.getThumbnail750Url());
          }
          if (_tmpImage.getContentType() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpImage.getContentType());
          }
          stmt.bindLong(14, _tmpImage.getHeight());
          stmt.bindLong(15, _tmpImage.getWidth());
          stmt.bindDouble(16, _tmpImage.getSize());
        }
        else
        {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Slot 17 is the WHERE key and holds the same id as slot 1, so the primary key never
        // changes. For banner 12, the statement sets banner_id=12 and the other columns WHERE
        // banner_id=12.
        stmt.bindLong(17, value.getId());
      }
    };
  }
  
  @Override
  protected long insertAndReturnId(BannerDB banner)
  {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try
    {
      // Returns the new row id, or -1 when a banner with that id was already stored and the insert
      // was ignored.
      long l = __insertionAdapterOfBanner.insertAndReturnId(banner);
      __db.setTransactionSuccessful();
      return l;
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  @Override
  protected List<Long> insertAndGetIds(List<? extends BannerDB> banners)
  {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try
    {
      // Returns one id per input banner, in input order.
      List<Long> _result = __insertionAdapterOfBanner.insertAndReturnIdsList(banners);
      __db.setTransactionSuccessful();
      return _result;
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  @Override
  protected void update(BannerDB banner)
  {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try
    {
      // Rows are matched by banner_id; a banner that is not yet stored stays absent and is not
      // inserted.
      __updateAdapterOfBanner.handle(banner);
      __db.setTransactionSuccessful();
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  @Override
  protected void update(List<? extends BannerDB> banners)
  {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try
    {
      __updateAdapterOfBanner.handleMultiple(banners);
      __db.setTransactionSuccessful();
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  // Runs the inherited insert logic inside a single transaction.
  @Override
  public void insert(List<? extends BannerDB> banners)
  {
    // If super.insert throws, success is never marked and the whole outer transaction rolls back.
    __db.beginTransaction();
    try
    {
      super.insert(banners);
      __db.setTransactionSuccessful();
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  @Override
  public void insert(BannerDB banner)
  {
    // Same outer-transaction wrapping for a single banner, so all writes the inherited logic makes
    // for it commit together.
    __db.beginTransaction();
    try
    {
      super.insert(banner);
      __db.setTransactionSuccessful();
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  @Override
  public List<Integer> getBannerIdsByEventId(int eventId)
  {
    // Runs synchronously on the calling thread and returns only the ids; the pooled query is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT banner_id FROM banners WHERE eventId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try
    {
      List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext())
      {
        Integer _item;
        // banner_id comes from column 0, the only selected column. The null branch keeps a NULL
        // value as a null entry instead of turning it into 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    }
    finally
    {
      _cursor.close();
      // The cursor is closed first and then the pooled query is released, even when reading
      // throws.
      _statement.release();
    }
  }
  
  @Override
  public Observable<List<BannerDB>> getBannersByTargetComponentId(int targetId)
  {
    // NULL = ? is never true, so banners without a target never appear here. `order` is quoted
    // because ORDER is an SQL keyword, and results ascend by that column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM banners WHERE targetComponentId = ? ORDER BY `order`", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, targetId);
    // Watches the banners table: each write to it runs call() again and emits a fresh list. The
    // false argument means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[] { "banners" }, new Callable<List<BannerDB>>()
    {
      // Returns the pooled query once the callable is collected, because every re-run reuses the
      // same bound statement until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
      
      @Override
      public List<BannerDB> call()
        throws Exception
      {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try
        {
          // Column indices are looked up by name once per run, before the row loop; a missing
          // column throws.
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
          int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
          int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          int _cursorIndexOfTargetComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetComponentId");
          int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          int _cursorIndexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
          int _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUrl");
          int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          int _cursorIndexOfImageFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_fileUrl");
          int _cursorIndexOfImageThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail200Url");
          int _cursorIndexOfImageThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail750Url");
          int _cursorIndexOfImageContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
          int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
          List<BannerDB> _result = new ArrayList<BannerDB>(_cursor.getCount());
          while (_cursor.moveToNext())
          {
            BannerDB _item;
            int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
            int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            Integer _tmpTargetComponentId;
            // isNull is checked because getInt would turn NULL into 0, which could be mistaken for
            // a real target id.
            if (_cursor.isNull(_cursorIndexOfTargetComponentId)) {
              _tmpTargetComponentId = null;
            } else {
              _tmpTargetComponentId = _cursor.getInt(_cursorIndexOfTargetComponentId);
            }
            int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            BannerPlacement _tmpPlacement;
            String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPlacement);
            // The stored string is turned back into an enum by the same Converters instance used
            // when binding.
            _tmpPlacement = __converters.toBannerPlacement(_tmp);
            String _tmpRedirectUrl;
            _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
            final Attachment _tmpImage;
            // The embedded image is absent only when all of its columns are null.
            if ((((((((_cursor.isNull(_cursorIndexOfImageId)) && (_cursor.isNull(_cursorIndexOfImageFileUrl))) && (_cursor.isNull(_cursorIndexOfImageThumbnail200Url))) && (_cursor.isNull(_cursorIndexOfImageThumbnail750Url))) && (_cursor.isNull(_cursorIndexOfImageContentType))) && (_cursor.isNull(_cursorIndexOfImageHeight))) && (_cursor.isNull(_cursorIndexOfImageWidth))) && (_cursor.isNull(_cursorIndexOfImageSize)))
            {
              _tmpImage = null;
            }
            else
            {
              int _tmpId_1;
              // Inside this branch at least one image column is non-null; any remaining NULL
              // columns read as null strings or as zero numbers.
              _tmpId_1 = _cursor.getInt(_cursorIndexOfImageId);
              String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfImageFileUrl);
              String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfImageThumbnail200Url);
              String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfImageThumbnail750Url);
              String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfImageContentType);
              int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfImageSize);
              _tmpImage = new Attachment(_tmpId_1, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
            }
            // Arguments follow BannerDB's constructor order; the image is passed as null when
            // absent.
            _item = new BannerDB(_tmpId, _tmpComponentId, _tmpEventId, _tmpTargetComponentId, _tmpOrder, _tmpTitle, _tmpPlacement, _tmpRedirectUrl, _tmpImage);
            _result.add(_item);
          }
          return _result;
        }
        finally
        {
          _cursor.close();
        }
      }
    });
  }
  
  @Override
  public Single<List<BannerDB>> getBannersWithoutTargetByEventId(int eventId)
  {
    // IS NULL is needed because = NULL never matches. The query returns the event's banners that
    // target no component, in ascending order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT banners.* FROM banners WHERE eventId = ? AND targetComponentId IS NULL ORDER BY `order`", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // One-shot read: each subscription runs the query once and emits a single list, with no
    // refresh on later table changes.
    return RxRoom.createSingle(new Callable<List<BannerDB>>()
    {
      @Override
      protected void finalize() {
        _statement.release();
      }
      
      @Override
      public List<BannerDB> call()
        throws Exception
      {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try
        {
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
          int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
          int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          int _cursorIndexOfTargetComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetComponentId");
          int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          int _cursorIndexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
          int _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUrl");
          int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          int _cursorIndexOfImageFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_fileUrl");
          int _cursorIndexOfImageThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail200Url");
          int _cursorIndexOfImageThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail750Url");
          int _cursorIndexOfImageContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
          int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
          // Sized to the row count so the list does not grow while filling; no matching rows gives
          // an empty list.
          List<BannerDB> _result = new ArrayList<BannerDB>(_cursor.getCount());
          while (_cursor.moveToNext())
          {
            BannerDB _item;
            int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
            int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            Integer _tmpTargetComponentId;
            if (_cursor.isNull(_cursorIndexOfTargetComponentId)) {
              _tmpTargetComponentId = null;
            } else {
              _tmpTargetComponentId = _cursor.getInt(_cursorIndexOfTargetComponentId);
            }
            int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            BannerPlacement _tmpPlacement;
            String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPlacement);
            _tmpPlacement = __converters.toBannerPlacement(_tmp);
            String _tmpRedirectUrl;
            _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl);
            final Attachment _tmpImage;
            // The embedded image is absent only when all of its columns are null.
            if ((((((((_cursor.isNull(_cursorIndexOfImageId)) && (_cursor.isNull(_cursorIndexOfImageFileUrl))) && (_cursor.isNull(_cursorIndexOfImageThumbnail200Url))) && (_cursor.isNull(_cursorIndexOfImageThumbnail750Url))) && (_cursor.isNull(_cursorIndexOfImageContentType))) && (_cursor.isNull(_cursorIndexOfImageHeight))) && (_cursor.isNull(_cursorIndexOfImageWidth))) && (_cursor.isNull(_cursorIndexOfImageSize)))
            {
              _tmpImage = null;
            }
            else
            {
              int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfImageId);
              String _tmpFileUrl;
              _tmpFileUrl = _cursor.getString(_cursorIndexOfImageFileUrl);
              String _tmpThumbnail200Url;
              _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfImageThumbnail200Url);
              String _tmpThumbnail750Url;
              _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfImageThumbnail750Url);
              String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfImageContentType);
              int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              double _tmpSize;
              _tmpSize = _cursor.getDouble(_cursorIndexOfImageSize);
              _tmpImage = new Attachment(_tmpId_1, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
            }
            _item = new BannerDB(_tmpId, _tmpComponentId, _tmpEventId, _tmpTargetComponentId, _tmpOrder, _tmpTitle, _tmpPlacement, _tmpRedirectUrl, _tmpImage);
            _result.add(_item);
          }
          return _result;
        }
        finally
        {
          _cursor.close();
        }
      }
    });
  }
  
  @Override
  public void deleteBannersByIds(List<Integer> ids)
  {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM banners WHERE banner_id IN (");
    // Adds one ? per id, so three ids give DELETE FROM banners WHERE banner_id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count changes with the list size, so it
    // cannot be a shared prepared statement.
    SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind indices start at 1 and advance once per id, in list order.
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id binds NULL, which matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.intValue());
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try
    {
      // Runs inside its own transaction; ids with no stored banner are passed over without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    }
    finally
    {
      __db.endTransaction();
    }
  }
}

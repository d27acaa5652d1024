/*
 * Stores and reads interactive maps in a Room database through the interactive_maps table. Writes
 * go through three statement adapters that bind an InteractiveMapEntity, with its embedded image
 * Attachment, to numbered SQL parameters, and each write runs inside a transaction on the shared
 * database. Reads by component build a tree of maps, then locations, then shapes and exhibitors.
 * readMaps first collects map ids into a LongSparseArray of empty lists, loadLocations fills those
 * lists in place, and loadLocations in turn collects location ids for loadShapes and
 * loadExhibitors. Each level loads its children with one IN query per batch of at most 999 keys,
 * and all children must be loaded before the parent objects are built from a second pass over the
 * cursor.
 */
package com.quaderel.data.database.interactivemap;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.ComponentIcon;
import com.quaderel.data.database.model.exhibitor.ExhibitorDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapEntity;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocation;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationWithRelations;
import com.quaderel.data.database.model.interactivemap.Coordinate;
import com.quaderel.data.database.model.interactivemap.InteractiveMapShape;
import com.quaderel.data.database.model.interactivemap.InteractiveMapWithLocations;
import com.quaderel.domain.interactivemap.model.ShapeType;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract write and query methods of InteractiveMapDao. insertAll and insert
 * instead override concrete base methods and wrap them in a transaction.
 */
public final class InteractiveMapDao2 extends InteractiveMapDao {
  /**
   * Passed to each of the three adapters, and used for every cursor query, compiled statement and
   * transaction in this class.
   */
  private final RoomDatabase database;

  /**
   * Turns stored strings back into a ShapeType, a list of Coordinate points and a list of Tag
   * values while shape and exhibitor rows are read.
   */
  private final Converters converters = new Converters();

  /**
   * Uses INSERT OR IGNORE, so a row whose interactive_map_id already exists is left as it is
   * instead of being replaced or raising a conflict.
   */
  private final EntityInsertionAdapter<InteractiveMapEntity> insertionAdapter;

  /**
   * Deletes by primary key alone. Only the entity's id is bound, so its other fields play no part
   * in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<InteractiveMapEntity> deletionAdapter;

  /**
   * Uses UPDATE OR ABORT, so a constraint violation aborts the statement and throws. The row is
   * matched by the entity's id, and every column, the id included, is rewritten from the entity.
   */
  private final EntityDeletionOrUpdateAdapter<InteractiveMapEntity> updateAdapter;

  /**
   * Builds the three adapters around the given database. Each adapter pairs an SQL string with a
   * bind method that maps entity fields to 1-based parameter positions, so the column order in the
   * SQL and the bind indexes must stay in step.
   */
  public InteractiveMapDao2(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<InteractiveMapEntity>(database) {
      @Override
      public String createQuery() {
        // Columns 5 to 12 are the image Attachment flattened under the image_ prefix. Their order
        // here fixes the meaning of bind positions 5 to 12 below.
        return "INSERT OR IGNORE INTO `interactive_maps` (`interactive_map_id`,`componentId`,`name`,`order`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InteractiveMapEntity value) {
        // Id, componentId and order are primitives bound directly. Only name, and the Attachment's
        // string fields, can be null and need the bindNull branch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getComponentId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getOrder());
        // A null image writes NULL into all eight image columns. The readers rebuild a null
        // Attachment only when all eight are NULL, so a stored null round-trips. An Attachment
        // with id 0, null strings and zero sizes is stored as 0s and NULLs and comes back as a
        // non-null Attachment.
        Attachment _attachment = value.getImage();
        if (_attachment != null) {
          stmt.bindLong(5, _attachment.getId());
          if (_attachment.getFileUrl() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _attachment.getFileUrl());
          }
          if (_attachment.getThumbnail200Url() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _attachment.getThumbnail200Url());
          }
          if (_attachment.getThumbnail750Url() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _attachment.getThumbnail750Url());
          }
          if (_attachment.getContentType() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _attachment.getContentType());
          }
          stmt.bindLong(10, _attachment.getHeight());
          stmt.bindLong(11, _attachment.getWidth());
          // The size is a double and is bound with bindDouble, while height and width are bound as
          // longs. The readers use getDouble and getInt to match.
          stmt.bindDouble(12, _attachment.getSize());
        } else {
          // The else branch covers the null image: it must bind all eight positions, 5 through 12,
          // so that no parameter keeps a value from an earlier use of the statement.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<InteractiveMapEntity>(database) {
      @Override
      public String createQuery() {
        // The key is the table's interactive_map_id column, which the insertion adapter fills from
        // getId().
        return "DELETE FROM `interactive_maps` WHERE `interactive_map_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InteractiveMapEntity value) {
        // Position 1 is the only parameter in the DELETE statement.
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<InteractiveMapEntity>(database) {
      @Override
      public String createQuery() {
        // The SET list repeats the insertion column order, so positions 1 to 12 bind exactly as in
        // the insertion adapter. Position 13 is the WHERE key.
        return "UPDATE OR ABORT `interactive_maps` SET `interactive_map_id` = ?,`componentId` = ?,`name` = ?,`order` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `interactive_map_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InteractiveMapEntity value) {
        // Positions 1 to 12 duplicate the insertion adapter's bind, so a change to the table's
        // columns must be made in both bind methods.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getComponentId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getOrder());
        Attachment _attachment = value.getImage();
        if (_attachment != null) {
          stmt.bindLong(5, _attachment.getId());
          if (_attachment.getFileUrl() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _attachment.getFileUrl());
          }
          if (_attachment.getThumbnail200Url() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _attachment.getThumbnail200Url());
          }
          if (_attachment.getThumbnail750Url() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _attachment.getThumbnail750Url());
          }
          if (_attachment.getContentType() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _attachment.getContentType());
          }
          stmt.bindLong(10, _attachment.getHeight());
          stmt.bindLong(11, _attachment.getWidth());
          stmt.bindDouble(12, _attachment.getSize());
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Position 13 receives the same id as position 1. The SET therefore writes the id back
        // onto itself, and this adapter cannot move a row to a different id.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  /**
   * Runs one insert in its own transaction. assertNotSuspendingTransaction is Room's guard against
   * running this blocking call inside a suspending transaction's context.
   */
  @Override
  protected long insertAndReturnId(final InteractiveMapEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long _result = this.insertionAdapter.insertAndReturnId(entity);
      // Marking success before endTransaction is what commits. If the insert throws, the finally
      // block ends the transaction unmarked and the insert is rolled back.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns one id per entity, in the order of entityList, from the insertion adapter's list
   * variant.
   */
  @Override
  protected List<Long> insertAndReturnIds(final List<? extends InteractiveMapEntity> entityList) {
    // assertNotSuspendingTransaction() precedes beginTransaction() here as in every write below, and the same setTransactionSuccessful()/endTransaction() bracket encloses the
    // whole list.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list shares one transaction, so an exception on any entity rolls back those
      // already inserted from the same list.
      List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(entityList);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * handle returns the number of rows changed, which is dropped here. An entity whose id matches
   * no row changes nothing and raises no error.
   */
  @Override
  protected void update(final InteractiveMapEntity entity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(entity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Every entity in the list is updated inside one transaction, so an ABORT raised on one entity
   * rolls back the updates already made for the others.
   */
  @Override
  protected void updateAll(final List<? extends InteractiveMapEntity> entityList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(entityList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the base class's insertAll inside a transaction on this database. Writes made on the same
   * database while it runs commit only if it returns normally, and roll back if it throws.
   */
  @Override
  public void insertAll(List<? extends InteractiveMapEntity> maps) {
    database.beginTransaction();
    try {
      super.insertAll(maps);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Same wrapping as insertAll, for the base class's single-entity insert.
   */
  @Override
  public void insert(final InteractiveMapEntity entity) {
    database.beginTransaction();
    try {
      super.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Synchronous query that returns the map ids in cursor order, or an empty list when no map has
   * this componentId. A NULL id cell is kept as a null element rather than skipped.
   */
  @Override
  public List<Integer> getMapIdsByComponentId(final int componentId) {
    final String _sql = "SELECT interactive_map_id FROM interactive_maps WHERE componentId=?";
    // acquire hands out a query object sized for one argument. The finally block releases it only
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    this.database.assertNotSuspendingTransaction();
    // Passing false means DBUtil returns the cursor as-is without trying to copy it, since it is
    // read once, front to back.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // getCount sizes the list up front, so adding the rows needs no resizing.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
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
   * Returns an Observable that runs readMaps again whenever Room invalidates any of the five
   * listed tables. The list covers every table the nested loaders read, so a change to a shape, an
   * exhibitor, a location link or a location re-emits the maps, not only a change to
   * interactive_maps itself.
   */
  @Override
  public Observable<List<InteractiveMapWithLocations>> observeMapsByComponentId(final int componentId) {
    final String _sql = "SELECT * FROM interactive_maps WHERE componentId=?";
    // The query is acquired once and reused by every re-run of the callable. It is not released
    // after a run, because later emissions need it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    // The false argument means each run of the callable is not wrapped in a database transaction
    // by RxRoom.
    return RxRoom.createObservable(this.database, false, new String[]{"interactive_map_shapes","interactive_map_location_exhibitor_join","exhibitors","interactive_map_locations","interactive_maps"}, new Callable<List<InteractiveMapWithLocations>>() {
      @Override
      public List<InteractiveMapWithLocations> call() {
        return readMaps();
      }

      // Releases the shared query only when the callable itself is finalized. The callable
      // outlives any single emission, so releasing earlier would break later re-runs.
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Reads the map rows in two passes. Example: maps with ids 3 and 7 give the keys {3: [], 7:
      // []}; loadLocations runs one IN (?,?) query and appends each location to the list under its
      // interactiveMapId; the second pass then pairs each map with its list.
      List<InteractiveMapWithLocations> readMaps() {
        // Passing true lets DBUtil copy the result into memory before the nested location, shape
        // and exhibitor queries run and before the cursor is rewound.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          // Column indexes are resolved by name against SELECT *. A column that is renamed or
          // missing in the table makes getColumnIndexOrThrow throw here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive_map_id");
          final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfImageFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_fileUrl");
          final int _cursorIndexOfImageThumbnail200url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail200Url");
          final int _cursorIndexOfImageThumbnail750url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail750Url");
          final int _cursorIndexOfImageContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
          final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
          final LongSparseArray<ArrayList<InteractiveMapLocationWithRelations>> _collectionLocations = new LongSparseArray<ArrayList<InteractiveMapLocationWithRelations>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            // put runs only when the key is absent, so a repeated map id shares one list rather
            // than getting a second one.
            ArrayList<InteractiveMapLocationWithRelations> _tmpLocationsCollection = _collectionLocations.get(_tmpKey);
            if (_tmpLocationsCollection == null) {
              _tmpLocationsCollection = new ArrayList<InteractiveMapLocationWithRelations>();
              _collectionLocations.put(_tmpKey, _tmpLocationsCollection);
            }
          }
          // Rewinds to before the first row. Without it the second moveToNext loop would start
          // past the end and return an empty result.
          _cursor.moveToPosition(-1);
          // Must run between the two passes. It fills the lists inside _collectionLocations in
          // place, and the second pass hands those same lists to the result items.
          loadLocations(_collectionLocations);
          final List<InteractiveMapWithLocations> _result = new ArrayList<InteractiveMapWithLocations>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InteractiveMapWithLocations _item;
            final InteractiveMapEntity _tmpMap;
            final boolean _isNull;
            // The map entity is null only when all twelve columns are NULL. Even then an item is
            // still added, holding a null map and the locations list for its key.
            _isNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200url) && _cursor.isNull(_cursorIndexOfImageThumbnail750url) && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageSize);
            if (_isNull) {
              _tmpMap = null;
            } else {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpComponentId;
              _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final Attachment _tmpImage;
              final boolean _isNull_1;
              // The image is null only when all eight image columns are NULL. This mirrors the
              // insertion adapter, which writes eight NULLs for a null image.
              _isNull_1 = _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200url) && _cursor.isNull(_cursorIndexOfImageThumbnail750url) && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageSize);
              if (_isNull_1) {
                _tmpImage = null;
              } else {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfImageId);
                final String _tmpFileUrl;
                _tmpFileUrl = _cursor.getString(_cursorIndexOfImageFileUrl);
                final String _tmpThumbnail200Url;
                _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfImageThumbnail200url);
                final String _tmpThumbnail750Url;
                _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfImageThumbnail750url);
                final String _tmpContentType;
                _tmpContentType = _cursor.getString(_cursorIndexOfImageContentType);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                final double _tmpSize;
                _tmpSize = _cursor.getDouble(_cursorIndexOfImageSize);
                _tmpImage = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
              }
              // The constructor receives componentId and order as read with getInt; only name and
              // the image can come back as null.
              _tmpMap = new InteractiveMapEntity(_tmpId,_tmpComponentId,_tmpName,_tmpOrder,_tmpImage);
            }
            final ArrayList<InteractiveMapLocationWithRelations> _tmpLocationsCollection_1;
            final long _tmpKey_1;
            // The id is read again to find the list that loadLocations filled. The first pass put
            // a list for each id it read, so the empty-list fallback only covers a key missing
            // from that array.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLocationsCollection_1 = _collectionLocations.get(_tmpKey_1);
            final ArrayList<InteractiveMapLocationWithRelations> _tmpLocations = _tmpLocationsCollection_1 != null ? _tmpLocationsCollection_1 : new ArrayList<InteractiveMapLocationWithRelations>();
            // The locations list handed over is the same ArrayList object that loadLocations
            // filled, not a copy.
            _item = new InteractiveMapWithLocations(_tmpMap,_tmpLocations);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Runs the same two-pass read as observeMapsByComponentId, but through a Single that reads once
   * per subscription and watches no tables.
   */
  @Override
  public Single<List<InteractiveMapWithLocations>> fetchMapsByComponentId(final int componentId) {
    final String _sql = "SELECT * FROM interactive_maps WHERE componentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    // createSingle is given no table names, so later writes never cause a re-read. Each new
    // subscription runs readMaps again against the same acquired query.
    return RxRoom.createSingle(new Callable<List<InteractiveMapWithLocations>>() {
      @Override
      public List<InteractiveMapWithLocations> call() {
        return readMaps();
      }

      @Override
      protected void finalize() {
        // As in the observable version, the shared query is released only when the callable is
        // finalized.
        _statement.release();
      }

      // A copy of the observable's readMaps. A change to the column handling or to the pass order
      // has to be made in both.
      List<InteractiveMapWithLocations> readMaps() {
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive_map_id");
          final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfImageFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_fileUrl");
          final int _cursorIndexOfImageThumbnail200url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail200Url");
          final int _cursorIndexOfImageThumbnail750url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail750Url");
          final int _cursorIndexOfImageContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
          final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
          final LongSparseArray<ArrayList<InteractiveMapLocationWithRelations>> _collectionLocations = new LongSparseArray<ArrayList<InteractiveMapLocationWithRelations>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<InteractiveMapLocationWithRelations> _tmpLocationsCollection = _collectionLocations.get(_tmpKey);
            if (_tmpLocationsCollection == null) {
              _tmpLocationsCollection = new ArrayList<InteractiveMapLocationWithRelations>();
              _collectionLocations.put(_tmpKey, _tmpLocationsCollection);
            }
          }
          // Rewinds so that the building pass below sees the rows that the key-collecting pass has
          // already consumed.
          _cursor.moveToPosition(-1);
          // Fills the per-map lists in place. It has to finish before the loop below reads those
          // lists.
          loadLocations(_collectionLocations);
          final List<InteractiveMapWithLocations> _result = new ArrayList<InteractiveMapWithLocations>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InteractiveMapWithLocations _item;
            final InteractiveMapEntity _tmpMap;
            final boolean _isNull;
            // An item is still produced for an all-NULL row, with a null map, exactly as in the
            // observable path.
            _isNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200url) && _cursor.isNull(_cursorIndexOfImageThumbnail750url) && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageSize);
            if (_isNull) {
              _tmpMap = null;
            } else {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpComponentId;
              _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final int _tmpOrder;
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final Attachment _tmpImage;
              final boolean _isNull_1;
              _isNull_1 = _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200url) && _cursor.isNull(_cursorIndexOfImageThumbnail750url) && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageSize);
              if (_isNull_1) {
                _tmpImage = null;
              } else {
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfImageId);
                final String _tmpFileUrl;
                _tmpFileUrl = _cursor.getString(_cursorIndexOfImageFileUrl);
                final String _tmpThumbnail200Url;
                _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfImageThumbnail200url);
                final String _tmpThumbnail750Url;
                _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfImageThumbnail750url);
                final String _tmpContentType;
                _tmpContentType = _cursor.getString(_cursorIndexOfImageContentType);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                final double _tmpSize;
                _tmpSize = _cursor.getDouble(_cursorIndexOfImageSize);
                _tmpImage = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
              }
              _tmpMap = new InteractiveMapEntity(_tmpId,_tmpComponentId,_tmpName,_tmpOrder,_tmpImage);
            }
            final ArrayList<InteractiveMapLocationWithRelations> _tmpLocationsCollection_1;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLocationsCollection_1 = _collectionLocations.get(_tmpKey_1);
            final ArrayList<InteractiveMapLocationWithRelations> _tmpLocations = _tmpLocationsCollection_1 != null ? _tmpLocationsCollection_1 : new ArrayList<InteractiveMapLocationWithRelations>();
            _item = new InteractiveMapWithLocations(_tmpMap,_tmpLocations);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Despite its name, this returns a one-shot Single that reads once per subscription and watches
   * no tables. If no map has this id, the error path raises EmptyResultSetException. If the map
   * exists but no component matches, the LEFT JOIN still yields a row of NULL component columns,
   * and a ComponentDB is built from those NULLs.
   */
  @Override
  public Single<ComponentDB> observeComponentByMapId(final int mapId) {
    // Only the components columns are selected. The interactive_maps table serves purely to join
    // the given map id to its componentId.
    final String _sql = "SELECT components.* FROM interactive_maps LEFT JOIN components ON interactive_maps.componentId = components.component_id WHERE interactive_map_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mapId);
    return RxRoom.createSingle(new Callable<ComponentDB>() {
      @Override
      public ComponentDB call() {
        return readComponent();
      }

      @Override
      protected void finalize() {
        _statement.release();
      }

      ComponentDB readComponent() {
        // The cursor is read at most once, from its first row, so no copy is requested.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // These names are looked up in the components.* result. A column missing from components
          // makes this throw before the first row is checked.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfIsVisibleInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInApp");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAdditionalInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoJson");
          final int _cursorIndexOfIconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uuid");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final ComponentDB _result;
          // Only the first row is used. Any further rows the join produces are ignored.
          if (_cursor.moveToFirst()) {
            final ComponentIcon _tmpIcon;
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
            _tmp = _cursor.getInt(_cursorIndexOfDefault);
            // Booleans are stored as integers, and any nonzero value reads as true. For example, 1
            // and 2 both give true, and 0 gives false.
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpIsVisibleInApp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleInApp);
            _tmpIsVisibleInApp = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAdditionalInfoJson;
            _tmpAdditionalInfoJson = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
            final boolean _isNull;
            // The icon is null only when both icon columns are NULL. If just one is NULL, a
            // ComponentIcon is still built, with icon_uuid read by getInt.
            _isNull = _cursor.isNull(_cursorIndexOfIconUuid) && _cursor.isNull(_cursorIndexOfIconUrl);
            if (_isNull) {
              _tmpIcon = null;
            } else {
              final int _tmpUuid_1;
              _tmpUuid_1 = _cursor.getInt(_cursorIndexOfIconUuid);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfIconUrl);
              _tmpIcon = new ComponentIcon(_tmpUuid_1,_tmpUrl);
            }
            _result = new ComponentDB(_tmpId,_tmpEventId,_tmpLabel,_tmpComponentName,_tmpOrder,_tmpIsDefault,_tmpIsVisibleInApp,_tmpUuid,_tmpIcon,_tmpAdditionalInfoJson);
          } else {
            _result = null;
          }
          // A null result can only come from an empty cursor. The exception text includes the SQL,
          // and the Single delivers it as onError rather than as a value.
          if (_result != null) {
            return _result;
          } else {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Deletes every map whose id is in the list, with one statement and one ? per element. An empty
   * list yields IN (), which SQLite accepts and which matches no rows.
   */
  @Override
  public void deleteByIds(final List<Integer> mapIds) {
    this.database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM interactive_maps WHERE interactive_map_id IN (");
    final int _inputSize = mapIds.size();
    // appendPlaceholders writes n question marks separated by commas. For example, three ids give
    // "... IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled straight from the database with the exact placeholder count,
    // rather than taken from the RoomSQLiteQuery pool that the SELECT queries use.
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : mapIds) {
      // A null element is bound as NULL. NULL never compares equal inside IN, so that element
      // deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before beginTransaction(). Only its execution runs between beginTransaction() and endTransaction().
    this.database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method does not pass
      // on.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Receives location ids as keys, each mapped to an empty list, from loadLocations. It appends to
   * each list the shape rows whose interactiveMapLocationId equals that key.
   */
  private void loadShapes(final LongSparseArray<ArrayList<InteractiveMapShape>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 bind parameters
    if (_map.size() > 999) {
      // The batch array is created with capacity 999, the same as the flush threshold below.
      LongSparseArray<ArrayList<InteractiveMapShape>> _tmpInnerMap = new LongSparseArray<ArrayList<InteractiveMapShape>>(999);
      // For example, with _map.size() at 2500 the loop sends chunks of 999 and 999, then the
      // remaining 502 after the loop. Each chunk is at most 999, so the recursion is only one
      // level deep.
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt move the caller's own list objects into the batch. Filling a batch
        // therefore fills the lists that loadLocations later reads from _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadShapes(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<InteractiveMapShape>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadShapes(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed by name, so the getColumnIndexOrThrow lookups below depend only on
    // these names and not on the table's column order.
    _stringBuilder.append("SELECT `interactive_map_shape_id`,`interactiveMapLocationId`,`type`,`color`,`thickness`,`angle`,`isTransparent`,`points`,`center_x`,`center_y`,`size_x`,`size_y`,`radius_x`,`radius_y` FROM `interactive_map_shapes` WHERE `interactiveMapLocationId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Each key becomes one bind argument, so the argument count equals the batch size, at most 999
    // after the split above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the array's index order, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
    try {
      // getColumnIndex returns -1 rather than throwing when the key column is absent. In that case
      // the method returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "interactiveMapLocationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive_map_shape_id");
      final int _cursorIndexOfInteractiveMapLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactiveMapLocationId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfThickness = CursorUtil.getColumnIndexOrThrow(_cursor, "thickness");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfIsTransparent = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransparent");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "center_x");
      final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "center_y");
      final int _cursorIndexOfSizeX = CursorUtil.getColumnIndexOrThrow(_cursor, "size_x");
      final int _cursorIndexOfSizeY = CursorUtil.getColumnIndexOrThrow(_cursor, "size_y");
      final int _cursorIndexOfRadiusX = CursorUtil.getColumnIndexOrThrow(_cursor, "radius_x");
      final int _cursorIndexOfRadiusY = CursorUtil.getColumnIndexOrThrow(_cursor, "radius_y");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only a row whose location id is a key in _map is appended. A row with any other key is
        // skipped.
        final ArrayList<InteractiveMapShape> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final InteractiveMapShape _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpInteractiveMapLocationId;
          _tmpInteractiveMapLocationId = _cursor.getInt(_cursorIndexOfInteractiveMapLocationId);
          final ShapeType _tmpType;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfType);
          // The shape type is stored as a string and mapped back to a ShapeType by the Converters
          // instance.
          _tmpType = this.converters.toShapeType(_tmp);
          final String _tmpColor;
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
          final int _tmpThickness;
          _tmpThickness = _cursor.getInt(_cursorIndexOfThickness);
          final Float _tmpAngle;
          // Angle is a nullable Float, and the isNull check keeps a stored NULL as null instead of
          // reading it as a number.
          if (_cursor.isNull(_cursorIndexOfAngle)) {
            _tmpAngle = null;
          } else {
            _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
          }
          final boolean _tmpIsTransparent;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsTransparent);
          _tmpIsTransparent = _tmp_1 != 0;
          final List<Coordinate> _tmpPoints;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfPoints);
          // All points are stored in one string column and expanded into a List of Coordinate by
          // the converter.
          _tmpPoints = this.converters.toPointList(_tmp_2);
          final Coordinate _tmpCenter;
          final boolean _isNull;
          // Center is null only when both coordinates are NULL. If just one of them is NULL, a
          // Coordinate is still built. Size and radius below follow the same rule.
          _isNull = _cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY);
          if (_isNull) {
            _tmpCenter = null;
          } else {
            final float _tmpX;
            _tmpX = _cursor.getFloat(_cursorIndexOfCenterX);
            final float _tmpY;
            _tmpY = _cursor.getFloat(_cursorIndexOfCenterY);
            _tmpCenter = new Coordinate(_tmpX,_tmpY);
          }
          final Coordinate _tmpSize;
          final boolean _isNull_1;
          _isNull_1 = _cursor.isNull(_cursorIndexOfSizeX) && _cursor.isNull(_cursorIndexOfSizeY);
          if (_isNull_1) {
            _tmpSize = null;
          } else {
            final float _tmpX_1;
            _tmpX_1 = _cursor.getFloat(_cursorIndexOfSizeX);
            final float _tmpY_1;
            _tmpY_1 = _cursor.getFloat(_cursorIndexOfSizeY);
            _tmpSize = new Coordinate(_tmpX_1,_tmpY_1);
          }
          final Coordinate _tmpRadius;
          final boolean _isNull_2;
          _isNull_2 = _cursor.isNull(_cursorIndexOfRadiusX) && _cursor.isNull(_cursorIndexOfRadiusY);
          if (_isNull_2) {
            _tmpRadius = null;
          } else {
            final float _tmpX_2;
            _tmpX_2 = _cursor.getFloat(_cursorIndexOfRadiusX);
            final float _tmpY_2;
            _tmpY_2 = _cursor.getFloat(_cursorIndexOfRadiusY);
            _tmpRadius = new Coordinate(_tmpX_2,_tmpY_2);
          }
          // The constructor takes the points list last, after center, size and radius, which is
          // not the SELECT order.
          _item_1 = new InteractiveMapShape(_tmpId,_tmpInteractiveMapLocationId,_tmpType,_tmpColor,_tmpThickness,_tmpAngle,_tmpIsTransparent,_tmpCenter,_tmpSize,_tmpRadius,_tmpPoints);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Receives location ids as keys and fills each list with the exhibitors linked to that location
   * through interactive_map_location_exhibitor_join. An exhibitor linked to two locations appears
   * in both lists, as a separate ExhibitorDB object per row.
   */
  private void loadExhibitors(final LongSparseArray<ArrayList<ExhibitorDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 bind parameters
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<ExhibitorDB>> _tmpInnerMap = new LongSparseArray<ArrayList<ExhibitorDB>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadExhibitors(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ExhibitorDB>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadExhibitors(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT returns 21 plain exhibitor columns, then eight picture_ and eight vippicture_
    // columns, at indexes 0 to 36. The junction key therefore sits at index 37, and a column added
    // before it would shift that fixed index.
    _stringBuilder.append("SELECT `exhibitors`.`id` AS `id`,`exhibitors`.`uuid` AS `uuid`,`exhibitors`.`eventComponentId` AS `eventComponentId`,`exhibitors`.`vip` AS `vip`,`exhibitors`.`order` AS `order`,`exhibitors`.`name` AS `name`,`exhibitors`.`subname` AS `subname`,`exhibitors`.`description` AS `description`,`exhibitors`.`forLoggedContact` AS `forLoggedContact`,`exhibitors`.`phone` AS `phone`,`exhibitors`.`email` AS `email`,`exhibitors`.`www` AS `www`,`exhibitors`.`forLoggedSocialMedia` AS `forLoggedSocialMedia`,`exhibitors`.`facebookProfile` AS `facebookProfile`,`exhibitors`.`twitterProfile` AS `twitterProfile`,`exhibitors`.`googleProfile` AS `googleProfile`,`exhibitors`.`linkedProfile` AS `linkedProfile`,`exhibitors`.`youtubeProfile` AS `youtubeProfile`,`exhibitors`.`instagramProfile` AS `instagramProfile`,`exhibitors`.`tags` AS `tags`,`exhibitors`.`videoCallUrl` AS `videoCallUrl`,`exhibitors`.`picture_id` AS `picture_id`,`exhibitors`.`picture_fileUrl` AS `picture_fileUrl`,`exhibitors`.`picture_thumbnail200Url` AS `picture_thumbnail200Url`,`exhibitors`.`picture_thumbnail750Url` AS `picture_thumbnail750Url`,`exhibitors`.`picture_contentType` AS `picture_contentType`,`exhibitors`.`picture_height` AS `picture_height`,`exhibitors`.`picture_width` AS `picture_width`,`exhibitors`.`picture_size` AS `picture_size`,`exhibitors`.`vippicture_id` AS `vippicture_id`,`exhibitors`.`vippicture_fileUrl` AS `vippicture_fileUrl`,`exhibitors`.`vippicture_thumbnail200Url` AS `vippicture_thumbnail200Url`,`exhibitors`.`vippicture_thumbnail750Url` AS `vippicture_thumbnail750Url`,`exhibitors`.`vippicture_contentType` AS `vippicture_contentType`,`exhibitors`.`vippicture_height` AS `vippicture_height`,`exhibitors`.`vippicture_width` AS `vippicture_width`,`exhibitors`.`vippicture_size` AS `vippicture_size`,_junction.`interactiveMapLocationId` FROM `interactive_map_location_exhibitor_join` AS _junction INNER JOIN `exhibitors` ON (_junction.`exhibitorId` = `exhibitors`.`id`) WHERE _junction.`interactiveMapLocationId` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
    try {
      // The junction's interactiveMapLocationId is the last selected column
      final int _itemKeyIndex = 37;
      // The exhibitor columns are still resolved by alias name. Only the junction key relies on
      // its position in the SELECT.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfEventComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsVisibleForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
      final int _cursorIndexOfIsSocialMediaVisibleForLoggedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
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
      final int _cursorIndexOfPictureThumbnail200url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
      final int _cursorIndexOfPictureThumbnail750url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
      final int _cursorIndexOfPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
      final int _cursorIndexOfPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
      final int _cursorIndexOfPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
      final int _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
      final int _cursorIndexOfVipPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
      final int _cursorIndexOfVipPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
      final int _cursorIndexOfVipPictureThumbnail200url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
      final int _cursorIndexOfVipPictureThumbnail750url = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
      final int _cursorIndexOfVipPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
      final int _cursorIndexOfVipPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
      final int _cursorIndexOfVipPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
      final int _cursorIndexOfVipPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The key is the junction's location id, not an exhibitor column. This is what lets one
        // exhibitor row be routed to the right location's list.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ExhibitorDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ExhibitorDB _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final int _tmpEventComponentId;
          _tmpEventComponentId = _cursor.getInt(_cursorIndexOfEventComponentId);
          final boolean _tmpIsVip;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsVip);
          // vip, forLoggedContact and forLoggedSocialMedia are stored as integers, and any nonzero
          // value maps to true.
          _tmpIsVip = _tmp != 0;
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final String _tmpContactName;
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
          final String _tmpSubname;
          _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final boolean _tmpIsVisibleForLoggedContact;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleForLoggedContact);
          _tmpIsVisibleForLoggedContact = _tmp_1 != 0;
          final String _tmpPhoneNumber;
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          final String _tmpWww;
          _tmpWww = _cursor.getString(_cursorIndexOfWww);
          final boolean _tmpIsSocialMediaVisibleForLoggedUser;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSocialMediaVisibleForLoggedUser);
          _tmpIsSocialMediaVisibleForLoggedUser = _tmp_2 != 0;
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
          // Tags are stored as one string column and expanded into a List of Tag by the converter.
          _tmpTags = this.converters.stringToTagList(_tmp_3);
          final String _tmpVideoCallUrl;
          _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
          final Attachment _tmpPicture;
          final boolean _isNull;
          // Picture is null only when all eight picture_ columns are NULL. The vippicture_ group
          // below uses the same all-NULL rule.
          _isNull = _cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize);
          if (_isNull) {
            _tmpPicture = null;
          } else {
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfPictureId);
            final String _tmpFileUrl;
            _tmpFileUrl = _cursor.getString(_cursorIndexOfPictureFileUrl);
            final String _tmpThumbnail200Url;
            _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfPictureThumbnail200url);
            final String _tmpThumbnail750Url;
            _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfPictureThumbnail750url);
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
          final boolean _isNull_1;
          _isNull_1 = _cursor.isNull(_cursorIndexOfVipPictureId) && _cursor.isNull(_cursorIndexOfVipPictureFileUrl) && _cursor.isNull(_cursorIndexOfVipPictureThumbnail200url) && _cursor.isNull(_cursorIndexOfVipPictureThumbnail750url) && _cursor.isNull(_cursorIndexOfVipPictureContentType) && _cursor.isNull(_cursorIndexOfVipPictureHeight) && _cursor.isNull(_cursorIndexOfVipPictureWidth) && _cursor.isNull(_cursorIndexOfVipPictureSize);
          if (_isNull_1) {
            _tmpVipPicture = null;
          } else {
            final int _tmpId_2;
            _tmpId_2 = _cursor.getInt(_cursorIndexOfVipPictureId);
            final String _tmpFileUrl_1;
            _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfVipPictureFileUrl);
            final String _tmpThumbnail200Url_1;
            _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfVipPictureThumbnail200url);
            final String _tmpThumbnail750Url_1;
            _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfVipPictureThumbnail750url);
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
          // The constructor order differs from the SELECT order: the two pictures, then tags and
          // videoCallUrl, come last.
          _item_1 = new ExhibitorDB(_tmpId,_tmpUuid,_tmpEventComponentId,_tmpIsVip,_tmpOrder,_tmpContactName,_tmpSubname,_tmpDescription,_tmpIsVisibleForLoggedContact,_tmpPhoneNumber,_tmpEmail,_tmpWww,_tmpIsSocialMediaVisibleForLoggedUser,_tmpFacebookProfile,_tmpTwitterProfile,_tmpGoogleProfile,_tmpLinkedProfile,_tmpYoutubeProfile,_tmpInstagramProfile,_tmpPicture,_tmpVipPicture,_tmpTags,_tmpVideoCallUrl);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * The middle level of the tree. It receives map ids, each mapped to an empty list, and appends
   * one location per row whose interactiveMapId matches a key. It first collects location ids for
   * loadShapes and loadExhibitors, loads both, and only then builds the location objects.
   */
  private void loadLocations(final LongSparseArray<ArrayList<InteractiveMapLocationWithRelations>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 bind parameters
    if (_map.size() > 999) {
      // Batching works as in loadShapes. The batch arrays hold the caller's list objects, so the
      // results still land in _map.
      LongSparseArray<ArrayList<InteractiveMapLocationWithRelations>> _tmpInnerMap = new LongSparseArray<ArrayList<InteractiveMapLocationWithRelations>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadLocations(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<InteractiveMapLocationWithRelations>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadLocations(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the three location columns. Shapes and exhibitors come from their own loaders
    // rather than from a join here.
    _stringBuilder.append("SELECT `interactive_map_location_id`,`interactiveMapId`,`name` FROM `interactive_map_locations` WHERE `interactiveMapId` IN (");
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
      _argIndex++;
    }
    // Passing true lets DBUtil copy the result into memory, because the cursor is walked twice and
    // the shape and exhibitor queries run between the walks.
    final Cursor _cursor = DBUtil.query(this.database, _stmt, true, null);
    try {
      // The key column is the location's interactiveMapId. If it is missing, the method returns
      // and leaves every map's list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "interactiveMapId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive_map_location_id");
      final int _cursorIndexOfInteractiveMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactiveMapId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Two arrays are needed because shapes and exhibitors go into lists of different types, but
      // both are keyed by location id.
      final LongSparseArray<ArrayList<InteractiveMapShape>> _collectionShapes = new LongSparseArray<ArrayList<InteractiveMapShape>>();
      final LongSparseArray<ArrayList<ExhibitorDB>> _collectionExhibitors = new LongSparseArray<ArrayList<ExhibitorDB>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The same location id is read twice, once for each array, so the two arrays end up with
        // identical key sets.
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<InteractiveMapShape> _tmpShapesCollection = _collectionShapes.get(_tmpKey);
        if (_tmpShapesCollection == null) {
          _tmpShapesCollection = new ArrayList<InteractiveMapShape>();
          _collectionShapes.put(_tmpKey, _tmpShapesCollection);
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        ArrayList<ExhibitorDB> _tmpExhibitorsCollection = _collectionExhibitors.get(_tmpKey_1);
        if (_tmpExhibitorsCollection == null) {
          _tmpExhibitorsCollection = new ArrayList<ExhibitorDB>();
          _collectionExhibitors.put(_tmpKey_1, _tmpExhibitorsCollection);
        }
      }
      // Rewinds so the second pass below can walk the rows from the start again after the first
      // pass.
      _cursor.moveToPosition(-1);
      // The two loaders fill separate arrays, so their relative order does not matter, but both
      // must return before the second pass reads the lists.
      loadShapes(_collectionShapes);
      loadExhibitors(_collectionExhibitors);
      while (_cursor.moveToNext()) {
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
        // The parent list is looked up by interactiveMapId, whereas the shape and exhibitor lists
        // below are looked up by the location's own id.
        final ArrayList<InteractiveMapLocationWithRelations> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final InteractiveMapLocationWithRelations _item_1;
          final InteractiveMapLocation _tmpLocation;
          final boolean _isNull;
          // The location is null only when all three columns are NULL. An item carrying that null
          // location is still added.
          _isNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfInteractiveMapId) && _cursor.isNull(_cursorIndexOfLabel);
          if (_isNull) {
            _tmpLocation = null;
          } else {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpInteractiveMapId;
            _tmpInteractiveMapId = _cursor.getInt(_cursorIndexOfInteractiveMapId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _tmpLocation = new InteractiveMapLocation(_tmpId,_tmpInteractiveMapId,_tmpLabel);
          }
          final ArrayList<InteractiveMapShape> _tmpShapesCollection_1;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpShapesCollection_1 = _collectionShapes.get(_tmpKey_3);
          // The fallback empty list only applies if this location id was not put during the first
          // pass.
          final ArrayList<InteractiveMapShape> _tmpShapes = _tmpShapesCollection_1 != null ? _tmpShapesCollection_1 : new ArrayList<InteractiveMapShape>();
          final ArrayList<ExhibitorDB> _tmpExhibitorsCollection_1;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          _tmpExhibitorsCollection_1 = _collectionExhibitors.get(_tmpKey_4);
          final ArrayList<ExhibitorDB> _tmpExhibitors = _tmpExhibitorsCollection_1 != null ? _tmpExhibitorsCollection_1 : new ArrayList<ExhibitorDB>();
          // Each location receives the lists that loadShapes and loadExhibitors filled in place,
          // not copies of them.
          _item_1 = new InteractiveMapLocationWithRelations(_tmpLocation,_tmpShapes,_tmpExhibitors);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}

/*
 * Stores and reads venue categories in the venues_categories table of a RoomDatabase, turning rows
 * into VenuesCategoryDB objects and back. The constructor builds an insert adapter, an update
 * adapter, a delete-by-id adapter and a shared delete-by-component statement, all bound to the
 * same database, and the write methods reuse them. Reads bind the component id into a pooled
 * RoomSQLiteQuery and hand the cursor work to RxRoom. getVenuesCategories returns a Single that
 * runs the query once per subscription. The category-with-count query returns an Observable that
 * RxRoom re-runs whenever the venues_categories or venues table changes.
 */
package com.quaderel.data.database.dao.venues;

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

import com.quaderel.data.database.model.venues.VenuesCategoryDB;
import com.quaderel.data.database.model.venues.VenuesCategoryWithCountDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the venues_categories table. Every write below follows one pattern: beginTransaction(), the
 * work, then setTransactionSuccessful(), with endTransaction() in a finally block. setTransactionSuccessful() is reached only when nothing threw, and endTransaction()
 * runs on every path.
 */
@SuppressWarnings("unchecked")
public final class VenuesCategoryDaoImpl extends VenuesCategoryDao {
  /**
   * Every adapter and statement below is bound to this database, and each transaction call goes
   * through it, so all work in this class runs on one database.
   */
  private final RoomDatabase database;

  /**
   * Uses INSERT OR IGNORE, so a row whose venues_category_id already exists is left as it is,
   * neither replaced nor raising an error.
   */
  private final EntityInsertionAdapter<VenuesCategoryDB> insertionAdapter;

  /**
   * Matches on the key column alone, so only the id of the passed object matters when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<VenuesCategoryDB> deletionAdapter;

  /**
   * Uses UPDATE OR ABORT keyed on venues_category_id. A missing row changes nothing and raises no
   * error, while a constraint violation aborts the statement and throws out of the calling method.
   */
  private final EntityDeletionOrUpdateAdapter<VenuesCategoryDB> updateAdapter;

  /**
   * One compiled DELETE reused across calls; each use must acquire it first and release it
   * afterwards.
   */
  private final SharedSQLiteStatement deleteByComponentStatement;

  public VenuesCategoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<VenuesCategoryDB>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 4 used in bind below.
        return "INSERT OR IGNORE INTO `venues_categories` (`venues_category_id`,`componentId`,`name`,`order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VenuesCategoryDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getComponentId());
        // Name is the only nullable field and is bound as SQL NULL when absent; id, componentId
        // and order are primitives bound as longs.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getOrder());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VenuesCategoryDB>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `venues_categories` WHERE `venues_category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VenuesCategoryDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VenuesCategoryDB>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `venues_categories` SET `venues_category_id` = ?,`componentId` = ?,`name` = ?,`order` = ? WHERE `venues_category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VenuesCategoryDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getComponentId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getOrder());
        // Index 5 fills the WHERE clause with the same id as index 1, so an update never moves a
        // row to a new key, and an object whose id matches no row updates nothing.
        stmt.bindLong(5, value.getId());
      }
    };
    this.deleteByComponentStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final  String _query = "DELETE FROM venues_categories WHERE componentId=?";
        return _query;
      }
    };
  }

  @Override
  protected long insert(final VenuesCategoryDB venuesCategory) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Returns the new row id; on Android a duplicate skipped by OR IGNORE gives -1 rather than
      // the existing row's id.
      long _result = this.insertionAdapter.insertAndReturnId(venuesCategory);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  protected List<Long> insertAll(final List<? extends VenuesCategoryDB> venuesCategories) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Ids come back in the same order as the input list. Because the whole batch shares one
      // transaction, an exception partway through rolls back the rows already inserted.
      List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(venuesCategories);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  protected void update(final VenuesCategoryDB venuesCategory) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(venuesCategory);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  protected void updateAll(final List<? extends VenuesCategoryDB> venuesCategories) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Every element is updated inside one transaction, so a failure on any row also rolls back
      // the updates already made to earlier rows.
      this.updateAdapter.handleMultiple(venuesCategories);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Delegates to the superclass, so its steps run inside this beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. If super
   * throws, setTransactionSuccessful() is skipped.
   */
  @Override
  public void upsertAll(List<? extends VenuesCategoryDB> venuesCategories) {
    this.database.beginTransaction();
    try {
      super.upsertAll(venuesCategories);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Uses the same bracket as upsertAll, but for one row; unlike insert and update, neither upsert
   * method calls assertNotSuspendingTransaction first.
   */
  @Override
  public void upsert(VenuesCategoryDB venuesCategory) {
    this.database.beginTransaction();
    try {
      super.upsert(venuesCategory);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Removes every row with the given componentId; a component that has no rows deletes nothing and
   * is not an error.
   */
  @Override
  public void deleteFromComponent(int componentId) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is taken before the bracket and handed back in the finally block after
    // endTransaction(), so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = this.deleteByComponentStatement.acquire();
    _stmt.bindLong(1, componentId);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByComponentStatement.release(_stmt);
    }
  }

  /**
   * The componentId is bound at call time, but the query runs only when the Single is subscribed.
   * The SQL has no ORDER BY, so rows arrive in no set order. A component with no rows yields an
   * empty list, not an error.
   */
  @Override
  public Single<List<VenuesCategoryDB>> getVenuesCategories(int componentId) {
    final  String _sql = "SELECT * FROM venues_categories WHERE componentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    return RxRoom.createSingle(new Callable<List<VenuesCategoryDB>>() {
      @Override
      public List<VenuesCategoryDB> call() {
        return loadVenuesCategories();
      }

      // The pooled query is released only when this callable is garbage-collected, so it stays
      // bound for every subscription to the returned Single.
      @Override
      protected void finalize() {
        _statement.release();
      }

      public List<VenuesCategoryDB> loadVenuesCategories() {
        // Passing false reads the cursor directly instead of copying it first; null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(VenuesCategoryDaoImpl.this.database, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, and the lookup throws if a
          // column is missing from the result.
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "venues_category_id");
          final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // Sized to the row count, so the list never has to grow while it fills.
          final List<VenuesCategoryDB> _result = new ArrayList<VenuesCategoryDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VenuesCategoryDB _item;
            final int _tmpTableId;
            _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
            final int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
            final  String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new VenuesCategoryDB(_tmpTableId,_tmpComponentId,_tmpName,_tmpOrder);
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
   * The inner JOIN drops categories that have no venues, so every emitted category has a
   * venuesCount of at least 1. For example, a category matched by three venues rows gives one item
   * with count 3, while a category with no venues is absent. Items follow the order column.
   */
  @Override
  public Observable<List<VenuesCategoryWithCountDB>> observeVenuesCategoriesWithCountFromComponent(int componentId) {
    final  String _sql = "SELECT venues_categories.*, COUNT(venues.venuesCategoryId) AS venuesCount "
            + "FROM venues_categories "
            + "JOIN venues ON venues.venuesCategoryId=venues_categories.venues_category_id "
            + "WHERE componentId=? "
            + "GROUP BY venues_categories.venues_category_id "
            + "ORDER BY venues_categories.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    // true asks RxRoom to run the query inside a transaction. It watches the two named tables and
    // re-runs the query to emit a fresh list whenever either one changes.
    return RxRoom.createObservable(this.database,true,new String[]{"venues_categories","venues"},new Callable<List<VenuesCategoryWithCountDB>>() {
      @Override
      public List<VenuesCategoryWithCountDB> call() {
        return loadVenuesCategoriesWithCount();
      }

      @Override
      protected void finalize() {
        _statement.release();
      }

      public List<VenuesCategoryWithCountDB> loadVenuesCategoriesWithCount() {
        // Unlike getVenuesCategories, this read sits inside an beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. An exception
        // while reading rows skips setTransactionSuccessful().
        VenuesCategoryDaoImpl.this.database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(VenuesCategoryDaoImpl.this.database, _statement, false, null);
          try {
            final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "venues_category_id");
            final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfVenuesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "venuesCount");
            final List<VenuesCategoryWithCountDB> _result = new ArrayList<VenuesCategoryWithCountDB>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final VenuesCategoryWithCountDB _item;
              final VenuesCategoryDB _tmpVenuesCategoryDB;
              // The category object is built unless all four of its columns are NULL; in that case
              // it is null, and the count is still read.
              if (! (_cursor.isNull(_cursorIndexOfTableId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrder))) {
                final int _tmpTableId;
                _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
                final int _tmpComponentId;
                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                final  String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _tmpVenuesCategoryDB = new VenuesCategoryDB(_tmpTableId,_tmpComponentId,_tmpName,_tmpOrder);
              }  else  {
                _tmpVenuesCategoryDB = null;
              }
              final int _tmpVenuesCount;
              // COUNT always yields a number, never NULL, so this read needs no null check.
              _tmpVenuesCount = _cursor.getInt(_cursorIndexOfVenuesCount);
              _item = new VenuesCategoryWithCountDB(_tmpVenuesCategoryDB,_tmpVenuesCount);
              _result.add(_item);
            }
            // Placed after the whole cursor has been read, so setTransactionSuccessful() is never reached on a partial
            // result.
            VenuesCategoryDaoImpl.this.database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          VenuesCategoryDaoImpl.this.database.endTransaction();
        }
      }
    });
  }
}

/*
 * Stores Resource rows in the resources table and reads them back as RxJava Singles, through
 * Room's adapter and query helpers. The insert and update adapters are built once in the
 * constructor and map a Resource's ten fields onto positional SQL parameters. Each write method
 * wraps its adapter call, or the inherited ResourceDao logic, in a begin, mark-successful, end
 * transaction, so a thrown error commits nothing. The three queries join resources to
 * resource_categories and filter by event component, and optionally by category and title text.
 * Each cursor row is turned back into a Resource, with the shared Converters handling the
 * resourceType column. Query arguments are bound when a method is called, but the SQL runs only
 * when the returned Single is subscribed.
 */
package com.quaderel.data.database.resource;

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
import com.quaderel.data.database.model.resource.Resource;
import com.quaderel.domain.resources.ResourceType;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Overrides ResourceDao's insert, update, upsert and query methods. The two upsert overrides
 * delegate to the inherited versions and add only a transaction around them.
 */
@SuppressWarnings("unchecked")
public final class ResourceDao2 extends ResourceDao {
  /**
   * Every write method opens and ends its own transaction on this database. Each query's Callable
   * reads from it at subscription time.
   */
  private final RoomDatabase database;

  /**
   * Built on INSERT OR IGNORE, so a Resource whose id already exists is skipped instead of
   * replacing the stored row or throwing.
   */
  private final EntityInsertionAdapter<Resource> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Resource> deletionAdapter;

  /**
   * Rewrites every column of the row matched by the entity's id. With OR ABORT, a constraint
   * failure throws rather than being silently ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Resource> updateAdapter;

  /**
   * Shared by the insert and update binders and by the three row readers, so a ResourceType is
   * written and read back through the same instance.
   */
  private final Converters converter = new Converters();

  /**
   * Only creates the adapters; no SQL runs until a write method is called.
   */
  public ResourceDao2(RoomDatabase db) {
    this.database = db;
    this.insertionAdapter = new EntityInsertionAdapter<Resource>(db) {
      @Override
      public String createQuery() {
        // The bind method below must use the positions of this column list, e.g. title is
        // parameter 2, resourceType is 5 and updatedAt is 10.
        return "INSERT OR IGNORE INTO `resources` (`id`,`title`,`resourcesCategoryId`,`order`,`resourceType`,`html`,`css`,`url`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Resource value) {
        // id, resourcesCategoryId and order are primitive ints and are always bound as numbers.
        // Each String field is checked so that a missing value binds SQL NULL instead of passing
        // null to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getResourcesCategoryId());
        stmt.bindLong(4, value.getOrder());
        final String _tmp;
        // resourceType is stored as the string the converter produces for it. A null from the
        // converter becomes SQL NULL in column 5.
        _tmp = converter.fromResourceType(value.getResourceType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getHtml() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHtml());
        }
        if (value.getCss() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCss());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedAt());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Resource>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `resources` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Resource value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Resource>(db) {
      @Override
      public String createQuery() {
        // id appears twice: parameter 1 writes it back unchanged and parameter 11 selects the row,
        // so an update never moves a row to a different key.
        return "UPDATE OR ABORT `resources` SET `id` = ?,`title` = ?,`resourcesCategoryId` = ?,`order` = ?,`resourceType` = ?,`html` = ?,`css` = ?,`url` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Resource value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getResourcesCategoryId());
        stmt.bindLong(4, value.getOrder());
        final String _tmp;
        _tmp = converter.fromResourceType(value.getResourceType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getHtml() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHtml());
        }
        if (value.getCss() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCss());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedAt());
        }
        // Parameter 11 is the WHERE key. A Resource with no stored row matches nothing, and the
        // statement raises no error.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  protected long insertResource(Resource resource) {
    // Returns the new row id, or -1 when OR IGNORE skipped the row because its id is already
    // present.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only when the insert returns normally. endTransaction() runs on both paths.
      long r = insertionAdapter.insertAndReturnId(resource);
      database.setTransactionSuccessful();
      return r;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected List<Long> insertAll(List<? extends Resource> resources) {
    // All inserts share one transaction, so an exception on any element also undoes the rows
    // inserted before it.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Ids line up with the input by position. For example, inputs with ids 5 and 6 where 5
      // already exists give [-1, row id of the new 6].
      List<Long> r = insertionAdapter.insertAndReturnIdsList(resources);
      database.setTransactionSuccessful();
      return r;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected void updateResource(Resource resource) {
    // The affected-row count that handle() returns is discarded, so the caller cannot tell whether
    // a row was actually matched.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle() binds the entity and runs the UPDATE text above. setTransactionSuccessful() is skipped when it throws.
      updateAdapter.handle(resource);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected void updateAll(List<? extends Resource> resources) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // One transaction covers the whole list, so an abort on any element also rolls back the
      // updates to the elements before it.
      updateAdapter.handleMultiple(resources);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void upsertAll(List<? extends Resource> resources) {
    // Unlike the insert and update methods, no suspending-transaction assertion runs before the
    // transaction begins.
    database.beginTransaction();
    try {
      // The inherited upsert runs between beginTransaction() and setTransactionSuccessful(). If it throws, setTransactionSuccessful() is skipped and endTransaction() still
      // runs from the finally block.
      super.upsertAll(resources);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void upsertResource(Resource resource) {
    database.beginTransaction();
    try {
      // Same pattern as upsertAll, but for a single entity: everything the inherited method writes
      // commits or rolls back as one unit.
      super.upsertResource(resource);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<Resource>> searchResources(String query,
      int eventComponentId) {
    // eventComponentId is not one of the resources columns, so it is taken from the joined
    // category row. A resource with no matching category gets NULL there and is filtered out
    // despite the LEFT JOIN. With query "map" the pattern is '%map%', which matches a title such
    // as "Site map" (SQLite's LIKE ignores ASCII case). A null query makes the pattern NULL, so no
    // rows match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT resources.* FROM resources LEFT JOIN resource_categories ON resources.resourcesCategoryId=resource_categories.id WHERE eventComponentId=? AND (title LIKE '%' || ? || '%' )", 2);
    int _argIndex = 1;
    // Arguments are bound before any subscription. Every subscription to the returned Single
    // reruns this same bound statement.
    _statement.bindLong(_argIndex, eventComponentId);
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }

    // Nothing touches the database until subscription. call() then runs the query on the
    // subscribing thread and emits the list, which is empty rather than an error when no row
    // matches.
    return RxRoom.createSingle(new Callable<List<Resource>>() {
      @Override
      public List<Resource> call() {
        // maybeCopy is false and no cancellation signal is passed, so the cursor is read directly
        // and is closed in the finally block even if mapping throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfResourcesCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourcesCategoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfCss = CursorUtil.getColumnIndexOrThrow(_cursor, "css");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized to the row count, so appends in the loop need no regrowth.
          final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Resource _item;
            final int _tmpId;
            // On Android's SQLite cursor, getInt yields 0 for a NULL integer column and getString
            // yields null for a NULL text column. Those values reach the Resource constructor
            // unchanged.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpResourcesCategoryId;
            _tmpResourcesCategoryId = _cursor.getInt(_cursorIndexOfResourcesCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ResourceType _tmpResourceType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResourceType);
            // The stored string is mapped back through the same converter that produced it on
            // insert or update.
            _tmpResourceType = converter.toResourceType(_tmp);
            final String _tmpHtml;
            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            final String _tmpCss;
            _tmpCss = _cursor.getString(_cursorIndexOfCss);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item = new Resource(_tmpId,_tmpTitle,_tmpResourcesCategoryId,_tmpOrder,_tmpResourceType,_tmpHtml,_tmpCss,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to Room's pool only when the garbage collector finalizes
        // this Callable, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Resource>> searchResourcesInCategory(String query,
      int eventComponentId, int categoryId) {
    // Works like searchResources with one extra filter at parameter 2. For example, ("a", 4, 9)
    // returns resources in category 9 whose title contains "a" and whose category row has
    // eventComponentId 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT resources.* FROM resources LEFT JOIN resource_categories ON resources.resourcesCategoryId=resource_categories.id WHERE eventComponentId=? AND resourcesCategoryId=? AND (title LIKE '%' || ? || '%' )", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventComponentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }

    return RxRoom.createSingle(new Callable<List<Resource>>() {
      @Override
      public List<Resource> call() {
        // Each subscription opens a fresh cursor over the three bound parameters and closes it
        // before the list is emitted.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfResourcesCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourcesCategoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfCss = CursorUtil.getColumnIndexOrThrow(_cursor, "css");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Resource _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpResourcesCategoryId;
            _tmpResourcesCategoryId = _cursor.getInt(_cursorIndexOfResourcesCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ResourceType _tmpResourceType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResourceType);
            _tmpResourceType = converter.toResourceType(_tmp);
            final String _tmpHtml;
            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            final String _tmpCss;
            _tmpCss = _cursor.getString(_cursorIndexOfCss);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item = new Resource(_tmpId,_tmpTitle,_tmpResourcesCategoryId,_tmpOrder,_tmpResourceType,_tmpHtml,_tmpCss,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in searchResources, the release depends on garbage collection, so the statement stays
        // bound while the Single is still referenced.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Resource>> findResourcesByEventComponents(
      List<Integer> eventComponents) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("resources.*");
    // eventComponentId again comes from the joined category row, so a resource without a category
    // never matches.
    _stringBuilder.append(" FROM resources LEFT JOIN resource_categories ON resources.resourcesCategoryId = resource_categories.id WHERE eventComponentId in (");
    final int _inputSize = eventComponents.size();
    // One ? is written per element. For example, [3, 7] gives "in (?,?)" with parameters 1 and 2
    // bound to 3 and 7. An empty list yields "in ()", which SQLite accepts and which matches no
    // rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : eventComponents) {
      // A null element binds SQL NULL. IN never matches NULL, so that element adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<Resource>>() {
      @Override
      public List<Resource> call() {
        // The argument list is iterated at call time, so changing the caller's list after this
        // method returns does not alter the bound statement.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfResourcesCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourcesCategoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
          final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
          final int _cursorIndexOfCss = CursorUtil.getColumnIndexOrThrow(_cursor, "css");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Only the resources columns are selected, so each name resolves to the resources
          // table. These indexes then equal the ones looked up above, and id, order, createdAt
          // and updatedAt in the Resource always come from the resources table.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrder_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Resource _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpResourcesCategoryId;
            _tmpResourcesCategoryId = _cursor.getInt(_cursorIndexOfResourcesCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ResourceType _tmpResourceType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfResourceType);
            _tmpResourceType = converter.toResourceType(_tmp);
            final String _tmpHtml;
            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
            final String _tmpCss;
            _tmpCss = _cursor.getString(_cursorIndexOfCss);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            // The joined category columns are read but not used
            final long _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            final long _tmpOrder_1;
            _tmpOrder_1 = _cursor.getInt(_cursorIndexOfOrder_1);
            final String _tmpCreatedAt_1;
            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
            final String _tmpUpdatedAt_1;
            _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
            // Only the first set of column reads feeds the constructor, so the four repeated reads
            // above have no effect on the result.
            _item_1 = new Resource(_tmpId,_tmpTitle,_tmpResourcesCategoryId,_tmpOrder,_tmpResourceType,_tmpHtml,_tmpCss,_tmpUrl,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item_1);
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
}

/*
 * Maps ComponentDB objects to rows of the SQLite table `components` and back, using Room's
 * RoomDatabase. Writes go through adapters built once in the constructor, each pairing a fixed SQL
 * string with a bind step that copies entity fields into numbered placeholders. Every write method
 * wraps its work in begin, mark-successful and end calls, so an exception rolls the write back.
 * Reads bind an event or component id into a pooled RoomSQLiteQuery, walk the cursor and rebuild
 * each row into a ComponentDB, folding the icon_uuid and icon_url columns into one ComponentIcon.
 * Blocking reads run on the calling thread and release their query at once, while the Rx reads run
 * at subscription time and keep the bound statement until the callable is collected.
 */
package com.quaderel.data.database.component;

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

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.ComponentIcon;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete component DAO: it overrides the parent's protected hooks so they reach the adapters,
 * and it wraps the parent's insert logic, called through super, in transactions of its own.
 */
public final class ComponentDaoImpl extends ComponentDao {
  /**
   * One database handle shared by the adapters and every query here; a transaction begun on it
   * while the caller already holds one nests inside that outer transaction.
   */
  private final RoomDatabase database;

  /**
   * Holds a single INSERT OR IGNORE statement that is rebound for each entity, so a bulk insert
   * reuses one compiled statement instead of compiling one per row.
   */
  private final EntityInsertionAdapter<ComponentDB> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ComponentDB> deletionAdapter;

  /**
   * Holds the UPDATE statement keyed on component_id, reused across calls in the same way as the
   * insertion adapter.
   */
  private final EntityDeletionOrUpdateAdapter<ComponentDB> updateAdapter;

  /**
   * Builds the adapters once per DAO instance; they capture the same database so their statements
   * run on the connection that the transaction calls below control.
   */
  public ComponentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ComponentDB>(database) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that breaks a key or uniqueness constraint is skipped without an
        // exception, so inserting a component that is already stored leaves the existing row
        // untouched.
        return "INSERT OR IGNORE INTO `components` (`component_id`,`eventId`,`label`,`componentName`,`order`,`isDefault`,`isVisibleInApp`,`uuid`,`additionalInfoJson`,`icon_uuid`,`icon_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ComponentDB entity) {
        statement.bindLong(1, entity.getComponentId());
        statement.bindLong(2, entity.getEventId());
        if (entity.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLabel());
        }
        if (entity.getComponentName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getComponentName());
        }
        // The order value is bound as a plain integer; readers sort on this column, so it decides
        // the position of a component within its kind.
        statement.bindLong(5, entity.getOrder());
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0, and the readers
        // turn them back with a nonzero test.
        _tmp = entity.isDefault() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isVisibleInApp() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUuid());
        }
        if (entity.getAdditionalInfoJson() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAdditionalInfoJson());
        }
        // The icon is an embedded value spread over two columns; a null icon writes NULL to both,
        // which is exactly the pattern the readers take to mean no icon.
        final ComponentIcon icon = entity.getIcon();
        if (icon != null) {
          // A present icon always writes a value to icon_uuid, even when its URL is null, so such
          // a row reads back as an icon with a null URL rather than as no icon.
          statement.bindLong(10, icon.getIconUuid());
          if (icon.getIconUrl() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, icon.getIconUrl());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ComponentDB>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `components` WHERE `component_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ComponentDB entity) {
        statement.bindLong(1, entity.getComponentId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ComponentDB>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; the calling method
        // then never marks its transaction successful, so the rest of that transaction rolls back
        // too.
        return "UPDATE OR ABORT `components` SET `component_id` = ?,`eventId` = ?,`label` = ?,`componentName` = ?,`order` = ?,`isDefault` = ?,`isVisibleInApp` = ?,`uuid` = ?,`additionalInfoJson` = ?,`icon_uuid` = ?,`icon_url` = ? WHERE `component_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ComponentDB entity) {
        statement.bindLong(1, entity.getComponentId());
        statement.bindLong(2, entity.getEventId());
        if (entity.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLabel());
        }
        if (entity.getComponentName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getComponentName());
        }
        statement.bindLong(5, entity.getOrder());
        final int _tmp;
        _tmp = entity.isDefault() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isVisibleInApp() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUuid());
        }
        if (entity.getAdditionalInfoJson() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAdditionalInfoJson());
        }
        final ComponentIcon icon = entity.getIcon();
        if (icon != null) {
          statement.bindLong(10, icon.getIconUuid());
          if (icon.getIconUrl() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, icon.getIconUrl());
          }
        } else {
          statement.bindNull(10);
          statement.bindNull(11);
        }
        // The WHERE key comes from the same getter as placeholder 1, so the row is found by the
        // entity's own id and its id is rewritten to the same value; an entity whose id has no row
        // changes nothing and raises no error.
        statement.bindLong(12, entity.getComponentId());
      }
    };
  }

  /**
   * Returns the new row id; when OR IGNORE skips the row, the insertion adapter reports -1 instead
   * of throwing, so callers must check for it.
   */
  protected long insertAndReturnId(ComponentDB entity) {
    // Fails fast when called inside a suspending Room transaction, where these blocking
    // transaction calls are not allowed.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is never reached and endTransaction in the
      // finally block rolls the insert back; the transaction is ended on every path, so the
      // database is not left inside an open transaction.
      long _result = insertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected long insertAndReturnIdGeneric(Object entity) {
    // The cast happens before any transaction starts, so an object that is not a ComponentDB fails
    // with ClassCastException and touches nothing.
    return insertAndReturnId((ComponentDB) entity);
  }

  @Override
  protected List<Long> insertAndReturnIds(List<? extends ComponentDB> components) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All entities share one transaction, so an exception on any of them also undoes the ones
      // inserted before it.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(components);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Updates the row matching the entity's component_id in its own transaction; the number of
   * changed rows returned by the adapter is discarded.
   */
  protected void update(ComponentDB entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  protected void updateGeneric(Object entity) {
    // The cast happens before the transaction opens, so a wrong type throws ClassCastException
    // without touching the table.
    update((ComponentDB) entity);
  }

  @Override
  protected void updateAll(List<? extends ComponentDB> components) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(components);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Untyped entry point; inserts the component inside a transaction.
  @Override
  public void insert(Object obj) {
    insertInTransaction((ComponentDB) obj);
  }

  @Override
  public void insertAllInTransaction(List<? extends ComponentDB> components) {
    database.beginTransaction();
    try {
      super.insertAllInTransaction(components);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Calls the parent's insert through super, which skips the insert(Object) override above; that
   * override forwards back to this method.
   */
  public void insertInTransaction(ComponentDB component) {
    database.beginTransaction();
    try {
      super.insert(component);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Integer> getComponentIdsByEventId(int eventId) {
    final String _sql = "SELECT component_id FROM components WHERE eventId=?";
    // acquire takes a query object from Room's pool sized for one argument; it must be released
    // exactly once, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, so it does not have to grow while the rows
      // are copied.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id column becomes a null element rather than being skipped, so the list length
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

  @Override
  public Observable<List<ComponentDB>> observeAgendaComponents(int eventId) {
    // Selects only AgendaComponent rows of the event, sorted by their order column; `order` is
    // quoted because ORDER is an SQL keyword.
    final String _sql = "SELECT * FROM components WHERE eventId=? AND componentName='AgendaComponent' ORDER BY components.`order`";
    // This statement is acquired once and shared by every rerun of the callable below, so the
    // bound eventId stays fixed for the Observable's whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // The table list makes this Observable run the query again after each change to `components`,
    // emitting a fresh list every time.
    return RxRoom.createObservable(database, false, new String[]{"components"}, new Callable<List<ComponentDB>>() {
      @Override
      public List<ComponentDB> call() {
        // Runs on each subscription and again after each change to the table, reusing the same
        // statement each time.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of once per row;
          // getColumnIndexOrThrow throws if a column is missing, so this SELECT * needs all eleven
          // columns to exist in the table.
          final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfIsVisibleInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInApp");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAdditionalInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoJson");
          final int _cursorIndexOfIconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uuid");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          // The list is sized from the row count, and an event without agenda components emits an
          // empty list rather than nothing.
          final List<ComponentDB> _result = new ArrayList<ComponentDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ComponentDB _item;
            final int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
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
            // A stored 1 gives true and 0 gives false; any other nonzero value also reads as true.
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpIsVisibleInApp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleInApp);
            _tmpIsVisibleInApp = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAdditionalInfoJson;
            _tmpAdditionalInfoJson = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
            final ComponentIcon _tmpIcon;
            // Both icon columns NULL means no icon, matching what the writers store for a null
            // icon; if either column holds a value, an icon is built, and a NULL url becomes a
            // null URL in it.
            if (((_cursor.isNull(_cursorIndexOfIconUuid)) && (_cursor.isNull(_cursorIndexOfIconUrl)))) {
              _tmpIcon = null;
            } else {
              final int _tmpIconUuid;
              _tmpIconUuid = _cursor.getInt(_cursorIndexOfIconUuid);
              final String _tmpIconUrl;
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              _tmpIcon = new ComponentIcon(_tmpIconUuid,_tmpIconUrl);
            }
            // The constructor takes the icon before additionalInfoJson, the reverse of the column
            // order, so arguments must not be matched to columns by position.
            _item = new ComponentDB(_tmpComponentId,_tmpEventId,_tmpLabel,_tmpComponentName,_tmpOrder,_tmpIsDefault,_tmpIsVisibleInApp,_tmpUuid,_tmpIcon,_tmpAdditionalInfoJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must outlive this run because the next
          // table change runs the query on it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to the pool only when the callable is garbage collected,
        // since no single run can know it is the last one.
        _statement.release();
      }
    });
  }

  @Override
  public List<Integer> getAgendaComponentIds(int eventId) {
    final String _sql = "SELECT component_id FROM components WHERE eventId=? AND componentName='AgendaComponent' ORDER BY components.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // Checked before the query runs on the calling thread, like the other blocking read.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // NULL ids become null elements here too, so the result length always equals the number of
      // matching rows.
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

  @Override
  public Single<List<ComponentDB>> observeBusinessMatchingComponents(int eventId) {
    final String _sql = "SELECT * FROM components WHERE eventId=? AND componentName='BusinessMatchingComponent' ORDER BY components.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    return RxRoom.createSingle(new Callable<List<ComponentDB>>() {
      @Override
      public List<ComponentDB> call() {
        // Rows are decoded exactly as in observeAgendaComponents; a change to the row mapping has
        // to be repeated in each of these callables.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfIsVisibleInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInApp");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAdditionalInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoJson");
          final int _cursorIndexOfIconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uuid");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final List<ComponentDB> _result = new ArrayList<ComponentDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ComponentDB _item;
            final int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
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
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpIsVisibleInApp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleInApp);
            _tmpIsVisibleInApp = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAdditionalInfoJson;
            _tmpAdditionalInfoJson = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
            final ComponentIcon _tmpIcon;
            // The same NULL test on both icon columns decides between no icon and an icon; a row
            // with only a URL still yields an icon object.
            if (((_cursor.isNull(_cursorIndexOfIconUuid)) && (_cursor.isNull(_cursorIndexOfIconUrl)))) {
              _tmpIcon = null;
            } else {
              final int _tmpIconUuid;
              _tmpIconUuid = _cursor.getInt(_cursorIndexOfIconUuid);
              final String _tmpIconUrl;
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              _tmpIcon = new ComponentIcon(_tmpIconUuid,_tmpIconUrl);
            }
            _item = new ComponentDB(_tmpComponentId,_tmpEventId,_tmpLabel,_tmpComponentName,_tmpOrder,_tmpIsDefault,_tmpIsVisibleInApp,_tmpUuid,_tmpIcon,_tmpAdditionalInfoJson);
            _result.add(_item);
          }
          // With no matching rows an empty list is returned, so the Single succeeds with it
          // instead of signalling an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at garbage collection, because later subscriptions to the same Single
        // reuse this statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ComponentDB>> observePartnerComponents(int eventId) {
    final String _sql = "SELECT * FROM components WHERE eventId=? AND componentName='PartnerComponent' ORDER BY components.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    return RxRoom.createSingle(new Callable<List<ComponentDB>>() {
      @Override
      public List<ComponentDB> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfIsVisibleInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInApp");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAdditionalInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoJson");
          final int _cursorIndexOfIconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uuid");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final List<ComponentDB> _result = new ArrayList<ComponentDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ComponentDB _item;
            final int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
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
            // The same 1-or-0 boolean decoding as the writers use, with any nonzero value read as
            // true.
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpIsVisibleInApp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleInApp);
            _tmpIsVisibleInApp = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAdditionalInfoJson;
            _tmpAdditionalInfoJson = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
            final ComponentIcon _tmpIcon;
            if (((_cursor.isNull(_cursorIndexOfIconUuid)) && (_cursor.isNull(_cursorIndexOfIconUrl)))) {
              _tmpIcon = null;
            } else {
              final int _tmpIconUuid;
              _tmpIconUuid = _cursor.getInt(_cursorIndexOfIconUuid);
              final String _tmpIconUrl;
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              _tmpIcon = new ComponentIcon(_tmpIconUuid,_tmpIconUrl);
            }
            // The icon again goes before additionalInfoJson in the constructor call, unlike the
            // column order.
            _item = new ComponentDB(_tmpComponentId,_tmpEventId,_tmpLabel,_tmpComponentName,_tmpOrder,_tmpIsDefault,_tmpIsVisibleInApp,_tmpUuid,_tmpIcon,_tmpAdditionalInfoJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Kept until garbage collection so that every subscription can run the query again.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ComponentDB>> observeAttendeesComponents(int eventId) {
    final String _sql = "SELECT * FROM components WHERE eventId=? AND componentName='AttendeesComponent' ORDER BY components.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    return RxRoom.createSingle(new Callable<List<ComponentDB>>() {
      @Override
      public List<ComponentDB> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfIsVisibleInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInApp");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAdditionalInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoJson");
          final int _cursorIndexOfIconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uuid");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final List<ComponentDB> _result = new ArrayList<ComponentDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ComponentDB _item;
            final int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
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
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpIsVisibleInApp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleInApp);
            _tmpIsVisibleInApp = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAdditionalInfoJson;
            _tmpAdditionalInfoJson = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
            final ComponentIcon _tmpIcon;
            // Null icon only when both icon columns are NULL; this keeps a read-back row equal to
            // what the insert stored for an entity without an icon.
            if (((_cursor.isNull(_cursorIndexOfIconUuid)) && (_cursor.isNull(_cursorIndexOfIconUrl)))) {
              _tmpIcon = null;
            } else {
              final int _tmpIconUuid;
              _tmpIconUuid = _cursor.getInt(_cursorIndexOfIconUuid);
              final String _tmpIconUrl;
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              _tmpIcon = new ComponentIcon(_tmpIconUuid,_tmpIconUrl);
            }
            _item = new ComponentDB(_tmpComponentId,_tmpEventId,_tmpLabel,_tmpComponentName,_tmpOrder,_tmpIsDefault,_tmpIsVisibleInApp,_tmpUuid,_tmpIcon,_tmpAdditionalInfoJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when building an entity throws, while the
          // statement stays for later subscriptions.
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
  public Single<List<ComponentDB>> observeWwwResourcesComponents(int eventId) {
    final String _sql = "SELECT * FROM components WHERE eventId=? AND componentName='WwwResourcesComponent' ORDER BY components.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    return RxRoom.createSingle(new Callable<List<ComponentDB>>() {
      @Override
      public List<ComponentDB> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfIsVisibleInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInApp");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAdditionalInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoJson");
          final int _cursorIndexOfIconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uuid");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final List<ComponentDB> _result = new ArrayList<ComponentDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ComponentDB _item;
            final int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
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
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpIsVisibleInApp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleInApp);
            _tmpIsVisibleInApp = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAdditionalInfoJson;
            _tmpAdditionalInfoJson = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
            final ComponentIcon _tmpIcon;
            // Both icon columns are tested together, as in the other readers, so every query gives
            // the same icon result for the same row.
            if (((_cursor.isNull(_cursorIndexOfIconUuid)) && (_cursor.isNull(_cursorIndexOfIconUrl)))) {
              _tmpIcon = null;
            } else {
              final int _tmpIconUuid;
              _tmpIconUuid = _cursor.getInt(_cursorIndexOfIconUuid);
              final String _tmpIconUrl;
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              _tmpIcon = new ComponentIcon(_tmpIconUuid,_tmpIconUrl);
            }
            _item = new ComponentDB(_tmpComponentId,_tmpEventId,_tmpLabel,_tmpComponentName,_tmpOrder,_tmpIsDefault,_tmpIsVisibleInApp,_tmpUuid,_tmpIcon,_tmpAdditionalInfoJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, for the same reuse reason as the other Rx
        // queries.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ComponentDB>> observeBannerComponents(int eventId) {
    final String _sql = "SELECT * FROM components WHERE eventId=? AND componentName='BannerComponent'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    return RxRoom.createSingle(new Callable<List<ComponentDB>>() {
      @Override
      public List<ComponentDB> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfIsVisibleInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInApp");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAdditionalInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoJson");
          final int _cursorIndexOfIconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uuid");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final List<ComponentDB> _result = new ArrayList<ComponentDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ComponentDB _item;
            final int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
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
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpIsVisibleInApp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleInApp);
            _tmpIsVisibleInApp = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAdditionalInfoJson;
            _tmpAdditionalInfoJson = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
            final ComponentIcon _tmpIcon;
            // Both icon columns NULL means a null icon; any other combination builds one, exactly
            // as in the other readers.
            if (((_cursor.isNull(_cursorIndexOfIconUuid)) && (_cursor.isNull(_cursorIndexOfIconUrl)))) {
              _tmpIcon = null;
            } else {
              final int _tmpIconUuid;
              _tmpIconUuid = _cursor.getInt(_cursorIndexOfIconUuid);
              final String _tmpIconUrl;
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              _tmpIcon = new ComponentIcon(_tmpIconUuid,_tmpIconUrl);
            }
            _item = new ComponentDB(_tmpComponentId,_tmpEventId,_tmpLabel,_tmpComponentName,_tmpOrder,_tmpIsDefault,_tmpIsVisibleInApp,_tmpUuid,_tmpIcon,_tmpAdditionalInfoJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is garbage collected, since any later subscription runs the
        // query again on it.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ComponentDB>> observeComponentById(int componentId) {
    final String _sql = "SELECT * FROM components WHERE component_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    return RxRoom.createSingle(new Callable<List<ComponentDB>>() {
      @Override
      public List<ComponentDB> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfIsVisibleInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInApp");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfAdditionalInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoJson");
          final int _cursorIndexOfIconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uuid");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          // The list is sized from the row count, which under LIMIT 1 is 0 or 1.
          final List<ComponentDB> _result = new ArrayList<ComponentDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ComponentDB _item;
            final int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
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
            _tmpIsDefault = _tmp != 0;
            final boolean _tmpIsVisibleInApp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleInApp);
            _tmpIsVisibleInApp = _tmp_1 != 0;
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpAdditionalInfoJson;
            _tmpAdditionalInfoJson = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
            final ComponentIcon _tmpIcon;
            if (((_cursor.isNull(_cursorIndexOfIconUuid)) && (_cursor.isNull(_cursorIndexOfIconUrl)))) {
              _tmpIcon = null;
            } else {
              final int _tmpIconUuid;
              _tmpIconUuid = _cursor.getInt(_cursorIndexOfIconUuid);
              final String _tmpIconUrl;
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
              _tmpIcon = new ComponentIcon(_tmpIconUuid,_tmpIconUrl);
            }
            _item = new ComponentDB(_tmpComponentId,_tmpEventId,_tmpLabel,_tmpComponentName,_tmpOrder,_tmpIsDefault,_tmpIsVisibleInApp,_tmpUuid,_tmpIcon,_tmpAdditionalInfoJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at garbage collection so that repeated subscriptions can reuse the bound id.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByIds(List<Integer> componentIds) {
    database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM components WHERE component_id IN (");
    // One placeholder is added per id, so three ids give IN (?,?,?) and the binding loop below
    // fills each placeholder in list order.
    StringUtil.appendPlaceholders(_stringBuilder, componentIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : componentIds) {
      // A null id is bound as NULL, which never equals a component_id under IN, so it deletes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled before the transaction starts and executed inside it; the count of
    // deleted rows is discarded.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}

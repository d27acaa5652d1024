/*
 * Maps AudioVisualCategory objects to rows of the audio_visuals_categories table through Room,
 * filling in the hooks of AudioVisualCategoryBaseDao. The constructor prepares reusable statement
 * adapters, all tied to one RoomDatabase. Each write method opens a transaction, runs one adapter
 * or statement, marks success and ends the transaction in a finally block, so a thrown exception
 * rolls the write back. The public insert methods wrap the base class logic in an outer
 * transaction, so any writes the base class makes through the protected hooks commit or roll back
 * together. Reads return a lazy Single that runs the query when subscribed.
 */
package com.quaderel.data.database.dao.audiovisualcategories;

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

import com.quaderel.data.database.model.audiovisualcategories.AudioVisualCategory;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AudioVisualCategoryDaoImpl
  extends com.quaderel.data.database.audiovisualcategories.AudioVisualCategoryBaseDao
{
  /**
   * Shared by every adapter and query; every transaction in this class begins and ends on it.
   */
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter<AudioVisualCategory> __insertionAdapterOfAudioVisualCategory;
  
  private final EntityDeletionOrUpdateAdapter<AudioVisualCategory> __deletionAdapterOfAudioVisualCategory;
  
  private final EntityDeletionOrUpdateAdapter<AudioVisualCategory> __updateAdapterOfAudioVisualCategory;
  
  private final SharedSQLiteStatement __preparedStmtOfDeleteByComponentId;
  
  public AudioVisualCategoryDaoImpl(RoomDatabase __db)
  {
    this.__db = __db;
    // INSERT OR IGNORE skips a row whose primary key already exists without raising an error, and
    // the insert then reports -1 instead of a row id.
    __insertionAdapterOfAudioVisualCategory = new EntityInsertionAdapter<AudioVisualCategory>(__db)
    {
      @Override
      public String createQuery()
      {
        return "INSERT OR IGNORE INTO `audio_visuals_categories` (`audio_visuals_category_id`,`componentId`,`name`) VALUES (?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, AudioVisualCategory value)
      {
        // Bind indices follow the column list in the query: 1 is the id, 2 is componentId and 3 is
        // name.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getComponentId());
        // A null name is written as SQL NULL because bindString cannot take null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    __deletionAdapterOfAudioVisualCategory = new EntityDeletionOrUpdateAdapter<AudioVisualCategory>(__db)
    {
      @Override
      public String createQuery()
      {
        return "DELETE FROM `audio_visuals_categories` WHERE `audio_visuals_category_id` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, AudioVisualCategory value)
      {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT makes a constraint violation throw and undo the statement, and the enclosing
    // transaction then rolls back.
    __updateAdapterOfAudioVisualCategory = new EntityDeletionOrUpdateAdapter<AudioVisualCategory>(__db)
    {
      @Override
      public String createQuery()
      {
        return "UPDATE OR ABORT `audio_visuals_categories` SET `audio_visuals_category_id` = ?,`componentId` = ?,`name` = ? WHERE `audio_visuals_category_id` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, AudioVisualCategory value)
      {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getComponentId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The id is bound twice, once for SET and once for WHERE; for a category with id 7, the
        // row with id 7 is rewritten and keeps key 7.
        stmt.bindLong(4, value.getId());
      }
    };
    // Compiled once and reused, so every acquire must be paired with a release to let the cached
    // statement be handed out again.
    __preparedStmtOfDeleteByComponentId = new SharedSQLiteStatement(__db)
    {
      @Override
      public String createQuery()
      {
        return "DELETE FROM audio_visuals_categories WHERE componentId=?";
      }
    };
  }
  
  @Override
  protected long insertAndReturnId(AudioVisualCategory audioVisualCategory)
  {
    // Room check that throws if this blocking call is made while a suspending transaction is
    // active on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try
    {
      // Returns the new row id, or -1 when the id already existed and the insert was ignored.
      long l = __insertionAdapterOfAudioVisualCategory.insertAndReturnId(audioVisualCategory);
      __db.setTransactionSuccessful();
      return l;
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  @Override
  protected List<Long> insertAndGetIds(List<? extends AudioVisualCategory> categories)
  {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try
    {
      // Ids come back in the same order as the input list, with -1 in the slot of any ignored row.
      List<Long> _result = __insertionAdapterOfAudioVisualCategory.insertAndReturnIdsList(categories);
      __db.setTransactionSuccessful();
      return _result;
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  @Override
  protected void update(AudioVisualCategory category)
  {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try
    {
      // Matches the row by id only; if no row has that id, nothing changes and no error is raised.
      __updateAdapterOfAudioVisualCategory.handle(category);
      __db.setTransactionSuccessful();
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  @Override
  protected void update(List<? extends AudioVisualCategory> categories)
  {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try
    {
      __updateAdapterOfAudioVisualCategory.handleMultiple(categories);
      __db.setTransactionSuccessful();
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  // Runs the inherited insert logic inside a single transaction.
  @Override
  public void insert(List<? extends AudioVisualCategory> categories)
  {
    // If super.insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // everything written inside.
    __db.beginTransaction();
    try
    {
      super.insert(categories);
      __db.setTransactionSuccessful();
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  @Override
  public void insert(AudioVisualCategory category)
  {
    __db.beginTransaction();
    try
    {
      super.insert(category);
      __db.setTransactionSuccessful();
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  @Override
  public void deleteByComponentId(int componentId)
  {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByComponentId.acquire();
    // The argument is bound before the transaction opens; a componentId with no rows simply
    // deletes nothing.
    _stmt.bindLong(1, componentId);
    __db.beginTransaction();
    try
    {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    }
    finally
    {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is free for
      // the next call.
      __preparedStmtOfDeleteByComponentId.release(_stmt);
    }
  }
  
  @Override
  public Single<List<AudioVisualCategory>> getCategoriesByComponentId(int componentId)
  {
    // Pooled query with one argument slot. It is kept for the life of the Single instead of being
    // released after one run, because each subscription calls call() again with the same bound
    // statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM audio_visuals_categories WHERE componentId=?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, componentId);
    return RxRoom.createSingle(new Callable<List<AudioVisualCategory>>()
    {
      // Returns the pooled query once the callable is garbage collected, the first point at which
      // no further subscription can run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
      
      @Override
      public List<AudioVisualCategory> call()
        throws Exception
      {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try
        {
          // Columns are looked up by name, so the order in which SELECT * returns them does not
          // matter; a missing column throws.
          int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_visuals_category_id");
          int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
          int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          List<AudioVisualCategory> _result = new ArrayList<AudioVisualCategory>(_cursor.getCount());
          while (_cursor.moveToNext())
          {
            int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            int _tmpComponentId;
            _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
            String _tmpName;
            // getString yields null for a NULL name, which mirrors how the insert stores a null
            // name.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            AudioVisualCategory _item = new AudioVisualCategory(_tmpId, _tmpComponentId, _tmpName);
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
}

/*
 * Stores and reads user tags in the user_tags table, keyed by user_tag_id and grouped by eventId.
 * Single and bulk inserts skip conflicting rows and report row ids. Updates rewrite a row by its
 * id, and a bulk delete removes tags by a list of ids. Two reads by event return an observable tag
 * list and a one-shot id list. The two save overloads run the parent class's save logic inside one
 * transaction.
 */
package com.quaderel.data.database.dao2;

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

import com.quaderel.data.database.model.user.UserTag;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserTagDao extends com.quaderel.data.database.dao.user.UserTagDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<UserTag> __insertionAdapterOfUserTag;
    private final EntityDeletionOrUpdateAdapter<UserTag> __deletionAdapterOfUserTag;
    private final EntityDeletionOrUpdateAdapter<UserTag> __updateAdapterOfUserTag;

    public UserTagDao(RoomDatabase database) {
        super();
        this.__db = database;
        this.__insertionAdapterOfUserTag = new EntityInsertionAdapter<UserTag>(database) {
            public String createQuery() {
                // OR IGNORE skips a row that breaks a constraint, such as a user_tag_id already
                // stored, leaving the existing row unchanged.
                return "INSERT OR IGNORE INTO `user_tags` (`user_tag_id`,`title`,`priority`,`eventId`,`colorHex`) VALUES (?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement,
                    UserTag value) {
                statement.bindLong(1, value.getUserTagId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                statement.bindLong(3, value.getPriority());
                statement.bindLong(4, value.getEventId());
                if (value.getColorHex() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getColorHex());
                }
            }
        };
        this.__deletionAdapterOfUserTag = new EntityDeletionOrUpdateAdapter<UserTag>(database) {
            public String createQuery() {
                return "DELETE FROM `user_tags` WHERE `user_tag_id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, UserTag value) {
                statement.bindLong(1, value.getUserTagId());
            }
        };
        this.__updateAdapterOfUserTag = new EntityDeletionOrUpdateAdapter<UserTag>(database) {
            public String createQuery() {
                // SET writes user_tag_id back to the same value it is matched on. OR ABORT makes a
                // constraint conflict throw, which rolls back the enclosing transaction.
                return "UPDATE OR ABORT `user_tags` SET `user_tag_id` = ?,`title` = ?,`priority` = ?,`eventId` = ?,`colorHex` = ? WHERE `user_tag_id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, UserTag value) {
                statement.bindLong(1, value.getUserTagId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                statement.bindLong(3, value.getPriority());
                statement.bindLong(4, value.getEventId());
                if (value.getColorHex() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getColorHex());
                }
                // The WHERE key is bound from the same id as position 1, so an update never moves
                // a row to another id.
                statement.bindLong(6, value.getUserTagId());
            }
        };
    }

    protected long insertAndGetId(UserTag item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        long ret;
        try {
            // Gives the new row id, or -1 when OR IGNORE skipped the row.
            ret = __insertionAdapterOfUserTag.insertAndReturnId(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return ret;
    }

    @Override
    protected List<Long> insertUserTagsAndGetIds(List<? extends UserTag> items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        List<Long> returnIds;
        try {
            // Ids come back in the order of items, with -1 for each ignored item. An empty list
            // gives an empty result.
            returnIds = __insertionAdapterOfUserTag.insertAndReturnIdsList(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return returnIds;
    }

    protected void updateUserTag(UserTag item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A tag whose id is not in the table changes no row and raises no error. The
            // affected-row count is discarded.
            __updateAdapterOfUserTag.handle(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    protected void updateUserTags(List<? extends UserTag> items) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All updates commit together. A conflict on any item aborts and rolls back the
            // earlier ones too.
            __updateAdapterOfUserTag.handleMultiple(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Runs the inherited logic inside a single transaction.
    @Override
    public void save(List<? extends UserTag> items) {
        // A transaction opened by the inherited save nests in this one, so its writes are kept
        // only if the whole call returns normally.
        this.__db.beginTransaction();
        try {
            super.save(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Runs the inherited logic inside a single transaction.
    public void save(UserTag item) {
        this.__db.beginTransaction();
        try {
            super.save(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Observable<List<UserTag>> getEventUserTags(final int eventId) {
        final String _sql = "SELECT user_tags.* FROM user_tags WHERE eventId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // Re-emits on any write to user_tags. The query has no ORDER BY, so it does not fix the
        // order of the tags.
        return RxRoom.createObservable(__db, false, new String[]{"user_tags"}, new Callable<List<UserTag>>() {
            @Override
            public List<UserTag> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUserTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_tag_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
                    final List<UserTag> _result = new ArrayList<UserTag>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpUserTagId;
                        _tmpUserTagId = _cursor.getInt(_cursorIndexOfUserTagId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final int _tmpEventId;
                        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                        final String _tmpColorHex;
                        _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
                        _result.add(new UserTag(_tmpUserTagId,_tmpTitle,_tmpPriority,_tmpEventId,_tmpColorHex));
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

    @Override
    public List<Integer> getEventUserTagIds(int eventId) {
        final String _sql = "SELECT user_tag_id FROM user_tags WHERE eventId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // Runs synchronously on the calling thread, unlike getEventUserTags.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Integer> _result;
        try {
            _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL id becomes a null element rather than 0.
                _result.add(_cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0)));
            }
        } finally {
            _cursor.close();
            // Released straight away, because this query runs only once; the observable query
            // instead keeps its statement for re-runs.
            _statement.release();
        }
        return _result;
    }

    @Override
    public void deleteUserTagsByIds(List<Integer> ids) {
        this.__db.assertNotSuspendingTransaction();
        // One placeholder per id in the IN clause.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM user_tags WHERE user_tag_id IN (");
        // For ids [3, 7, 9] this builds "DELETE FROM user_tags WHERE user_tag_id IN (?,?,?)". An
        // empty list gives "IN ()", which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        final String _sql = _stringBuilder.append(")").toString();
        // Compiled fresh on each call, because the number of placeholders depends on the list
        // size.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null id is bound as NULL. NULL never matches in IN, so it deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.intValue());
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            // All matching tags are removed in one statement inside the transaction, so none are
            // deleted if it fails.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

}

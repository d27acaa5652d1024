/*
 * Keeps social media channel rows, each linked to a component id, in a SQLite table through Room,
 * and lets callers insert, update, upsert, delete and read them. The constructor prepares insert,
 * delete and update adapters that bind a channel's id, component id, type and name. Each write
 * method wraps its adapter call in a transaction that is rolled back if anything throws. The base
 * class passes in untyped objects, which the overrides cast and forward to the typed methods.
 * watchByComponentId returns a stream that reruns its query when the table changes, while
 * findIdsByComponentId and deleteByIds each run once per call.
 */
package com.quaderel.data.database.socialmedia;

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

import com.quaderel.data.database.model.socialmedia.SocialMediaChannel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SocialMediaChannelDao2 extends SocialMediaChannelDao {
    /**
     * Shared by the adapters, the observable query and every transaction below.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<SocialMediaChannel> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<SocialMediaChannel> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<SocialMediaChannel> updateAdapter;

    @Override
    public void upsertObject(Object object) {
        // A non-channel argument fails the cast with ClassCastException; the insert and update
        // overrides below behave the same.
        this.upsert((SocialMediaChannel) object);
    }

    @Override
    protected long insertObject(Object object) {
        return this.insert((SocialMediaChannel) object);
    }

    @Override
    protected void updateObject(Object object) {
        this.update((SocialMediaChannel) object);
    }


    public SocialMediaChannelDao2(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<SocialMediaChannel>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means a channel whose id is already stored is silently skipped, and
                // the insert reports -1 for it.
                return "INSERT OR IGNORE INTO `social_media_channel` (`social_media_channel_id`,`componentId`,`channelType`,`name`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SocialMediaChannel value) {
                // The id fills the key column; the delete and update adapters use that same value
                // to find the row.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getComponentId());
                // Null channel type or name binds SQL NULL; both ids are bound as longs
                // unconditionally.
                if (value.getChannelType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getChannelType());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SocialMediaChannel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `social_media_channel` WHERE `social_media_channel_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SocialMediaChannel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SocialMediaChannel>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, so the surrounding transaction ends
                // without success and the row keeps its old values.
                return "UPDATE OR ABORT `social_media_channel` SET `social_media_channel_id` = ?,`componentId` = ?,`channelType` = ?,`name` = ? WHERE `social_media_channel_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SocialMediaChannel value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getComponentId());
                if (value.getChannelType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getChannelType());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                // The fifth binding repeats the id for the WHERE clause, after position 1 has
                // rewritten the key with that same value.
                stmt.bindLong(5, value.getId());
            }
        };
    }

    protected long insert(final SocialMediaChannel item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id, or -1 when an existing id made OR IGNORE skip the row.
            long i = this.insertionAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
            return i;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected List<Long> insertList(final List<? extends SocialMediaChannel> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Ids are returned in input order, one per channel, with -1 for each skipped one; an
            // exception partway through undoes the earlier inserts in the list.
            List<Long> l = this.insertionAdapter.insertAndReturnIdsList(items);
            this.database.setTransactionSuccessful();
            return l;
        } finally {
            this.database.endTransaction();
        }
    }

    protected void update(final SocialMediaChannel item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle's count of changed rows is ignored, so updating a channel that is not stored
            // passes silently.
            this.updateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void updateList(final List<? extends SocialMediaChannel> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void upsertList(List<? extends SocialMediaChannel> smc) {
        // Any transaction started by the inherited upsert joins this one, so either every channel
        // in the list is written or none is.
        this.database.beginTransaction();
        try {
            super.upsertList(smc);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Runs the inherited upsert inside a single transaction.
    public void upsert(SocialMediaChannel item) {
        this.database.beginTransaction();
        try {
            super.upsertObject(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable<List<SocialMediaChannel>> watchByComponentId(int componentId) {
        // Bound once and reused by every rerun of the stream, so the component id stays fixed for
        // the life of the returned Observable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM social_media_channel WHERE componentId = ?", 1);
        _statement.bindLong(1, (long) componentId);
        // Room runs the callable when the stream is subscribed and again after each change to
        // social_media_channel, emitting a new list each time.
        return RxRoom.createObservable(this.database, false, new String[]{"social_media_channel"}, new Callable<List<SocialMediaChannel>>() {
            @Override
            public List<SocialMediaChannel> call() {
                return readChannels();
            }

            public List<SocialMediaChannel> readChannels() {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name on every read, and the lookup throws
                    // if a column is absent from the result.
                    int _cursorIndexOfSocialMediaChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_media_channel_id");
                    int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                    int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    List<SocialMediaChannel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfSocialMediaChannelId);
                        int _tmpComponentId;
                        _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                        String _tmpChannelType;
                        // getString returns null for a NULL column, so a channel can be built with
                        // a null type or name.
                        _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
                        String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        SocialMediaChannel _item = new SocialMediaChannel(_tmpId, _tmpComponentId, _tmpChannelType, _tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is released only once this callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<Integer> findIdsByComponentId(int componentId) {
        // Unlike the watched query, this statement is released in the finally block as soon as the
        // read ends.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT social_media_channel_id FROM social_media_channel WHERE componentId = ?", 1);
        _statement.bindLong(1, (long) componentId);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            List<Integer> result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _item;
                // A NULL id is kept as a null entry, so the list has one element per matching row.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                result.add(_item);
            }
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByIds(List<Integer> ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM social_media_channel WHERE social_media_channel_id IN (");
        // The IN list grows with the input: ids [2, 5] give IN (?,?), bound at positions 1 and 2.
        // The SQL is compiled on every call because its text depends on that count.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null entry binds SQL NULL, which an IN comparison never matches, so no row is
            // removed for it.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, (long) _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}

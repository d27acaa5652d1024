/*
 * Reads and writes rows of the event_days table through a RoomDatabase, and for one query attaches
 * each day's rows from the unavailability table. Insert, update and delete bind an EventDay into
 * statements held by three adapters built once in the constructor, and each write runs in its own
 * transaction. getEventDaysWithUnavailabilities reads the matching days and gathers their ids in a
 * LongSparseArray of empty lists. fetchUnavailabilities fills those lists in batches, and each day
 * is then paired with its list. The other methods are single queries or deletes keyed by event id
 * or day id.
 */
package com.quaderel.data.database.component;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.event.EventDay;
import com.quaderel.data.database.model.event.EventDayWithUnavailabilities;
import com.quaderel.data.database.model.event.UnavailabilityDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventDayDao extends com.quaderel.data.database.dao.component.EventDayDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<EventDay> __deletionAdapterOfEventDay;
    private final EntityInsertionAdapter<EventDay> __insertionAdapterOfEventDay;
    private final EntityDeletionOrUpdateAdapter<EventDay> __updateAdapterOfEventDay;

    public EventDayDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds id, eventId and date to parameters 1–3 in column order, and a null date is stored
        // as SQL NULL. OR IGNORE makes an insert that breaks a constraint, such as a taken key,
        // skip that row instead of throwing.
        this.__insertionAdapterOfEventDay = new EntityInsertionAdapter<EventDay>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, EventDay eventDay) {
                statement.bindLong(1, eventDay.getId());
                statement.bindLong(2, eventDay.getEventId());
                if (eventDay.getDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, eventDay.getDate());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `event_days` (`event_day_id`,`eventId`,`date`) VALUES (?,?,?)";
            }
        };
        this.__deletionAdapterOfEventDay = new EntityDeletionOrUpdateAdapter<EventDay>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, EventDay eventDay) {
                // Only the key is bound, so the other fields of the passed EventDay do not affect
                // which row goes.
                statement.bindLong(1, eventDay.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `event_days` WHERE `event_day_id` = ?";
            }
        };
        this.__updateAdapterOfEventDay = new EntityDeletionOrUpdateAdapter<EventDay>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, EventDay eventDay) {
                statement.bindLong(1, eventDay.getId());
                statement.bindLong(2, eventDay.getEventId());
                if (eventDay.getDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, eventDay.getDate());
                }
                // Parameter 4 is the WHERE key and holds the same id as parameter 1, so the row
                // keeps its key and only eventId and date change.
                statement.bindLong(4, eventDay.getId());
            }

            @Override
            public String createQuery() {
                // With OR ABORT a constraint violation throws, so the caller's transaction ends
                // without being marked successful and is rolled back.
                return "UPDATE OR ABORT `event_days` SET `event_day_id` = ?,`eventId` = ?,`date` = ? WHERE `event_day_id` = ?";
            }
        };
    }

    @Override
    protected long insert(EventDay eventDay) {
        // Room's check that this blocking call is not made while a suspending transaction is open.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long id = this.__insertionAdapterOfEventDay.insertAndReturnId(eventDay);
            // If insertAndReturnId throws, this line is skipped and endTransaction rolls the
            // insert back.
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    protected List<Long> insertAll(List<? extends EventDay> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list shares one transaction, so a failure on any element undoes the
            // inserts before it.
            List<Long> ids = this.__insertionAdapterOfEventDay.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    protected void update(EventDay eventDay) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The count of changed rows is dropped, so an EventDay whose id matches no row changes
            // nothing and does not fail.
            this.__updateAdapterOfEventDay.handle(eventDay);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    protected void updateAll(List<? extends EventDay> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfEventDay.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void upsertAll(List<? extends EventDay> list) {
        // super.upsertAll runs between beginTransaction() and endTransaction(), and setTransactionSuccessful() is reached only if it returns without
        // throwing.
        this.__db.beginTransaction();
        try {
            super.upsertAll(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void upsert(EventDay eventDay) {
        this.__db.beginTransaction();
        try {
            // Everything super.upsert writes commits together, and an exception from it leaves the
            // table as it was.
            super.upsert(eventDay);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Observable<List<EventDayWithUnavailabilities>> getEventDaysWithUnavailabilities(int eventId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_days WHERE eventId=?", 1);
        query.bindLong(1, eventId);
        // Both tables are listed so that a change to either `unavailability` or `event_days` makes
        // the Observable run call() again.
        return RxRoom.createObservable(this.__db, false, new String[]{"unavailability", "event_days"}, new Callable<List<EventDayWithUnavailabilities>>() {
            @Override
            protected void finalize() {
                // The same query object serves every run of call(), so it is released only when
                // the Callable is finalized, not after each read.
                query.release();
            }

            @Override
            public List<EventDayWithUnavailabilities> call() {
                Cursor cursor = DBUtil.query(EventDayDao.this.__db, query, true, null);
                try {
                    int eventDayIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_day_id");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    // Maps each event day id to the list its unavailabilities will go into, and a
                    // repeated id keeps its first list.
                    LongSparseArray unavailabilitiesByDayId = new LongSparseArray();
                    // First pass only gathers ids, e.g. rows with ids 3 and 7 give {3: [], 7: []}.
                    while (cursor.moveToNext()) {
                        long dayId = cursor.getLong(eventDayIdIndex);
                        if (((ArrayList) unavailabilitiesByDayId.get(dayId)) == null) {
                            unavailabilitiesByDayId.put(dayId, new ArrayList());
                        }
                    }
                    // Rewinds to before the first row so that the second loop sees every row
                    // again.
                    cursor.moveToPosition(-1);
                    // Fills the lists in place, so afterwards an unavailability with dayId 7 sits
                    // in the list stored under 7.
                    EventDayDao.this.fetchUnavailabilities((LongSparseArray<ArrayList<UnavailabilityDB>>) unavailabilitiesByDayId);
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        EventDay eventDay = null;
                        // A day object is built if any column is non-null, and a row whose three
                        // columns are all NULL is paired with a null EventDay.
                        if (!cursor.isNull(eventDayIdIndex) || !cursor.isNull(eventIdIndex) || !cursor.isNull(dateIndex)) {
                            eventDay = new EventDay(cursor.getInt(eventDayIdIndex), cursor.getInt(eventIdIndex), cursor.getString(dateIndex));
                        }
                        ArrayList unavailabilities = (ArrayList) unavailabilitiesByDayId.get(cursor.getLong(eventDayIdIndex));
                        if (unavailabilities == null) {
                            // Fallback so that every result carries a non-null list.
                            unavailabilities = new ArrayList();
                        }
                        result.add(new EventDayWithUnavailabilities(eventDay, unavailabilities));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public List<Integer> getEventDayIds(int eventId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT event_day_id FROM event_days WHERE eventId=?", 1);
        query.bindLong(1, eventId);
        this.__db.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread and returns a plain list.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL id becomes a null element rather than 0.
                result.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
            }
            return result;
        } finally {
            cursor.close();
            // This query is used once, so it is released as soon as its cursor is closed.
            query.release();
        }
    }

    @Override
    public Single<List<EventDay>> getEventDays(int eventId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_days WHERE eventId=?", 1);
        query.bindLong(1, eventId);
        // Emits one list per subscription and watches no table, so later changes to event_days are
        // not delivered.
        return RxRoom.createSingle(new Callable<List<EventDay>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<EventDay> call() {
                Cursor cursor = DBUtil.query(EventDayDao.this.__db, query, false, null);
                try {
                    int eventDayIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_day_id");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new EventDay(cursor.getInt(eventDayIdIndex), cursor.getInt(eventIdIndex), cursor.getString(dateIndex)));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void deleteByIds(List<Integer> list) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM event_days WHERE event_day_id IN (");
        // One placeholder per id, e.g. [4, 9] gives IN (?,?) with 4 bound at 1 and 9 at 2.
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.__db.compileStatement(builder.toString());
        int index = 1;
        for (Integer id : list) {
            if (id == null) {
                // A null id binds NULL, which equals no event_day_id, so it deletes nothing.
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id.intValue());
            }
            index++;
        }
        // The statement is compiled and bound before the transaction, and only the delete runs
        // inside it.
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    private void fetchUnavailabilities(LongSparseArray<ArrayList<UnavailabilityDB>> unavailabilitiesByDayId) {
        // No keys means there are no lists to fill, so no query is run.
        if (unavailabilitiesByDayId.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks of 999 keys each.
        if (unavailabilitiesByDayId.size() > 999) {
            // Each chunk holds the same ArrayList objects as the full map, so filling a chunk
            // fills the caller's lists, and no query binds more than 999 parameters. With 2,100
            // keys the calls get 999, 999 and then 102 keys.
            LongSparseArray<ArrayList<UnavailabilityDB>> chunk = new LongSparseArray<>(999);
            int size = unavailabilitiesByDayId.size();
            int i = 0;
            int chunkSize = 0;
            while (i < size) {
                // keyAt and valueAt walk the entries by index, so each key lands in exactly one
                // chunk.
                chunk.put(unavailabilitiesByDayId.keyAt(i), unavailabilitiesByDayId.valueAt(i));
                i++;
                chunkSize++;
                if (chunkSize == 999) {
                    fetchUnavailabilities(chunk);
                    chunk = new LongSparseArray<>(999);
                    chunkSize = 0;
                }
            }
            // Sends the last, partly filled chunk; when the count is an exact multiple of 999
            // nothing is left.
            if (chunkSize > 0) {
                fetchUnavailabilities(chunk);
                return;
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `unavailability_id`,`dayId`,`fromTimestamp`,`toTimestamp` FROM `unavailability` WHERE `dayId` IN (");
        int keyCount = unavailabilitiesByDayId.size();
        StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        // The argument count matches the number of placeholders appended above.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        int argIndex = 1;
        for (int i = 0; i < unavailabilitiesByDayId.size(); i++) {
            // Parameters are numbered from 1 in the order keyAt returns the keys.
            query.bindLong(argIndex, unavailabilitiesByDayId.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "dayId");
            // No dayId column in the result: nothing to attach.
            if (keyIndex == -1) {
                return;
            }
            int unavailabilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unavailability_id");
            int dayIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dayId");
            int fromTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromTimestamp");
            int toTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toTimestamp");
            while (cursor.moveToNext()) {
                // The row's dayId picks the list it belongs to, and a dayId with no list is
                // dropped.
                ArrayList<UnavailabilityDB> unavailabilities = unavailabilitiesByDayId.get(cursor.getLong(keyIndex));
                if (unavailabilities != null) {
                    // keyIndex and dayIdIndex name the same column, read as a long for the lookup
                    // and as an int for the object.
                    unavailabilities.add(new UnavailabilityDB(cursor.getInt(unavailabilityIdIndex), cursor.getInt(dayIdIndex), cursor.getLong(fromTimestampIndex), cursor.getLong(toTimestampIndex)));
                }
            }
        } finally {
            cursor.close();
        }
    }
}

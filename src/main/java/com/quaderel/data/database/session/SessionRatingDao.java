/*
 * Stores and observes the average ratings of agenda sessions in the session_ratings table through
 * Room. The constructor builds one insertion adapter bound to the given database, whose INSERT OR
 * REPLACE statement binds the session id, rating and review count in that column order.
 * insertSessionRating runs that adapter inside a transaction. observeSessionRating prepares a
 * pooled query for one session id and hands RxRoom a callable that reads the first matching row,
 * so the row is read again each time Room reports the table as changed. Both methods share only
 * the database handle passed to the constructor.
 */
package com.quaderel.data.database.session;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.session.SessionRatingDB;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

/** Room implementation of AgendaSessionRatingDao over `session_ratings`. */
public final class SessionRatingDao extends AgendaSessionRatingDao {
    /**
     * Used both for the write transaction and as the source of table-change notifications that
     * re-run the observed query.
     */
    private final RoomDatabase __db;

    /**
     * Built once per DAO instance; every insert reuses its statement.
     */
    private final EntityInsertionAdapter<SessionRatingDB> __insertionAdapterOfSessionRatingDB;

    public SessionRatingDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionRatingDB = new EntityInsertionAdapter<SessionRatingDB>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `session_ratings` (`agendaSessionId`,`rating`,`numberOfReviews`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionRatingDB value) {
                // Bind positions 1 to 3 follow the column list of the query above, so reordering
                // one without the other writes values into the wrong columns.
                stmt.bindLong(1, value.getAgendaSessionId());
                stmt.bindDouble(2, value.getRating());
                stmt.bindLong(3, value.getNumberOfReviews());
            }
        };
    }

    @Override
    public void insertSessionRating(final SessionRatingDB rating) {
        // Room's check that this blocking write is not called from within a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSessionRatingDB.insert(rating);
            __db.setTransactionSuccessful();
        } finally {
            // Ending in finally rolls the insert back when it threw, because
            // setTransactionSuccessful was then never reached.
            __db.endTransaction();
        }
    }

    @Override
    public Observable<SessionRatingDB> observeSessionRating(final int sessionId) {
        // Taken from Room's statement pool with one bind argument; it is handed back only in the
        // callable's finalize below, so it stays held for as long as the callable is reachable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session_ratings WHERE agendaSessionId = ?", 1);
        _statement.bindLong(1, sessionId);
        return RxRoom.createObservable(__db, false, new String[]{"session_ratings"}, new Callable<SessionRatingDB>() {
            @Override
            public SessionRatingDB call() {
                // Runs again on every change to session_ratings, and the cursor is closed after
                // each read.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // With no row for the session this returns null, which RxRoom's Maybe wrapping
                    // turns into no emission, so subscribers see nothing until a rating is stored.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // the rating is read back as a float although it was bound as a double.
                    return new SessionRatingDB(
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionId")),
                            _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "rating")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfReviews")));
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

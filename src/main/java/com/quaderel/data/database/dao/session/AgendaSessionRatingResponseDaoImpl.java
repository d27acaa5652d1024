/*
 * Room access to the agenda_session_rating_responses table, with one batch write and one reactive
 * read by agenda session. The constructor builds one insertion adapter, which every
 * insertResponses call reuses. getResponses binds its query at call time and runs it only when the
 * returned Single is subscribed. Both paths convert the answer-id list column through the same
 * Converters instance: to one string on write, back to a list on read.
 */
package com.quaderel.data.database.dao.session;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB;
import com.quaderel.data.database.session.AgendaSessionRatingResponseDao;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room implementation of AgendaSessionRatingResponseDao over `agenda_session_rating_responses`. */
public final class AgendaSessionRatingResponseDaoImpl extends AgendaSessionRatingResponseDao {
    /**
     * The database every statement runs against and whose transactions insertResponses opens.
     */
    private final RoomDatabase __db;

    /**
     * One Converters instance per DAO, shared by the write binding and the read mapping. This
     * keeps both directions of the answer-id list conversion in step.
     */
    private final Converters __converters = new Converters();

    /**
     * Holds the compiled insert statement for reuse across calls. Its query text and binding are
     * defined in the constructor.
     */
    private final EntityInsertionAdapter<AgendaSessionRatingResponseDB> __insertionAdapterOfResponse;

    public AgendaSessionRatingResponseDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfResponse = new EntityInsertionAdapter<AgendaSessionRatingResponseDB>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that a row colliding with a stored one on a unique
                // constraint deletes the stored row before writing. Repeated inserts therefore act
                // as overwrites rather than failing.
                return "INSERT OR REPLACE INTO `agenda_session_rating_responses` (`id`,`agendaSessionId`,`agendaSessionRatingId`,`openQuestionResponse`,`agendaSessionAnswersIds`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AgendaSessionRatingResponseDB value) {
                // Bind indices 1 to 5 must follow the column order in the INSERT text above.
                // Reordering either one alone would write values into the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAgendaSessionId());
                stmt.bindLong(3, value.getAgendaSessionRatingId());
                // A missing open-question answer is stored as SQL NULL. It is read back as null by
                // getString.
                if (value.getOpenQuestionResponse() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOpenQuestionResponse());
                }
                // The answer-id list is flattened to one string by the converter. If the converter
                // returns null, the column gets NULL instead of a string.
                final String _tmp = __converters.intListToString(value.getAgendaSessionAnswersIds());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
            }
        };
    }

    @Override
    public void insertResponses(final List<AgendaSessionRatingResponseDB> responses) {
        // Room rejects running this blocking call inside a suspending transaction. The check
        // throws before any work is done.
        __db.assertNotSuspendingTransaction();
        // All responses go in one transaction, so either every row of the list is written or, if
        // one insert throws, none are.
        __db.beginTransaction();
        try {
            __insertionAdapterOfResponse.insert(responses);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally. Without the setTransactionSuccessful mark above, it
            // rolls back everything the adapter inserted.
            __db.endTransaction();
        }
    }

    @Override
    public Single<List<AgendaSessionRatingResponseDB>> getResponses(final int agendaSessionId) {
        // The query takes one argument. The statement object comes from Room's pool and is
        // released in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_rating_responses WHERE agendaSessionId = ?", 1);
        _statement.bindLong(1, agendaSessionId);
        // RxRoom.createSingle runs the callable when the Single is subscribed, not when
        // getResponses is called. With no matching rows, it emits an empty list.
        return RxRoom.createSingle(new Callable<List<AgendaSessionRatingResponseDB>>() {
            @Override
            public List<AgendaSessionRatingResponseDB> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query. A missing column
                    // throws, rather than reading the wrong column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAgendaSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionId");
                    final int _cursorIndexOfRatingId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionRatingId");
                    final int _cursorIndexOfOpenQuestionResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "openQuestionResponse");
                    final int _cursorIndexOfAnswersIds = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaSessionAnswersIds");
                    // The list is pre-sized to the cursor's row count, so it never grows while
                    // rows are added.
                    final List<AgendaSessionRatingResponseDB> _result = new ArrayList<AgendaSessionRatingResponseDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new AgendaSessionRatingResponseDB(
                                _cursor.getInt(_cursorIndexOfId),
                                _cursor.getInt(_cursorIndexOfAgendaSessionId),
                                _cursor.getInt(_cursorIndexOfRatingId),
                                _cursor.getString(_cursorIndexOfOpenQuestionResponse),
                                __converters.stringToIntList(_cursor.getString(_cursorIndexOfAnswersIds))));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement returns to Room only when the callable is
                // garbage-collected. This lets each new subscription to the same Single re-run the
                // query.
                _statement.release();
            }
        });
    }
}

/*
 * Stores QuizDB rows in quizzes, with a batch upsert and three single-statement writes that delete
 * by component, delete by id, or set the completed flag. Two counts are read synchronously, and
 * two Observables rebuild QuizDB lists. Every write runs in its own transaction and reuses a
 * statement held in a field, acquired before and released after it. Both observe methods share one
 * mapping routine, so a change to the column set must be made in the insert query, bind and that
 * routine together.
 */
package com.quaderel.data.database.quiz;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.quiz.QuizDB;

import java.util.List;
import androidx.room.util.CursorUtil;
import androidx.room.RxRoom;
import java.util.concurrent.Callable;
import java.util.ArrayList;
import io.reactivex.Observable;

/** Room implementation of BaseQuizDao over `quizzes`. */
public final class QuizDao extends BaseQuizDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<QuizDB> __insertionAdapter;

    /**
     * Each SharedSQLiteStatement field keeps one compiled statement that its method acquires,
     * binds and releases, instead of compiling SQL on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByComponentId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfUpdateIsCompleted;

    public QuizDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<QuizDB>(__db) {
            @Override
            public String createQuery() {
                // Ten columns in this order; bind below fills them by position, and observe reads
                // them back by name.
                return "INSERT OR REPLACE INTO `quizzes` (`id`,`order`,`name`,`eventComponentId`,`mode`,`isVisibleResults`,`numberOfQuestions`,`isCompleted`,`isLoginRequired`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getOrder());
                bindString(stmt, 3, value.getName());
                stmt.bindLong(4, value.getEventComponentId());
                bindString(stmt, 5, value.getMode());
                // isVisibleResults, isCompleted and isLoginRequired are stored as 1 or 0; observe
                // reads any non-zero value as true.
                stmt.bindLong(6, value.isVisibleResults() ? 1 : 0);
                stmt.bindLong(7, value.getNumberOfQuestions());
                stmt.bindLong(8, value.isCompleted() ? 1 : 0);
                stmt.bindLong(9, value.isLoginRequired() ? 1 : 0);
                // updatedAt is bound as a long and read with getLong, so its full range survives
                // the round trip.
                stmt.bindLong(10, value.getUpdatedAt());
            }
        };
        this.__preparedStmtOfDeleteByComponentId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM quizzes WHERE eventComponentId = ?";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM quizzes WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdateIsCompleted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The value placeholder comes first and the id second, matching the bind order 1
                // then 2 in updateIsCompleted.
                return "UPDATE quizzes SET isCompleted = ? WHERE id = ?";
            }
        };
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void upsertAll(List<? extends QuizDB> values) {
        __db.assertNotSuspendingTransaction();
        // The whole list goes in one transaction; an exception in any row rolls back all of them.
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(values);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByComponentId(int componentId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction begins and released in
        // finally after it ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByComponentId.acquire();
        _stmt.bindLong(1, componentId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByComponentId.release(_stmt);
        }
    }

    @Override
    public void deleteById(int quizId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, quizId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void updateIsCompleted(int quizId, boolean isCompleted) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsCompleted.acquire();
        // true becomes 1 and false 0, the same encoding bind uses for inserted rows.
        _stmt.bindLong(1, isCompleted ? 1 : 0);
        _stmt.bindLong(2, quizId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateIsCompleted.release(_stmt);
        }
    }

    @Override
    public int countFromComponent(int componentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM quizzes WHERE eventComponentId = ?", 1);
        _statement.bindLong(1, componentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) always returns one row, even when the component has no quizzes, so
            // moveToFirst succeeds; the 0 fallback only covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int isVisibleResults(int quizId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT isVisibleResults FROM quizzes WHERE id = ?", 1);
        _statement.bindLong(1, quizId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Returns the stored 1 or 0 as an int; a missing quiz also gives 0, the same as hidden
            // results.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Observable<List<QuizDB>> observeQuizzes(int componentId) {
        // Quizzes of the component come sorted by their order column; the query is handed to
        // observe without release, since observe keeps it for re-runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM quizzes WHERE eventComponentId = ? ORDER BY `order`", 1);
        _statement.bindLong(1, componentId);
        return observe(_statement);
    }

    @Override
    public Observable<List<QuizDB>> observeQuiz(int quizId) {
        // The emitted list is empty when no quiz has that id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM quizzes WHERE id = ?", 1);
        _statement.bindLong(1, quizId);
        return observe(_statement);
    }

    /** Re-read whenever a quiz, question or answer changes, so the mapped questions stay current. */
    private Observable<List<QuizDB>> observe(final RoomSQLiteQuery _statement) {
        // The Observable emits once on subscription and then after each change to any of the four
        // listed tables, re-running the same statement each time; the false argument means call()
        // runs outside a transaction.
        return RxRoom.createObservable(__db, false, new String[]{"quizzes", "quiz_questions", "quiz_answers", "quiz_responses"}, new Callable<List<QuizDB>>() {
            @Override
            public List<QuizDB> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are found by name before the loop; a missing column throws
                    // rather than misreading a field.
                    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _order = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _component = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
                    final int _mode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    final int _visible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleResults");
                    final int _questions = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfQuestions");
                    final int _completed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
                    final int _login = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoginRequired");
                    final int _updatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // Presized to the row count; no matching quiz gives an empty list rather than
                    // null.
                    final List<QuizDB> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Constructor arguments follow the insert's column order: id, order, name,
                        // component, mode, the visibility flag, question count, the completed and
                        // login flags, then updatedAt.
                        _result.add(new QuizDB(_cursor.getInt(_id), _cursor.getInt(_order), _cursor.getString(_name),
                                _cursor.getInt(_component), _cursor.getString(_mode), _cursor.getInt(_visible) != 0,
                                _cursor.getInt(_questions), _cursor.getInt(_completed) != 0, _cursor.getInt(_login) != 0,
                                _cursor.getLong(_updatedAt)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the callable is finalized, because each
                // re-run of call() reads with the same bound statement.
                _statement.release();
            }
        });
    }
}

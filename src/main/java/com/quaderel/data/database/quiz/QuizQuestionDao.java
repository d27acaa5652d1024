/*
 * Writes QuizQuestionDB rows into quiz_questions and reads back every question of one quiz, keyed
 * by surveyQuizId. The question mode enum is stored as its constant name and turned back with
 * valueOf, the same encoding QuizAnswerDao uses for its answers' mode, so both tables hold names
 * of the same enum. Each write runs in its own transaction. getQuestions is synchronous, and it
 * closes its cursor and returns its pooled query before returning.
 */
package com.quaderel.data.database.quiz;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.quiz.QuizQuestionDB;

import java.util.List;
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel;
import androidx.room.util.CursorUtil;
import java.util.ArrayList;

/** Room implementation of QuizQuestionDao over `quiz_questions`. */
public final class QuizQuestionDao extends com.quaderel.data.database.dao.quiz.QuizQuestionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<QuizQuestionDB> __insertionAdapter;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByQuizId;

    public QuizQuestionDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<QuizQuestionDB>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a question whose id is already stored, so re-sending a
                // quiz's questions updates them.
                return "INSERT OR REPLACE INTO `quiz_questions` (`id`,`surveyQuizId`,`mode`,`question`,`order`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizQuestionDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getSurveyQuizId());
                // Stored by constant name; renaming a constant makes rows written before the
                // rename fail valueOf in getQuestions.
                bindString(stmt, 3, value.getMode() == null ? null : value.getMode().name());
                bindString(stmt, 4, value.getQuestion());
                stmt.bindLong(5, value.getOrder());
            }
        };
        this.__preparedStmtOfDeleteByQuizId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears every question of one quiz, using the same key that getQuestions filters
                // on.
                return "DELETE FROM quiz_questions WHERE surveyQuizId = ?";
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
    public void upsertAll(List<? extends QuizQuestionDB> values) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction for the batch: any failing row rolls back the rest.
            __insertionAdapter.insert(values);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByQuizId(int quizId) {
        __db.assertNotSuspendingTransaction();
        // Acquired and bound outside the transaction, then released in finally after
        // endTransaction, so the shared statement is returned even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuizId.acquire();
        _stmt.bindLong(1, quizId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByQuizId.release(_stmt);
        }
    }

    @Override
    public List<QuizQuestionDB> getQuestions(int quizId) {
        // Questions come sorted by their order column; a quiz with no questions gives an empty
        // list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM quiz_questions WHERE surveyQuizId = ? ORDER BY `order`", 1);
        _statement.bindLong(1, quizId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up by name once, before the loop.
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _quizId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyQuizId");
            final int _mode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _question = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _order = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final List<QuizQuestionDB> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL mode stays null; an unknown name makes valueOf throw
                // IllegalArgumentException, which ends the read after the finally block closes the
                // cursor.
                final String _modeName = _cursor.getString(_mode);
                _result.add(new QuizQuestionDB(_cursor.getInt(_id), _cursor.getInt(_quizId),
                        _modeName == null ? null : QuizQuestionModeDomainModel.valueOf(_modeName),
                        _cursor.getString(_question), _cursor.getInt(_order)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

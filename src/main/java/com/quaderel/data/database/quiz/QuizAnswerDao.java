/*
 * Writes QuizAnswerDB rows into quiz_answers and reads them back, either by answer id or for a
 * whole quiz. Whole-quiz reads join quiz_questions on quizQuestionId and filter on surveyQuizId.
 * The question mode enum is stored as its constant name and restored with valueOf, and isCorrect
 * is stored as 1 or 0. Reads are synchronous and assert they are not inside a suspending
 * transaction, and each write batch is one transaction.
 */
package com.quaderel.data.database.quiz;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.quiz.QuizAnswerDB;

import java.util.List;
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel;
import androidx.room.util.CursorUtil;
import java.util.ArrayList;

/** Room implementation of BaseAnswerDao over `quiz_answers`. */
public final class QuizAnswerDao extends BaseAnswerDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<QuizAnswerDB> __insertionAdapter;

    public QuizAnswerDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<QuizAnswerDB>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE turns this insert into an upsert: an answer with a stored id
                // overwrites that row.
                return "INSERT OR REPLACE INTO `quiz_answers` (`id`,`quizQuestionId`,`answer`,`isCorrect`,`quizQuestionMode`,`order`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizAnswerDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getQuizQuestionId());
                bindString(stmt, 3, value.getAnswer());
                // Booleans are stored as 1 or 0; getAnswers reads any non-zero value back as true.
                stmt.bindLong(4, value.isCorrect() ? 1 : 0);
                // The mode is stored by enum constant name, so renaming a constant makes old rows
                // fail valueOf in getAnswers; a null mode stays NULL.
                bindString(stmt, 5, value.getQuizQuestionMode() == null ? null : value.getQuizQuestionMode().name());
                stmt.bindLong(6, value.getOrder());
            }
        };
    }

    /**
     * Needed because bindString rejects null, and both answer text and mode may be null.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void upsertAll(List<? extends QuizAnswerDB> values) {
        __db.assertNotSuspendingTransaction();
        // All answers are written in one transaction, so a failure rolls back the whole list.
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(values);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int getQuestionId(int answerId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT quizQuestionId FROM quiz_answers WHERE id = ?", 1);
        _statement.bindLong(1, answerId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // An unknown answer id yields 0 instead of throwing.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countCorrectAnswers(int quizId) {
        // Counts correct answers across every question of the quiz: for example, three questions
        // with one, one and two correct answers give 4.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM quiz_answers INNER JOIN quiz_questions ON quiz_questions.id = quiz_answers.quizQuestionId WHERE quiz_questions.surveyQuizId = ? AND quiz_answers.isCorrect = 1", 1);
        _statement.bindLong(1, quizId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<QuizAnswerDB> getAnswers(int quizId) {
        // Returns only answers whose question belongs to the quiz. They are sorted only by the
        // answer's order column, so answers of different questions interleave by that value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT quiz_answers.* FROM quiz_answers INNER JOIN quiz_questions ON quiz_questions.id = quiz_answers.quizQuestionId WHERE quiz_questions.surveyQuizId = ? ORDER BY quiz_answers.`order`", 1);
        _statement.bindLong(1, quizId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _questionId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizQuestionId");
            final int _answer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _correct = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrect");
            final int _mode = CursorUtil.getColumnIndexOrThrow(_cursor, "quizQuestionMode");
            final int _order = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final List<QuizAnswerDB> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A NULL mode becomes null; a name with no matching constant makes valueOf throw
                // IllegalArgumentException, ending the read.
                final String _modeName = _cursor.getString(_mode);
                _result.add(new QuizAnswerDB(_cursor.getInt(_id), _cursor.getInt(_questionId), _cursor.getString(_answer),
                        _cursor.getInt(_correct) != 0,
                        _modeName == null ? null : QuizQuestionModeDomainModel.valueOf(_modeName), _cursor.getInt(_order)));
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both released whether mapping succeeds or
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}

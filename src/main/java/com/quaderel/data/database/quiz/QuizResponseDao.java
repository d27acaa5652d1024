/*
 * Writes and clears quiz answers in the quiz_responses table through Room. insertAll sends a batch
 * through one compiled INSERT inside a transaction, so a failing row leaves none of that batch
 * stored. deleteByQuizId removes the answers of every question of one quiz, finding those
 * questions through a subquery on quiz_questions. Both methods first assert that no suspending
 * transaction is active.
 */
package com.quaderel.data.database.quiz;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.quiz.QuizResponseDB;

import java.util.List;

/** Room implementation of BaseResponseDao over `quiz_responses`. */
public final class QuizResponseDao extends BaseResponseDao {
    private final RoomDatabase __db;

    /**
     * Compiled INSERT for QuizResponseDB rows. The id goes through nullif, so an id of 0 is
     * inserted as NULL. OR ABORT makes a row that clashes with a stored one fail the statement
     * with an exception instead of replacing it.
     */
    private final EntityInsertionAdapter<QuizResponseDB> __insertionAdapter;

    /**
     * Reusable compiled DELETE. Each acquire must be followed by release so that later calls can
     * use the statement again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByQuizId;

    public QuizResponseDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<QuizResponseDB>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `quiz_responses` (`id`,`quizQuestionId`,`answerId`,`answer`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizResponseDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getQuizQuestionId());
                // A null answerId is stored as NULL rather than 0, which keeps a missing answerId
                // apart from an answerId of 0.
                if (value.getAnswerId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getAnswerId());
                }
                bindString(stmt, 4, value.getAnswer());
            }
        };
        this.__preparedStmtOfDeleteByQuizId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM quiz_responses WHERE quizQuestionId IN (SELECT id FROM quiz_questions WHERE surveyQuizId = ?)";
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
    public void insertAll(List<? extends QuizResponseDB> values) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back
            // the rows of this batch already written.
            __insertionAdapter.insert(values);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByQuizId(int quizId) {
        __db.assertNotSuspendingTransaction();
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
}

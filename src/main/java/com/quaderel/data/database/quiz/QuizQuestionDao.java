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
                return "INSERT OR REPLACE INTO `quiz_questions` (`id`,`surveyQuizId`,`mode`,`question`,`order`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuizQuestionDB value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getSurveyQuizId());
                bindString(stmt, 3, value.getMode() == null ? null : value.getMode().name());
                bindString(stmt, 4, value.getQuestion());
                stmt.bindLong(5, value.getOrder());
            }
        };
        this.__preparedStmtOfDeleteByQuizId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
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

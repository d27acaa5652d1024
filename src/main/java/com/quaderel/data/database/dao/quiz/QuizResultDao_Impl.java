/*
 * Persists quiz results in the quiz_results table through Room. The constructor builds three
 * reusable adapters: insert-or-ignore, delete by quizId, and full-row update keyed by quizId. Each
 * write method wraps one adapter call in its own transaction. upsert and upsertAll instead run the
 * superclass logic inside one outer transaction, so its steps commit or roll back together.
 * observeQuizResults reads every row for one quiz into QuizResultDB objects when the returned
 * Single is subscribed, and all adapters and queries share the RoomDatabase passed to the
 * constructor.
 */
package com.quaderel.data.database.dao.quiz;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.quiz.QuizResultDB;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuizResultDao_Impl extends QuizResultDao {
    private final RoomDatabase database;
    /**
     * Conflicting inserts are skipped rather than failing, because its statement uses INSERT OR
     * IGNORE.
     */
    private final EntityInsertionAdapter<QuizResultDB> insertionAdapter;
    /**
     * Deletes by primary key alone; of the whole entity only quizId is bound.
     */
    private final EntityDeletionOrUpdateAdapter<QuizResultDB> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<QuizResultDB> updateAdapter;

    public QuizResultDao_Impl(RoomDatabase database) {
        this.database = database;
        // Bind positions 1 to 5 follow the column order in createQuery; changing either side alone
        // shifts values into the wrong columns.
        insertionAdapter = new EntityInsertionAdapter<QuizResultDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, QuizResultDB quizResult) {
                statement.bindLong(1, quizResult.getQuizId());
                statement.bindLong(2, quizResult.getScore());
                statement.bindLong(3, quizResult.getTotalCorrectAnswers());
                statement.bindLong(4, quizResult.getCorrectAnswers());
                // SQLite has no boolean type, so visibleResults is stored as 1 for true and 0 for
                // false, and observeQuizResults reads any non-zero value back as true.
                statement.bindLong(5, (long) (quizResult.getVisibleResults() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `quiz_results` (`quizId`,`score`,`totalCorrectAnswers`,`correctAnswers`,`visibleResults`) VALUES (?,?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<QuizResultDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, QuizResultDB quizResult) {
                statement.bindLong(1, quizResult.getQuizId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `quiz_results` WHERE `quizId` = ?";
            }
        };
        // quizId is bound twice: position 1 rewrites the key column with its own value and
        // position 6 picks the row in the WHERE clause, so an entity whose quizId has no row
        // updates nothing. UPDATE OR ABORT makes a constraint conflict throw and undo the
        // statement.
        updateAdapter = new EntityDeletionOrUpdateAdapter<QuizResultDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, QuizResultDB quizResult) {
                statement.bindLong(1, quizResult.getQuizId());
                statement.bindLong(2, quizResult.getScore());
                statement.bindLong(3, quizResult.getTotalCorrectAnswers());
                statement.bindLong(4, quizResult.getCorrectAnswers());
                statement.bindLong(5, (long) (quizResult.getVisibleResults() ? 1 : 0));
                statement.bindLong(6, quizResult.getQuizId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `quiz_results` SET `quizId` = ?,`score` = ?,`totalCorrectAnswers` = ?,`correctAnswers` = ?,`visibleResults` = ? WHERE `quizId` = ?";
            }
        };
    }

    protected long insertAndReturnId(QuizResultDB quizResult) {
        // Room's guard that throws if this blocking call runs inside a suspending transaction; it
        // comes before beginTransaction, so a failed check leaves no transaction open.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long id;
        try {
            // Because of INSERT OR IGNORE, a row skipped on conflict yields -1 instead of a row
            // ID.
            id = insertionAdapter.insertAndReturnId(quizResult);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction in finally commits only if setTransactionSuccessful ran; an exception
            // from the adapter rolls the insert back and still propagates to the caller.
            database.endTransaction();
        }
        return id;
    }

    @Override
    protected List<Long> insertAllAndReturnIds(List<? extends QuizResultDB> quizResults) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            // One ID per entity comes back in input order, all inserted under one transaction, so
            // a failure partway undoes the earlier rows.
            ids = insertionAdapter.insertAndReturnIdsList(quizResults);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    protected void update(QuizResultDB quizResult) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The affected-row count from handle is dropped, so updating a quizId with no row
            // passes silently.
            updateAdapter.handle(quizResult);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void updateAll(List<? extends QuizResultDB> quizResults) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Every entity is updated in the same transaction; one failure rolls back all of them.
            updateAdapter.handleMultiple(quizResults);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void upsertAll(List<? extends QuizResultDB> quizResults) {
        // Unlike the other writes, no suspending-transaction check precedes this transaction.
        database.beginTransaction();
        try {
            super.upsertAll(quizResults);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void upsert(QuizResultDB quizResult) {
        database.beginTransaction();
        try {
            super.upsert(quizResult);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<QuizResultDB>> observeQuizResults(int quizId) {
        // The query is taken from Room's pool and bound now but runs only on subscription; quizId
        // 7 binds 7 to the single placeholder.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quiz_results WHERE quizId = ?", 1);
        query.bindLong(1, quizId);
        return RxRoom.createSingle(new Callable<List<QuizResultDB>>() {
            @Override
            public List<QuizResultDB> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<QuizResultDB> result;
                try {
                    int quizIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quizId");
                    int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                    int totalCorrectAnswersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalCorrectAnswers");
                    int correctAnswersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "correctAnswers");
                    int visibleResultsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibleResults");
                    // No matching rows gives an empty list, never null; getCount only presizes it.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int rowQuizId = cursor.getInt(quizIdIndex);
                        int score = cursor.getInt(scoreIndex);
                        int totalCorrectAnswers = cursor.getInt(totalCorrectAnswersIndex);
                        int correctAnswers = cursor.getInt(correctAnswersIndex);
                        boolean visibleResults = cursor.getInt(visibleResultsIndex) != 0;
                        result.add(new QuizResultDB(rowQuizId, score, totalCorrectAnswers, correctAnswers, visibleResults));
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws because
                    // an expected column is missing.
                    cursor.close();
                }
                return result;
            }

            @Override
            protected void finalize() {
                // The pooled query goes back only when the callable is garbage collected, since
                // each subscription to the Single reruns the same bound query.
                query.release();
            }
        });
    }
}

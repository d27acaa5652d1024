/*
 * Quiz results are stored by trying an insert first and falling back to an update, both for one
 * result and for a list. The abstract insert and update methods are generated. The public upsert
 * methods combine them, so callers never call insert or update directly.
 */
package com.quaderel.data.database.dao.quiz;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.quiz.QuizResultDB;

import io.reactivex.Single;

import java.util.List;

/** Quiz results; QuizResultDao_Impl is the generated implementation. */
public abstract class QuizResultDao {

    protected abstract long insertAndReturnId(QuizResultDB quizResult);

    protected abstract List<Long> insertAllAndReturnIds(List<? extends QuizResultDB> quizResults);

    protected abstract void update(QuizResultDB quizResult);

    protected abstract void updateAll(List<? extends QuizResultDB> quizResults);

    public void upsertAll(List<? extends QuizResultDB> quizResults) {
        // The whole list is inserted first. Upserts.ignored then gets the items together with the
        // returned ids. updateAll runs only when that yields something, so no empty update call is
        // made.
        List<QuizResultDB> stored = Upserts.ignored(quizResults, insertAllAndReturnIds(quizResults));
        if (!stored.isEmpty()) {
            updateAll(stored);
        }
    }

    public void upsert(QuizResultDB quizResult) {
        // Room returns -1L when an insert added no row, and then the same result is written
        // through update. Any real row id, such as 12, skips the update.
        if (insertAndReturnId(quizResult) == -1L) {
            update(quizResult);
        }
    }

    public abstract Single<List<QuizResultDB>> observeQuizResults(int quizId);
}

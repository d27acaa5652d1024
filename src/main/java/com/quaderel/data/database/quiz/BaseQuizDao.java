/*
 * Abstract quiz operations keyed either by component id or by quiz id. Both read methods return
 * Observables of lists, and isVisibleResults yields an int rather than a boolean.
 */
package com.quaderel.data.database.quiz;

import java.util.List;
import io.reactivex.Observable;

import com.quaderel.data.database.model.quiz.QuizDB;

/** Quizzes of a quiz component (quizzes); QuizDao is the generated implementation. */
public abstract class BaseQuizDao {

    public abstract void upsertAll(List<? extends QuizDB> values);

    public abstract void deleteByComponentId(int componentId);

    public abstract void deleteById(int quizId);

    public abstract void updateIsCompleted(int quizId, boolean isCompleted);

    public abstract int countFromComponent(int componentId);

    public abstract int isVisibleResults(int quizId);

    public abstract Observable<List<QuizDB>> observeQuizzes(int componentId);

    public abstract Observable<List<QuizDB>> observeQuiz(int quizId);
}

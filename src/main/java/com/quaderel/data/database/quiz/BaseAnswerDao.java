package com.quaderel.data.database.quiz;

import java.util.List;

import com.quaderel.data.database.model.quiz.QuizAnswerDB;

/** Answers offered for quiz questions (quiz_answers); QuizAnswerDao is the generated implementation. */
public abstract class BaseAnswerDao {

    public abstract void upsertAll(List<? extends QuizAnswerDB> values);

    public abstract int getQuestionId(int answerId);

    public abstract int countCorrectAnswers(int quizId);

    public abstract List<QuizAnswerDB> getAnswers(int quizId);
}

package com.quaderel.data.database.dao.quiz;

import java.util.List;

import com.quaderel.data.database.model.quiz.QuizQuestionDB;

/** Questions of quizzes (quiz_questions); QuizQuestionDao is the generated implementation. */
public abstract class QuizQuestionDao {

    public abstract void upsertAll(List<? extends QuizQuestionDB> values);

    public abstract void deleteByQuizId(int quizId);

    public abstract List<QuizQuestionDB> getQuestions(int quizId);
}

package com.quaderel.data.database.quiz;

import java.util.List;

import com.quaderel.data.database.model.quiz.QuizResponseDB;

/** The user's responses to quiz questions (quiz_responses); QuizResponseDao is the generated implementation. */
public abstract class BaseResponseDao {

    public abstract void insertAll(List<? extends QuizResponseDB> values);

    public abstract void deleteByQuizId(int quizId);
}

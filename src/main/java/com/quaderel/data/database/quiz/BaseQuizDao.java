package com.quaderel.data.database.quiz;

/** Quizzes of a quiz component (quizzes); QuizDao is the generated implementation. */
public abstract class BaseQuizDao {
}

package com.quaderel.data.database.quiz;

/** Answers offered for quiz questions (quiz_answers); QuizAnswerDao is the generated implementation. */
public abstract class BaseAnswerDao {
}

package com.quaderel.data.database.dao.quiz;

/** Questions of quizzes (quiz_questions); QuizQuestionDao is the generated implementation. */
public abstract class QuizQuestionDao {
}

package com.quaderel.data.database.quiz;

/** The user's responses to quiz questions (quiz_responses); QuizResponseDao is the generated implementation. */
public abstract class BaseResponseDao {
}

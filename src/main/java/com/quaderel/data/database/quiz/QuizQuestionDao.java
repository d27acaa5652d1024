package com.quaderel.data.database.quiz;

import androidx.room.RoomDatabase;

/** Room implementation of QuizQuestionDao over `quiz_questions`. */
public final class QuizQuestionDao extends com.quaderel.data.database.dao.quiz.QuizQuestionDao {
    private final RoomDatabase __db;

    public QuizQuestionDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

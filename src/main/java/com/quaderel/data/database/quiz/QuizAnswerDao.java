package com.quaderel.data.database.quiz;

import androidx.room.RoomDatabase;

/** Room implementation of BaseAnswerDao over `quiz_answers`. */
public final class QuizAnswerDao extends BaseAnswerDao {
    private final RoomDatabase __db;

    public QuizAnswerDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

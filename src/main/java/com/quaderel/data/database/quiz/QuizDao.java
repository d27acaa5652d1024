package com.quaderel.data.database.quiz;

import androidx.room.RoomDatabase;

/** Room implementation of BaseQuizDao over `quizzes`. */
public final class QuizDao extends BaseQuizDao {
    private final RoomDatabase __db;

    public QuizDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

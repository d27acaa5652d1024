package com.quaderel.data.database.quiz;

import androidx.room.RoomDatabase;

/** Room implementation of BaseResponseDao over `quiz_responses`. */
public final class QuizResponseDao extends BaseResponseDao {
    private final RoomDatabase __db;

    public QuizResponseDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

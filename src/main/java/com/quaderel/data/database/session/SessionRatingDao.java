package com.quaderel.data.database.session;

import androidx.room.RoomDatabase;

/** Room implementation of AgendaSessionRatingDao over `session_ratings`. */
public final class SessionRatingDao extends AgendaSessionRatingDao {
    private final RoomDatabase __db;

    public SessionRatingDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

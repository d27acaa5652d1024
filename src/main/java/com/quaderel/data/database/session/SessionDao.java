package com.quaderel.data.database.session;

import androidx.room.RoomDatabase;

/** Room implementation of SessionDao over `sessions`. */
public final class SessionDao extends com.quaderel.data.database.dao.session.SessionDao {
    private final RoomDatabase __db;

    public SessionDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

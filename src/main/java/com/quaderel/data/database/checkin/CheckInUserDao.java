package com.quaderel.data.database.checkin;

import androidx.room.RoomDatabase;

/** Room implementation of CheckInDao over `check_in_users`. */
public final class CheckInUserDao extends CheckInDao {
    private final RoomDatabase __db;

    public CheckInUserDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

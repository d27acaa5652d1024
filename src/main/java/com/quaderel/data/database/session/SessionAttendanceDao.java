package com.quaderel.data.database.session;

import androidx.room.RoomDatabase;

/** Room implementation of SessionAttendanceDao over `sessions_attendances`. */
public final class SessionAttendanceDao extends com.quaderel.data.database.dao.session.SessionAttendanceDao {
    private final RoomDatabase __db;

    public SessionAttendanceDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

package com.quaderel.data.database.businessmatching.dao;

import androidx.room.RoomDatabase;

/** Room implementation of BusinessMatchingMeetingSessionDao over `meeting_sessions`. */
public final class MeetingSessionDao extends com.quaderel.data.database.dao.businessmatching.BusinessMatchingMeetingSessionDao {
    private final RoomDatabase __db;

    public MeetingSessionDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

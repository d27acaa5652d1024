package com.quaderel.data.database.inbox;

import androidx.room.RoomDatabase;

/** Room implementation of InboxMessageDao over `inbox_messages`. */
public final class InboxMessageDao extends com.quaderel.data.database.dao.inbox.InboxMessageDao {
    private final RoomDatabase __db;

    public InboxMessageDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

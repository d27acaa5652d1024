package com.quaderel.data.database.session;

import androidx.room.RoomDatabase;

/** Room implementation of SessionAttachmentDao over `session_attachments`. */
public final class SessionAttachmentDao extends com.quaderel.data.database.dao.session.SessionAttachmentDao {
    private final RoomDatabase __db;

    public SessionAttachmentDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

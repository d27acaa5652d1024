package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

/** Room implementation of AgendaSessionRatingResponseDao over `agenda_session_rating_responses`. */
public final class AgendaSessionRatingResponseDaoImpl extends com.quaderel.data.database.session.AgendaSessionRatingResponseDao {
    private final RoomDatabase __db;

    public AgendaSessionRatingResponseDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}

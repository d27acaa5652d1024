package com.quaderel.data.database.interactivemap;

import androidx.room.RoomDatabase;

/** Room implementation of InteractiveMapLocationDao over `interactive_map_locations`. */
public final class InteractiveMapLocationDao extends com.quaderel.data.database.dao.interactivemap.InteractiveMapLocationDao {
    private final RoomDatabase __db;

    public InteractiveMapLocationDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

package com.quaderel.data.database.interactivemap;

import androidx.room.RoomDatabase;

/** Room implementation of BaseJoinDao over `interactive_map_location_exhibitor_join`. */
public final class InteractiveMapLocationExhibitorDao extends BaseJoinDao {
    private final RoomDatabase __db;

    public InteractiveMapLocationExhibitorDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

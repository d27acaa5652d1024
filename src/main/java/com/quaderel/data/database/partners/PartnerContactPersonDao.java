package com.quaderel.data.database.partners;

import androidx.room.RoomDatabase;

/** Room implementation of EntityWriter over `partner_contact_persons`. */
public final class PartnerContactPersonDao extends EntityWriter {
    private final RoomDatabase __db;

    public PartnerContactPersonDao(RoomDatabase __db) {
        this.__db = __db;
    }
}

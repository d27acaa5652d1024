/*
 * Writes location-to-exhibitor links into `interactive_map_location_exhibitor_join` with one Room
 * insertion adapter that the constructor creates and each call reuses. ExhibitorWithJoinsDB reads
 * this table as the junction between exhibitors and map locations.
 */
package com.quaderel.data.database.interactivemap;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorEntity;

import java.util.List;

/** Room implementation of BaseJoinDao over `interactive_map_location_exhibitor_join`. */
public final class InteractiveMapLocationExhibitorDao extends BaseJoinDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<InteractiveMapLocationExhibitorEntity> __insertionAdapterOfJoin;

    public InteractiveMapLocationExhibitorDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfJoin = new EntityInsertionAdapter<InteractiveMapLocationExhibitorEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a link that breaks a constraint of the table instead of aborting
                // the statement, so the rest of the batch is still written.
                return "INSERT OR IGNORE INTO `interactive_map_location_exhibitor_join` (`interactiveMapLocationId`,`exhibitorId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InteractiveMapLocationExhibitorEntity value) {
                stmt.bindLong(1, value.getInteractiveMapLocationId());
                stmt.bindLong(2, value.getExhibitorId());
            }
        };
    }

    @Override
    public void insert(final List<InteractiveMapLocationExhibitorEntity> joins) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The list goes in as one transaction; if an insert throws, setTransactionSuccessful
            // is never reached and endTransaction rolls back every link of the call.
            __insertionAdapterOfJoin.insert(joins);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}

/*
 * Room access to `interactive_map_locations`: a reusable insertion adapter writes batches of
 * locations, and a shared prepared statement deletes every location of one component's maps. Each
 * operation runs in its own transaction and refuses to start inside a suspending transaction.
 */
package com.quaderel.data.database.interactivemap;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.interactivemap.InteractiveMapLocation;

import java.util.List;

/** Room implementation of dao.interactivemap.InteractiveMapLocationDao over `interactive_map_locations`. */
public final class InteractiveMapLocationDao extends com.quaderel.data.database.dao.interactivemap.InteractiveMapLocationDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<InteractiveMapLocation> __insertionAdapterOfInteractiveMapLocation;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByComponentId;

    public InteractiveMapLocationDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInteractiveMapLocation = new EntityInsertionAdapter<InteractiveMapLocation>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a location whose id is already stored is removed and written
                // again with the new map id and name.
                return "INSERT OR REPLACE INTO `interactive_map_locations` (`interactive_map_location_id`,`interactiveMapId`,`name`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InteractiveMapLocation value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getInteractiveMapId());
                // A null name is bound as SQL NULL rather than passed to bindString.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
            }
        };
        this.__preparedStmtOfDeleteByComponentId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Locations are matched through their map: for component 7, each map row with
                // componentId 7 gives its interactive_map_id, and all locations pointing at those
                // ids are deleted while the maps themselves stay.
                return "DELETE FROM interactive_map_locations WHERE interactiveMapId IN (SELECT interactive_map_id FROM interactive_maps WHERE componentId = ?)";
            }
        };
    }

    @Override
    public void deleteByComponentId(final int componentId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction begins and handed back in finally
        // after endTransaction, so it is released even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByComponentId.acquire();
        _stmt.bindLong(1, componentId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByComponentId.release(_stmt);
        }
    }

    @Override
    public void insert(final List<InteractiveMapLocation> locations) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfInteractiveMapLocation.insert(locations);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}

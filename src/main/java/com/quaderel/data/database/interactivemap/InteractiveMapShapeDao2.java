/*
 * Persists InteractiveMapShape rows in the interactive_map_shapes table through Room adapters
 * built once in the constructor around the shared RoomDatabase. Each write method opens a
 * transaction on that database and hands the entity to an adapter, whose bind step flattens it
 * into numbered statement arguments. The method then marks the transaction successful and ends it
 * in a finally block, so a thrown error rolls the work back. The type and points values go through
 * a Converters instance, and each of the three Coordinate values is split into an x column and a y
 * column. The upsert methods wrap the superclass logic in the same kind of transaction.
 */
package com.quaderel.data.database.interactivemap;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.interactivemap.Coordinate;
import com.quaderel.data.database.model.interactivemap.InteractiveMapShape;

import java.util.List;

public final class InteractiveMapShapeDao2 extends InteractiveMapShapeDao {
    /**
     * Every adapter and method in this class uses this database, and each transaction here is
     * begun and ended on it.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<InteractiveMapShape> insertionAdapter;
    /**
     * One Converters instance serves both the insert and the update binders for the type and
     * points columns.
     */
    private final Converters converters = new Converters();
    private final EntityDeletionOrUpdateAdapter<InteractiveMapShape> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<InteractiveMapShape> updateAdapter;
    public InteractiveMapShapeDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<InteractiveMapShape>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row that conflicts with an existing one is skipped rather than
                // replaced, so the stored row keeps its old values.
                return "INSERT OR IGNORE INTO `interactive_map_shapes` (`interactive_map_shape_id`,`interactiveMapLocationId`,`type`,`color`,`thickness`,`angle`,`isTransparent`,`points`,`center_x`,`center_y`,`size_x`,`size_y`,`radius_x`,`radius_y`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InteractiveMapShape value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getInteractiveMapLocationId());
                final String _tmp;
                // The converted type may come back null, and that case is bound as SQL NULL
                // instead of being passed to bindString.
                _tmp = converters.typeToString(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                if (value.getColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getColor());
                }
                // Thickness is bound as a long with no null branch, unlike color and angle, which
                // may be absent.
                stmt.bindLong(5, value.getThickness());
                if (value.getAngle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getAngle());
                }
                final int _tmp_1;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                _tmp_1 = value.isTransparent() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                final String _tmp_2;
                _tmp_2 = converters.pointsToString(value.getPoints());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
                // Each Coordinate is flattened into two columns. A shape with center (2.5, 4.0)
                // and no size binds 2.5 and 4.0 at positions 9 and 10, and NULL at 11 and 12.
                final Coordinate _tmpCenter = value.getCenter();
                if (_tmpCenter != null) {
                    stmt.bindDouble(9, _tmpCenter.getX());
                    stmt.bindDouble(10, _tmpCenter.getY());
                } else {
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }
                final Coordinate _tmpSize = value.getSize();
                if (_tmpSize != null) {
                    stmt.bindDouble(11, _tmpSize.getX());
                    stmt.bindDouble(12, _tmpSize.getY());
                } else {
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
                final Coordinate _tmpRadius = value.getRadius();
                if (_tmpRadius != null) {
                    stmt.bindDouble(13, _tmpRadius.getX());
                    stmt.bindDouble(14, _tmpRadius.getY());
                } else {
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<InteractiveMapShape>(database) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the delete matches on the key alone and ignores the
                // entity's other fields.
                return "DELETE FROM `interactive_map_shapes` WHERE `interactive_map_shape_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InteractiveMapShape value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<InteractiveMapShape>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, and the caller's finally then ends
                // the transaction without success, so the change is rolled back.
                return "UPDATE OR ABORT `interactive_map_shapes` SET `interactive_map_shape_id` = ?,`interactiveMapLocationId` = ?,`type` = ?,`color` = ?,`thickness` = ?,`angle` = ?,`isTransparent` = ?,`points` = ?,`center_x` = ?,`center_y` = ?,`size_x` = ?,`size_y` = ?,`radius_x` = ?,`radius_y` = ? WHERE `interactive_map_shape_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InteractiveMapShape value) {
                // Positions 1 to 14 mirror the insert binder exactly; keep the two in step when
                // columns change.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getInteractiveMapLocationId());
                final String _tmp;
                _tmp = converters.typeToString(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                if (value.getColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getColor());
                }
                stmt.bindLong(5, value.getThickness());
                if (value.getAngle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getAngle());
                }
                final int _tmp_1;
                _tmp_1 = value.isTransparent() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                final String _tmp_2;
                _tmp_2 = converters.pointsToString(value.getPoints());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
                final Coordinate _tmpCenter = value.getCenter();
                if (_tmpCenter != null) {
                    stmt.bindDouble(9, _tmpCenter.getX());
                    stmt.bindDouble(10, _tmpCenter.getY());
                } else {
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }
                final Coordinate _tmpSize = value.getSize();
                if (_tmpSize != null) {
                    stmt.bindDouble(11, _tmpSize.getX());
                    stmt.bindDouble(12, _tmpSize.getY());
                } else {
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
                final Coordinate _tmpRadius = value.getRadius();
                if (_tmpRadius != null) {
                    stmt.bindDouble(13, _tmpRadius.getX());
                    stmt.bindDouble(14, _tmpRadius.getY());
                } else {
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                }
                // The WHERE argument reuses the id bound at position 1, so an update rewrites
                // every column of the row with that id but never moves the row to a different id.
                stmt.bindLong(15, value.getId());
            }
        };
    }

    @Override
    protected long insertAndGetId(final InteractiveMapShape item) {
        // Room check that rejects this blocking call when it is made from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Holds the new row id, or -1 when OR IGNORE skipped the row.
            long _result = insertionAdapter.insertAndReturnId(item);
            // Without this mark, endTransaction rolls the insert back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected List<Long> insertAllAndGetIds(final List<? extends InteractiveMapShape> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Ids come back in the order of the input list, with -1 for each skipped item, and the
            // whole batch commits together or not at all.
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected void update(final InteractiveMapShape item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The count of changed rows is discarded, so an item whose id matches no row changes
            // nothing and raises no error.
            updateAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected void updateAll(final List<? extends InteractiveMapShape> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All items are updated in one transaction, so if a later item aborts, the earlier
            // updates are rolled back too.
            updateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void upsertAll(final List<? extends InteractiveMapShape> items) {
        // The superclass upsertAll runs inside this transaction, so all of its writes commit or
        // roll back as one unit.
        database.beginTransaction();
        try {
            super.upsertAll(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void upsert(final InteractiveMapShape item) {
        // Same wrapping as upsertAll, applied to a single item.
        database.beginTransaction();
        try {
            super.upsert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

/*
 * Stores resource categories in resource_categories and loads them either alone or joined with
 * their rows from the resources table. Writes go through three reusable adapters and a shared
 * delete-by-component statement, each run in its own transaction, while upsert and upsertAll wrap
 * superclass logic in one outer transaction. getResourceCategories returns a one-shot list.
 * observeResourceCategoriesWithResources re-queries whenever either table changes: it reads the
 * categories first, then hands their IDs to fetchResources, which fills per-category lists in a
 * shared LongSparseArray before the pairs are built.
 */
package com.quaderel.data.database.dao.resource;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.resource.Resource;
import com.quaderel.data.database.model.resources.ResourceCategoryDB;
import com.quaderel.data.database.model.resources.ResourceCategoryWithResourcesDB;
import com.quaderel.domain.resources.ResourceType;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ResourceCategoryDao2_Impl extends com.quaderel.data.database.resource.ResourceCategoryDao {
    /**
     * One Converters instance serves every fetchResources call, mapping the stored resourceType
     * text to ResourceType.
     */
    private final Converters converters = new Converters();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ResourceCategoryDB> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ResourceCategoryDB> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<ResourceCategoryDB> updateAdapter;
    /**
     * acquire hands out the cached compiled statement when it is free and a fresh one otherwise;
     * every acquire must be matched by release.
     */
    private final SharedSQLiteStatement deleteCategoriesStatement;

    public ResourceCategoryDao2_Impl(RoomDatabase database) {
        this.database = database;
        // Binds follow the column order in createQuery. bindString does not accept null, so each
        // nullable text field switches to bindNull, and ids that already exist are skipped by
        // INSERT OR IGNORE.
        insertionAdapter = new EntityInsertionAdapter<ResourceCategoryDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ResourceCategoryDB category) {
                statement.bindLong(1, category.getId());
                if (category.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, category.getName());
                }
                statement.bindLong(3, category.getEventComponentId());
                statement.bindLong(4, category.getOrder());
                if (category.getCreatedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, category.getCreatedAt());
                }
                if (category.getUpdatedAt() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, category.getUpdatedAt());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `resource_categories` (`id`,`name`,`eventComponentId`,`order`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<ResourceCategoryDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ResourceCategoryDB category) {
                statement.bindLong(1, category.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `resource_categories` WHERE `id` = ?";
            }
        };
        // Positions 1 to 6 set every column and position 7 repeats id for the WHERE clause, so the
        // row is found by its current id; UPDATE OR ABORT throws on a constraint conflict.
        updateAdapter = new EntityDeletionOrUpdateAdapter<ResourceCategoryDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ResourceCategoryDB category) {
                statement.bindLong(1, category.getId());
                if (category.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, category.getName());
                }
                statement.bindLong(3, category.getEventComponentId());
                statement.bindLong(4, category.getOrder());
                if (category.getCreatedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, category.getCreatedAt());
                }
                if (category.getUpdatedAt() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, category.getUpdatedAt());
                }
                statement.bindLong(7, category.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `resource_categories` SET `id` = ?,`name` = ?,`eventComponentId` = ?,`order` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }
        };
        deleteCategoriesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM resource_categories WHERE eventComponentId=?";
            }
        };
    }

    protected long insert(ResourceCategoryDB category) {
        // Room's guard against running this blocking write inside a suspending transaction,
        // checked before any transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long id;
        try {
            // An id skipped by INSERT OR IGNORE returns -1 instead of a row ID.
            id = insertionAdapter.insertAndReturnId(category);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }

    @Override
    protected List<Long> insertAll(List<? extends ResourceCategoryDB> categories) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            // One ID per category in input order, all inserted under a single transaction, so a
            // failure undoes the earlier inserts.
            ids = insertionAdapter.insertAndReturnIdsList(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    protected void update(ResourceCategoryDB category) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The affected-row count is discarded; a category whose id has no row changes nothing
            // and raises no error.
            updateAdapter.handle(category);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void updateAll(List<? extends ResourceCategoryDB> categories) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            updateAdapter.handleMultiple(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void upsertAll(List<? extends ResourceCategoryDB> categories) {
        // The superclass upsert logic runs inside this one transaction, so its steps commit or
        // roll back together; no suspending-transaction check precedes it.
        database.beginTransaction();
        try {
            super.upsertAll(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void upsert(ResourceCategoryDB category) {
        database.beginTransaction();
        try {
            super.upsert(category);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteCategoriesFromComponent(int componentId) {
        this.database.assertNotSuspendingTransaction();
        // The component ID is bound before the transaction begins. The statement is released after
        // endTransaction in the same finally, so it is returned even when the delete throws.
        SupportSQLiteStatement statement = deleteCategoriesStatement.acquire();
        statement.bindLong(1, componentId);
        this.database.beginTransaction();
        try {
            // Removes every category of that component; the number of deleted rows is not reported
            // to the caller.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteCategoriesStatement.release(statement);
        }
    }

    @Override
    public Single<List<ResourceCategoryDB>> getResourceCategories(int componentId) {
        // Bound now but run only on subscription; each run reads every category whose
        // eventComponentId equals componentId.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resource_categories WHERE eventComponentId=?", 1);
        query.bindLong(1, componentId);
        return RxRoom.createSingle(new Callable<List<ResourceCategoryDB>>() {
            @Override
            public List<ResourceCategoryDB> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<ResourceCategoryDB> result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int eventComponentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventComponentId");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // No matching categories gives an empty list, never null; getCount only
                    // presizes it.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.getString(nameIndex);
                        int eventComponentId = cursor.getInt(eventComponentIdIndex);
                        int order = cursor.getInt(orderIndex);
                        String createdAt = cursor.getString(createdAtIndex);
                        String updatedAt = cursor.getString(updatedAtIndex);
                        result.add(new ResourceCategoryDB(id, name, eventComponentId, order, createdAt, updatedAt));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the callable is garbage collected,
                // because each subscription reruns the same bound query.
                query.release();
            }
        });
    }

    @Override
    public Observable<List<ResourceCategoryWithResourcesDB>> observeResourceCategoriesWithResources(int componentId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM resource_categories WHERE eventComponentId=?", 1);
        query.bindLong(1, componentId);
        // Listing both table names makes the Observable rerun the callable whenever either table
        // is invalidated, so adding a resource re-emits the whole category list.
        return RxRoom.createObservable(this.database, true, new String[]{"resources", "resource_categories"}, new Callable<List<ResourceCategoryWithResourcesDB>>() {
            @Override
            public List<ResourceCategoryWithResourcesDB> call() {
                // Categories and their resources are read inside one transaction, so a write
                // between the two queries cannot pair categories with resources from a different
                // state.
                database.beginTransaction();
                List<ResourceCategoryWithResourcesDB> result;
                try {
                    Cursor cursor = DBUtil.query(database, query, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int eventComponentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventComponentId");
                        int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        // Keys are category IDs, and each starts with an empty list that
                        // fetchResources fills; the null check keeps a repeated ID from replacing
                        // a list already created.
                        LongSparseArray<ArrayList<Resource>> resourcesByCategory = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            long categoryId = cursor.getLong(idIndex);
                            if (resourcesByCategory.get(categoryId) == null) {
                                resourcesByCategory.put(categoryId, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second pass over the same cursor
                        // starts at row 0; without it, moveToNext would return false at once and
                        // the result would be empty.
                        cursor.moveToPosition(-1);
                        // Fills the lists in place, so the second pass sees the loaded resources
                        // through the same map.
                        fetchResources(resourcesByCategory);
                        // One entry per category row, so the output order follows the cursor.
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            ResourceCategoryDB category;
                            // The category is left null only when all six columns are NULL; any
                            // non-null column causes the object to be built.
                            if (cursor.isNull(idIndex) && cursor.isNull(nameIndex) && cursor.isNull(eventComponentIdIndex)
                                    && cursor.isNull(orderIndex) && cursor.isNull(createdAtIndex)
                                    && cursor.isNull(updatedAtIndex)) {
                                category = null;
                            } else {
                                int id = cursor.getInt(idIndex);
                                String name = cursor.getString(nameIndex);
                                int eventComponentId = cursor.getInt(eventComponentIdIndex);
                                int order = cursor.getInt(orderIndex);
                                String createdAt = cursor.getString(createdAtIndex);
                                String updatedAt = cursor.getString(updatedAtIndex);
                                category = new ResourceCategoryDB(id, name, eventComponentId, order, createdAt,
                                        updatedAt);
                            }
                            // A category with no resources still gets an empty list, never null.
                            // For example, IDs 4 and 9 where only 9 has resources give 4 with an
                            // empty list and 9 with its rows.
                            ArrayList<Resource> resources = resourcesByCategory.get(cursor.getLong(idIndex));
                            if (resources == null) {
                                resources = new ArrayList<>();
                            }
                            result.add(new ResourceCategoryWithResourcesDB(category, resources));
                        }
                        // Marked successful inside the inner try, so a failure while mapping rows
                        // lets the outer finally roll the transaction back.
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Fills each list in resourcesByCategory with the resources whose resourcesCategoryId equals
     * its key, using an IN clause over the keys; the lists are changed in place and nothing is
     * returned.
     */
    private void fetchResources(LongSparseArray<ArrayList<Resource>> resourcesByCategory) {
        // With no keys there is nothing to look up, and building an empty IN list is avoided.
        if (resourcesByCategory.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of 999 bind parameters
        if (resourcesByCategory.size() > 999) {
            // Each chunk holds the same list objects as the full map via valueAt, so resources
            // added for a chunk land in the caller's lists. For 2500 keys, the loop calls
            // fetchResources on two chunks of 999 and then on the remaining 502 after the loop.
            // Every chunk has at most 999 keys, so each recursive call takes the direct path
            // below.
            LongSparseArray<ArrayList<Resource>> chunk = new LongSparseArray<>(999);
            int size = resourcesByCategory.size();
            int mapIndex = 0;
            int chunkSize = 0;
            while (mapIndex < size) {
                chunk.put(resourcesByCategory.keyAt(mapIndex), resourcesByCategory.valueAt(mapIndex));
                mapIndex++;
                chunkSize++;
                if (chunkSize == 999) {
                    fetchResources(chunk);
                    chunk = new LongSparseArray<>(999);
                    chunkSize = 0;
                }
            }
            if (chunkSize > 0) {
                fetchResources(chunk);
            }
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `id`,`title`,`resourcesCategoryId`,`order`,`resourceType`,`html`,`css`,`url`,`createdAt`,`updatedAt` FROM `resources` WHERE `resourcesCategoryId` IN (");
        int count = resourcesByCategory.size();
        // One placeholder per key, so 3 keys produce IN (?,?,?), bound at positions 1 to 3 in the
        // map's ascending key order.
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        int argIndex = 1;
        for (int index = 0; index < resourcesByCategory.size(); index++) {
            query.bindLong(argIndex, resourcesByCategory.keyAt(index));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int categoryKeyIndex = CursorUtil.getColumnIndex(cursor, "resourcesCategoryId");
            // If the result lacks resourcesCategoryId, no row can be matched to a category and the
            // lists stay empty; the finally still closes the cursor.
            if (categoryKeyIndex == -1) {
                return;
            }
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int resourcesCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourcesCategoryId");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int resourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int htmlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "html");
            int cssIndex = CursorUtil.getColumnIndexOrThrow(cursor, "css");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            while (cursor.moveToNext()) {
                // Rows are matched to categories by the key read with getLong; a row whose key is
                // absent from the map is skipped.
                ArrayList<Resource> resources = resourcesByCategory.get(cursor.getLong(categoryKeyIndex));
                if (resources != null) {
                    int id = cursor.getInt(idIndex);
                    String title = cursor.getString(titleIndex);
                    int resourcesCategoryId = cursor.getInt(resourcesCategoryIdIndex);
                    int order = cursor.getInt(orderIndex);
                    String resourceTypeValue = cursor.getString(resourceTypeIndex);
                    // The stored resourceType text becomes an enum value through the shared
                    // Converters before the Resource is built.
                    ResourceType type = converters.toResourceType(resourceTypeValue);
                    String html = cursor.getString(htmlIndex);
                    String css = cursor.getString(cssIndex);
                    String url = cursor.getString(urlIndex);
                    String createdAt = cursor.getString(createdAtIndex);
                    String updatedAt = cursor.getString(updatedAtIndex);
                    resources.add(new Resource(id, title, resourcesCategoryId, order, type, html, css,
                            url, createdAt, updatedAt));
                }
            }
        } finally {
            cursor.close();
        }
    }
}

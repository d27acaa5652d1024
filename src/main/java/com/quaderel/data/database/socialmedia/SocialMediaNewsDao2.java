/*
 * Stores, updates, deletes and queries social media news rows for Room, reading them alongside
 * their linked rows in social_media_channel. The constructor builds three statement adapters, each
 * binding the same sixteen columns (or just the key) in a fixed order. The protected insert and
 * update methods run those adapters inside a transaction, and the public insert and insertAll wrap
 * the superclass logic in an outer transaction so everything it does commits or rolls back
 * together. The query methods bind their arguments into a RoomSQLiteQuery and then run it at once,
 * hand it to a paging factory, or defer it inside an RxJava Single.
 */
package com.quaderel.data.database.socialmedia;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.socialmedia.SocialMediaChannel;
import com.quaderel.data.database.model.socialmedia.SocialMediaNews;
import com.quaderel.data.database.model.socialmedia.SocialMediaNewsWithChannel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method reaches SQLite through the shared database field, either through one of the
 * adapters below or through a query it compiles itself.
 */
public final class SocialMediaNewsDao2 extends SocialMediaNewsDao {
    /**
     * Shared by all adapters, queries and transactions, so nested begin/end calls made by the
     * superclass join the same transaction as the wrappers in this class.
     */
    private final RoomDatabase database;
    /**
     * Writes rows with INSERT OR IGNORE, so a row that clashes with an existing key or constraint
     * is skipped rather than raising an error.
     */
    private final EntityInsertionAdapter<SocialMediaNews> insertionAdapter;
    /**
     * Removes a single row, matching on social_media_news_id only.
     */
    private final EntityDeletionOrUpdateAdapter<SocialMediaNews> deletionAdapter;
    /**
     * Rewrites every column of an existing row, selected by its social_media_news_id.
     */
    private final EntityDeletionOrUpdateAdapter<SocialMediaNews> updateAdapter;

    public SocialMediaNewsDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<SocialMediaNews>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `social_media_news` (`social_media_news_id`,`title`,`message`,`uuid`,`type`,`createdAt`,`remoteUrl`,`channelId`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SocialMediaNews socialMediaNews) {
                // Placeholder numbers 1 to 16 must follow the column order in the INSERT text
                // above; a field bound to the wrong index lands silently in the wrong column.
                statement.bindLong(1, socialMediaNews.getNewsId());
                if (socialMediaNews.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, socialMediaNews.getTitle());
                }
                if (socialMediaNews.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, socialMediaNews.getMessage());
                }
                if (socialMediaNews.getUuid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, socialMediaNews.getUuid());
                }
                if (socialMediaNews.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, socialMediaNews.getType());
                }
                statement.bindLong(6, socialMediaNews.getCreatedAt());
                if (socialMediaNews.getRemoteUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, socialMediaNews.getRemoteUrl());
                }
                statement.bindLong(8, socialMediaNews.getChannelId());
                // The attachment is stored flat in the eight image_ columns; when it is null all
                // eight are bound NULL, which is exactly the case the read path maps back to a
                // null Attachment.
                Attachment attachment = socialMediaNews.getAttachment();
                if (attachment != null) {
                    statement.bindLong(9, attachment.getId());
                    if (attachment.getFileUrl() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, attachment.getFileUrl());
                    }
                    if (attachment.getThumbnail200Url() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, attachment.getThumbnail200Url());
                    }
                    if (attachment.getThumbnail750Url() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, attachment.getThumbnail750Url());
                    }
                    if (attachment.getContentType() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, attachment.getContentType());
                    }
                    statement.bindLong(14, attachment.getHeight());
                    statement.bindLong(15, attachment.getWidth());
                    // image_size is bound as a double, while height and width are bound as longs.
                    statement.bindDouble(16, attachment.getSize());
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SocialMediaNews>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `social_media_news` WHERE `social_media_news_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SocialMediaNews socialMediaNews) {
                statement.bindLong(1, socialMediaNews.getNewsId());
            }
        };
        // UPDATE OR ABORT makes a constraint violation abort the statement with an exception
        // instead of skipping the row.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SocialMediaNews>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `social_media_news` SET `social_media_news_id` = ?,`title` = ?,`message` = ?,`uuid` = ?,`type` = ?,`createdAt` = ?,`remoteUrl` = ?,`channelId` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `social_media_news_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SocialMediaNews socialMediaNews) {
                statement.bindLong(1, socialMediaNews.getNewsId());
                if (socialMediaNews.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, socialMediaNews.getTitle());
                }
                if (socialMediaNews.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, socialMediaNews.getMessage());
                }
                if (socialMediaNews.getUuid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, socialMediaNews.getUuid());
                }
                if (socialMediaNews.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, socialMediaNews.getType());
                }
                statement.bindLong(6, socialMediaNews.getCreatedAt());
                if (socialMediaNews.getRemoteUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, socialMediaNews.getRemoteUrl());
                }
                statement.bindLong(8, socialMediaNews.getChannelId());
                Attachment attachment = socialMediaNews.getAttachment();
                if (attachment != null) {
                    statement.bindLong(9, attachment.getId());
                    if (attachment.getFileUrl() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, attachment.getFileUrl());
                    }
                    if (attachment.getThumbnail200Url() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, attachment.getThumbnail200Url());
                    }
                    if (attachment.getThumbnail750Url() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, attachment.getThumbnail750Url());
                    }
                    if (attachment.getContentType() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, attachment.getContentType());
                    }
                    statement.bindLong(14, attachment.getHeight());
                    statement.bindLong(15, attachment.getWidth());
                    statement.bindDouble(16, attachment.getSize());
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                // Parameter 17 fills the WHERE clause; it uses the same news id as parameter 1, so
                // the key column is written back with the value it already had.
                statement.bindLong(17, socialMediaNews.getNewsId());
            }
        };
    }

    /**
     * Runs the insert in its own transaction: if the adapter throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the work back. Because of INSERT OR IGNORE, a skipped row
     * yields -1 instead of a row id.
     */
    @Override
    protected long insertSingleAndReturnId(SocialMediaNews socialMediaNews) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long id = this.insertionAdapter.insertAndReturnId(socialMediaNews);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected List<Long> insertAllAndReturnIds(List<? extends SocialMediaNews> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one id per entity in list order, with -1 for each row the OR IGNORE clause
            // skipped.
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void update(SocialMediaNews socialMediaNews) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle reports how many rows changed, but the count is dropped here, so updating an
            // id that does not exist completes with no error.
            this.updateAdapter.handle(socialMediaNews);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void updateAll(List<? extends SocialMediaNews> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows are updated in one transaction; one failing row rolls back the updates to
            // the others as well.
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the superclass logic in an outer transaction. With Android's nested transactions, the
     * inner ones begun by the protected methods only commit when this outer one succeeds, and any
     * inner failure rolls the whole batch back.
     */
    @Override
    public void insertAll(List<? extends SocialMediaNews> list) {
        this.database.beginTransaction();
        try {
            super.insertAll(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same wrapping as insertAll, applied to one entity.
     */
    @Override
    public void insert(SocialMediaNews socialMediaNews) {
        this.database.beginTransaction();
        try {
            super.insert(socialMediaNews);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public DataSource.Factory<Integer, SocialMediaNewsWithChannel> getNewsByComponentAndChannels(int componentId, List<Integer> list) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        builder.append("  FROM social_media_news");
        builder.append(" LEFT JOIN social_media_channel ON social_media_news.channelId = social_media_channel.social_media_channel_id");
        // componentId and social_media_channel_id are columns of the channel table, so only news
        // rows with a matching channel row can satisfy this WHERE clause.
        builder.append(" WHERE componentId=");
        builder.append("?");
        builder.append(" AND social_media_channel_id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") ORDER BY createdAt DESC");
        // The query is not released here, because every DataSource the factory creates reuses this
        // one bound query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 1);
        query.bindLong(1, componentId);
        int argIndex = 2;
        for (Integer num : list) {
            if (num == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, num.intValue());
            }
            argIndex++;
        }
        // Each create() call returns a new LimitOffsetDataSource over the same query. The pager
        // asks for one again after a write to either listed table invalidates the current source.
        return new DataSource.Factory<Integer, SocialMediaNewsWithChannel>() {
            @Override
            public DataSource create() {
                return createSource();
            }

            public LimitOffsetDataSource<SocialMediaNewsWithChannel> createSource() {
                // The two table names drive invalidation, and false means page loads are not
                // wrapped in a transaction.
                return new LimitOffsetDataSource<SocialMediaNewsWithChannel>(SocialMediaNewsDao2.this.database, query, false, "social_media_news", "social_media_channel") {
                    @Override
                    protected List<SocialMediaNewsWithChannel> convertRows(Cursor cursor) {
                        // Column positions are looked up by name once for each page. SELECT *
                        // across the join only works because no column name appears in both
                        // tables, and getColumnIndexOrThrow throws if any name is absent.
                        int newsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_media_news_id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int remoteUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remoteUrl");
                        int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                        int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
                        int imageFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_fileUrl");
                        int imageThumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail200Url");
                        int imageThumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail750Url");
                        int imageContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_contentType");
                        int imageHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_height");
                        int imageWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_width");
                        int imageSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_size");
                        int channelTableIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_media_channel_id");
                        int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                        int channelTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelType");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        // The list is presized to the number of rows in this page's cursor.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // The LEFT JOIN may leave either side of a row entirely null
                            SocialMediaNews socialMediaNews = null;
                            // A news object is built as soon as any one of its sixteen columns is
                            // non-null. Columns that are NULL then read back as 0 for numbers and
                            // null for strings.
                            if (!cursor.isNull(newsIdIndex) || !cursor.isNull(titleIndex) || !cursor.isNull(messageIndex) || !cursor.isNull(uuidIndex) || !cursor.isNull(typeIndex) || !cursor.isNull(createdAtIndex) || !cursor.isNull(remoteUrlIndex) || !cursor.isNull(channelIdIndex) || !cursor.isNull(imageIdIndex) || !cursor.isNull(imageFileUrlIndex) || !cursor.isNull(imageThumbnail200UrlIndex) || !cursor.isNull(imageThumbnail750UrlIndex) || !cursor.isNull(imageContentTypeIndex) || !cursor.isNull(imageHeightIndex) || !cursor.isNull(imageWidthIndex) || !cursor.isNull(imageSizeIndex)) {
                                int newsId = cursor.getInt(newsIdIndex);
                                String title = cursor.getString(titleIndex);
                                String message = cursor.getString(messageIndex);
                                String uuid = cursor.getString(uuidIndex);
                                String type = cursor.getString(typeIndex);
                                long createdAt = cursor.getLong(createdAtIndex);
                                String remoteUrl = cursor.getString(remoteUrlIndex);
                                int channelId = cursor.getInt(channelIdIndex);
                                // An Attachment is created unless all eight image columns are
                                // NULL, matching how the bind code stores a missing attachment. A
                                // partly filled row still produces an Attachment, with 0 in each
                                // NULL numeric field.
                                Attachment attachment = (cursor.isNull(imageIdIndex) && cursor.isNull(imageFileUrlIndex) && cursor.isNull(imageThumbnail200UrlIndex) && cursor.isNull(imageThumbnail750UrlIndex) && cursor.isNull(imageContentTypeIndex) && cursor.isNull(imageHeightIndex) && cursor.isNull(imageWidthIndex) && cursor.isNull(imageSizeIndex)) ? null : new Attachment(cursor.getInt(imageIdIndex), cursor.getString(imageFileUrlIndex), cursor.getString(imageThumbnail200UrlIndex), cursor.getString(imageThumbnail750UrlIndex), cursor.getString(imageContentTypeIndex), cursor.getInt(imageHeightIndex), cursor.getInt(imageWidthIndex), cursor.getDouble(imageSizeIndex));
                                socialMediaNews = new SocialMediaNews(newsId, title, message, uuid, type, createdAt, remoteUrl, channelId, attachment);
                            }
                            SocialMediaChannel socialMediaChannel = null;
                            if (!cursor.isNull(channelTableIdIndex) || !cursor.isNull(componentIdIndex) || !cursor.isNull(channelTypeIndex) || !cursor.isNull(nameIndex)) {
                                // The channel is rebuilt from the four joined channel columns, in
                                // the order id, componentId, channelType, name.
                                socialMediaChannel = new SocialMediaChannel(cursor.getInt(channelTableIdIndex), cursor.getInt(componentIdIndex), cursor.getString(channelTypeIndex), cursor.getString(nameIndex));
                            }
                            // A pair is added for every cursor row, even one where both sides came
                            // back null.
                            arrayList.add(new SocialMediaNewsWithChannel(socialMediaChannel, socialMediaNews));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    @Override
    public List<Integer> getIdsBefore(int componentId, long createdAt, int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT social_media_news_id FROM social_media_news LEFT JOIN social_media_channel ON social_media_news.channelId = social_media_channel.social_media_channel_id WHERE componentId=? AND createdAt < ? ORDER BY createdAt DESC LIMIT ?", 3);
        query.bindLong(1, componentId);
        query.bindLong(2, createdAt);
        query.bindLong(3, limit);
        this.database.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread. The finally block closes the cursor and
        // returns the query to Room's pool whether or not reading succeeds.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is the only selected column; a NULL id is kept as a null element rather
                // than skipped.
                arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Single<List<Integer>> observeIdsByComponentId(int componentId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT social_media_news_id FROM social_media_news LEFT JOIN social_media_channel ON social_media_news.channelId = social_media_channel.social_media_channel_id WHERE componentId=? LIMIT 2", 1);
        query.bindLong(1, componentId);
        return RxRoom.createSingle(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                // The query runs when a subscriber arrives, not when this method is called, and it
                // reuses the query object bound above.
                Cursor cursor = DBUtil.query(SocialMediaNewsDao2.this.database, query, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // The query is released only once the callable itself is collected
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void deleteByIds(List<Integer> list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM social_media_news WHERE social_media_news_id IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        // The statement is compiled and bound outside the transaction, and only its execution is
        // enclosed.
        SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        int argIndex = 1;
        for (Integer num : list) {
            if (num == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindLong(argIndex, num.intValue());
            }
            argIndex++;
        }
        this.database.beginTransaction();
        try {
            // The number of deleted rows is discarded, so ids that match nothing cause no error.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

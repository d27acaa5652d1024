/*
 * Stores and reads audio-visual rows in the audio_visuals table of a Room database, flattening
 * each item's optional attachment into eight prefixed columns. Writes go through statement
 * adapters built once in the constructor: inserts skip conflicting rows, updates abort on
 * constraint failure, and each write method runs inside a transaction that commits only if the
 * call finishes without throwing. The three queries bind their arguments at once and return a
 * Single whose callable opens a cursor, maps each row back into an AudioVisual and closes the
 * cursor. Writers and readers share one column layout, so eight NULLs written for a missing
 * attachment read back as null.
 */
package com.quaderel.data.database.audiovisualcategories;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.audiovisual.AudioVisual;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AudioVisualDaoImpl extends AudioVisualDao {
    /**
     * Database on which every transaction and cursor in this class is opened; the adapters are
     * built on the same instance, so their statements take part in those transactions.
     */
    private final RoomDatabase __db;
    /**
     * Compiled once and reused for every inserted row.
     */
    private final EntityInsertionAdapter<AudioVisual> __insertionAdapterOfAudioVisual;
    private final EntityDeletionOrUpdateAdapter<AudioVisual> __updateAdapterOfAudioVisual;
    /**
     * Deletes by primary key, binding only the item's id to parameter 1.
     */
    private final EntityDeletionOrUpdateAdapter<AudioVisual> deletionAdapter;

    public AudioVisualDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAudioVisual = new EntityInsertionAdapter<AudioVisual>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR IGNORE makes a row that breaks a uniqueness or key constraint be skipped
                // without an error, leaving the stored row as it was.
                return "INSERT OR IGNORE INTO `audio_visuals` (`audio_visual_id`,`audioVisualsCategoryId`,`title`,`type`,`linkUrl`,`audio_visual_attachment_id`,`audio_visual_attachment_fileUrl`,`audio_visual_attachment_thumbnail200Url`,`audio_visual_attachment_thumbnail750Url`,`audio_visual_attachment_contentType`,`audio_visual_attachment_height`,`audio_visual_attachment_width`,`audio_visual_attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AudioVisual audioVisual) {
                // Parameter positions must follow the column list in createQuery: 1 to 5 are the
                // item's own fields and 6 to 13 the attachment's.
                statement.bindLong(1, audioVisual.getId());
                statement.bindLong(2, audioVisual.getAudioVisualsCategoryId());
                // Android rejects null in bindString, so each nullable text column is bound
                // through bindNull instead.
                if (audioVisual.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, audioVisual.getTitle());
                }
                if (audioVisual.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, audioVisual.getType());
                }
                if (audioVisual.getLinkUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, audioVisual.getLinkUrl());
                }
                // Read once into a local so the null check and every binding below see the same
                // attachment object.
                Attachment attachment = audioVisual.getAttachment();
                if (attachment != null) {
                    // The attachment id is always bound as a number here, so a stored attachment
                    // can never read back as eight NULL columns.
                    statement.bindLong(6, attachment.getId());
                    if (attachment.getFileUrl() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, attachment.getFileUrl());
                    }
                    if (attachment.getThumbnail200Url() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, attachment.getThumbnail200Url());
                    }
                    if (attachment.getThumbnail750Url() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, attachment.getThumbnail750Url());
                    }
                    if (attachment.getContentType() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, attachment.getContentType());
                    }
                    // Height and width are primitives bound as longs; size is bound as a double,
                    // matching the getDouble used when reading.
                    statement.bindLong(11, attachment.getHeight());
                    statement.bindLong(12, attachment.getWidth());
                    statement.bindDouble(13, attachment.getSize());
                    // Returning here skips the NULL block below, which exists only for items
                    // without an attachment.
                    return;
                }
                // No attachment: all eight attachment columns become NULL, which each reader below
                // turns back into a null attachment.
                statement.bindNull(6);
                statement.bindNull(7);
                statement.bindNull(8);
                statement.bindNull(9);
                statement.bindNull(10);
                statement.bindNull(11);
                statement.bindNull(12);
                statement.bindNull(13);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AudioVisual>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `audio_visuals` WHERE `audio_visual_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AudioVisual audioVisual) {
                // Only the key is bound, so other field values of the passed item do not affect
                // which row is deleted.
                statement.bindLong(1, audioVisual.getId());
            }
        };
        this.__updateAdapterOfAudioVisual = new EntityDeletionOrUpdateAdapter<AudioVisual>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement; the calling
                // method then never reaches setTransactionSuccessful, so its whole transaction
                // rolls back.
                return "UPDATE OR ABORT `audio_visuals` SET `audio_visual_id` = ?,`audioVisualsCategoryId` = ?,`title` = ?,`type` = ?,`linkUrl` = ?,`audio_visual_attachment_id` = ?,`audio_visual_attachment_fileUrl` = ?,`audio_visual_attachment_thumbnail200Url` = ?,`audio_visual_attachment_thumbnail750Url` = ?,`audio_visual_attachment_contentType` = ?,`audio_visual_attachment_height` = ?,`audio_visual_attachment_width` = ?,`audio_visual_attachment_size` = ? WHERE `audio_visual_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AudioVisual audioVisual) {
                // Parameters 1 to 13 are bound exactly as in the insert adapter; SET also writes
                // audio_visual_id, but with the same value the WHERE clause matches on, so the key
                // does not change.
                statement.bindLong(1, audioVisual.getId());
                statement.bindLong(2, audioVisual.getAudioVisualsCategoryId());
                if (audioVisual.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, audioVisual.getTitle());
                }
                if (audioVisual.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, audioVisual.getType());
                }
                if (audioVisual.getLinkUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, audioVisual.getLinkUrl());
                }
                Attachment attachment = audioVisual.getAttachment();
                // An else is used here instead of the insert adapter's early return because
                // parameter 14 must still be bound after the attachment columns.
                if (attachment != null) {
                    statement.bindLong(6, attachment.getId());
                    if (attachment.getFileUrl() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, attachment.getFileUrl());
                    }
                    if (attachment.getThumbnail200Url() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, attachment.getThumbnail200Url());
                    }
                    if (attachment.getThumbnail750Url() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, attachment.getThumbnail750Url());
                    }
                    if (attachment.getContentType() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, attachment.getContentType());
                    }
                    statement.bindLong(11, attachment.getHeight());
                    statement.bindLong(12, attachment.getWidth());
                    statement.bindDouble(13, attachment.getSize());
                } else {
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                // Binds the primary key for the WHERE clause
                statement.bindLong(14, audioVisual.getId());
            }
        };
    }

    @Override
    protected long insertAndReturnId(AudioVisual audioVisual) {
        // Room throws here if this blocking call is made while a suspending transaction is active,
        // before any transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // With OR IGNORE a skipped row inserts nothing, and Android reports that as -1 instead
            // of a row id.
            long id = this.__insertionAdapterOfAudioVisual.insertAndReturnId(audioVisual);
            // Marking success before returning lets endTransaction commit; if the insert throws,
            // this line is skipped and the finally block rolls the transaction back.
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts every item inside one transaction and returns one id per item in list order, with -1
     * for each skipped item; an empty list returns an empty list.
     */
    @Override
    protected List<Long> insertAndReturnIdsList(List<? extends AudioVisual> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> ids = this.__insertionAdapterOfAudioVisual.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Changes the row whose audio_visual_id equals the item's id; if no such row exists, nothing
     * changes and no exception is raised.
     */
    @Override
    protected void update(AudioVisual audioVisual) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfAudioVisual.handle(audioVisual);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    protected void update(List<? extends AudioVisual> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Items are updated one after another inside this one transaction, so a constraint
            // failure on any item also undoes the updates already made for earlier items.
            this.__updateAdapterOfAudioVisual.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Wraps the superclass insert in a transaction, so whatever it writes through this database
     * commits together or, if it throws, not at all. Transactions opened inside it nest in this
     * one, and nothing is committed before this endTransaction.
     */
    @Override
    public void insert(List<? extends AudioVisual> list) {
        this.__db.beginTransaction();
        try {
            super.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(AudioVisual audioVisual) {
        // Same transaction wrapping as the list version, for one item.
        this.__db.beginTransaction();
        try {
            super.insert(audioVisual);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Lists every item whose audioVisualsCategoryId equals categoryId, in whatever order SQLite
     * returns them; a category with no items gives an empty list, not an error.
     */
    @Override
    public Single<List<AudioVisual>> getAudioVisualsByCategory(int categoryId) {
        // acquire takes a pooled query sized for one argument; the argument is bound now, so every
        // subscription to the returned Single queries with this categoryId.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM audio_visuals WHERE audioVisualsCategoryId=?", 1);
        statement.bindLong(1, categoryId);
        // RxRoom runs this callable each time the Single is subscribed, so one Single can read the
        // table several times and see later changes.
        return RxRoom.createSingle(new Callable<List<AudioVisual>>() {
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<AudioVisual> call() {
                Attachment attachment;
                // The cursor is not copied and gets no cancellation signal; the finally block
                // closes it whether mapping succeeds or throws.
                Cursor cursor = DBUtil.query(AudioVisualDaoImpl.this.__db, statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws instead of letting the loop read the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioVisualsCategoryId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int linkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkUrl");
                    int attachmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_id");
                    int fileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_fileUrl");
                    int thumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_thumbnail200Url");
                    int thumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_thumbnail750Url");
                    int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_contentType");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_height");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_width");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_size");
                    // Presized to the row count, so the loop appends without growing the list.
                    List<AudioVisual> audioVisuals = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int audioVisualsCategoryId = cursor.getInt(categoryIdIndex);
                        String title = cursor.getString(titleIndex);
                        String type = cursor.getString(typeIndex);
                        String linkUrl = cursor.getString(linkUrlIndex);
                        // The embedded attachment is absent when all of its columns are null
                        if (cursor.isNull(attachmentIdIndex) && cursor.isNull(fileUrlIndex) && cursor.isNull(thumbnail200UrlIndex) && cursor.isNull(thumbnail750UrlIndex) && cursor.isNull(contentTypeIndex) && cursor.isNull(heightIndex) && cursor.isNull(widthIndex) && cursor.isNull(sizeIndex)) {
                            attachment = null;
                        } else {
                            // Built as soon as any attachment column is set; Android cursors read
                            // NULL as 0 through getInt and getDouble and as null through
                            // getString, so a row with attachment id 7 and a NULL height yields an
                            // attachment of height 0.
                            attachment = new Attachment(cursor.getInt(attachmentIdIndex), cursor.getString(fileUrlIndex), cursor.getString(thumbnail200UrlIndex), cursor.getString(thumbnail750UrlIndex), cursor.getString(contentTypeIndex), cursor.getInt(heightIndex), cursor.getInt(widthIndex), cursor.getDouble(sizeIndex));
                        }
                        audioVisuals.add(new AudioVisual(id, audioVisualsCategoryId, title, type, linkUrl, attachment));
                    }
                    // The list is never null, so the Single emits it even when no rows matched.
                    return audioVisuals;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Finds items whose title contains searchText and whose category has the given componentId,
     * joining each item's audioVisualsCategoryId to the rowid of audio_visuals_categories.
     */
    @Override
    public Single<List<AudioVisual>> searchAudioVisualsInComponent(String searchText, int componentId) {
        // componentId is not among the audio_visuals columns the adapters write, so it is read
        // from the joined category; an item without a matching category gets NULL there and is
        // filtered out despite the LEFT JOIN. Selecting only audio_visuals.* keeps the column
        // names read below the same as in the other queries.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT audio_visuals.* FROM audio_visuals LEFT JOIN audio_visuals_categories ON audio_visuals.audioVisualsCategoryId = audio_visuals_categories.rowid WHERE title LIKE '%' || ? || '%' AND componentId=?", 2);
        // A null searchText makes the concatenated pattern NULL, so no row matches; searchText
        // "dog" gives '%dog%', which matches the title "Hot Dogs" because SQLite's LIKE ignores
        // ASCII case by default. Any % or _ inside searchText acts as a wildcard.
        if (searchText == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, searchText);
        }
        statement.bindLong(2, componentId);
        // The row mapping repeats getAudioVisualsByCategory's; a change to the column layout must
        // be made in all three queries and in both write adapters.
        return RxRoom.createSingle(new Callable<List<AudioVisual>>() {
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<AudioVisual> call() {
                Attachment attachment;
                Cursor cursor = DBUtil.query(AudioVisualDaoImpl.this.__db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioVisualsCategoryId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int linkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkUrl");
                    int attachmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_id");
                    int fileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_fileUrl");
                    int thumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_thumbnail200Url");
                    int thumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_thumbnail750Url");
                    int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_contentType");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_height");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_width");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_size");
                    List<AudioVisual> audioVisuals = new ArrayList<>(cursor.getCount());
                    // One AudioVisual per joined row; title, type and linkUrl stay null where
                    // their column is NULL.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int audioVisualsCategoryId = cursor.getInt(categoryIdIndex);
                        String title = cursor.getString(titleIndex);
                        String type = cursor.getString(typeIndex);
                        String linkUrl = cursor.getString(linkUrlIndex);
                        // The embedded attachment is absent when all of its columns are null
                        if (cursor.isNull(attachmentIdIndex) && cursor.isNull(fileUrlIndex) && cursor.isNull(thumbnail200UrlIndex) && cursor.isNull(thumbnail750UrlIndex) && cursor.isNull(contentTypeIndex) && cursor.isNull(heightIndex) && cursor.isNull(widthIndex) && cursor.isNull(sizeIndex)) {
                            attachment = null;
                        } else {
                            attachment = new Attachment(cursor.getInt(attachmentIdIndex), cursor.getString(fileUrlIndex), cursor.getString(thumbnail200UrlIndex), cursor.getString(thumbnail750UrlIndex), cursor.getString(contentTypeIndex), cursor.getInt(heightIndex), cursor.getInt(widthIndex), cursor.getDouble(sizeIndex));
                        }
                        audioVisuals.add(new AudioVisual(id, audioVisualsCategoryId, title, type, linkUrl, attachment));
                    }
                    // An empty list is returned when nothing matches, so the Single succeeds
                    // rather than failing.
                    return audioVisuals;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Same substring title match as searchAudioVisualsInComponent, restricted to one category
     * directly, without a join.
     */
    @Override
    public Single<List<AudioVisual>> searchAudioVisuals(String searchText, int categoryId) {
        // Both arguments are bound once here; a row with a NULL title never matches, since a LIKE
        // on NULL is not true.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM audio_visuals WHERE title LIKE '%' || ? || '%' AND audioVisualsCategoryId=?", 2);
        if (searchText == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, searchText);
        }
        statement.bindLong(2, categoryId);
        return RxRoom.createSingle(new Callable<List<AudioVisual>>() {
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<AudioVisual> call() {
                Attachment attachment;
                // As in the other queries, the cursor is closed in the finally block even if a
                // column lookup throws.
                Cursor cursor = DBUtil.query(AudioVisualDaoImpl.this.__db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_id");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audioVisualsCategoryId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int linkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkUrl");
                    int attachmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_id");
                    int fileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_fileUrl");
                    int thumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_thumbnail200Url");
                    int thumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_thumbnail750Url");
                    int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_contentType");
                    int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_height");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_width");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_size");
                    // Presized to the row count, so the loop appends without growing the list.
                    List<AudioVisual> audioVisuals = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int audioVisualsCategoryId = cursor.getInt(categoryIdIndex);
                        String title = cursor.getString(titleIndex);
                        String type = cursor.getString(typeIndex);
                        String linkUrl = cursor.getString(linkUrlIndex);
                        // The embedded attachment is absent when all of its columns are null
                        if (cursor.isNull(attachmentIdIndex) && cursor.isNull(fileUrlIndex) && cursor.isNull(thumbnail200UrlIndex) && cursor.isNull(thumbnail750UrlIndex) && cursor.isNull(contentTypeIndex) && cursor.isNull(heightIndex) && cursor.isNull(widthIndex) && cursor.isNull(sizeIndex)) {
                            attachment = null;
                        } else {
                            // Any non-null attachment column is enough to build an Attachment,
                            // with NULL numbers read as 0 and NULL text as null.
                            attachment = new Attachment(cursor.getInt(attachmentIdIndex), cursor.getString(fileUrlIndex), cursor.getString(thumbnail200UrlIndex), cursor.getString(thumbnail750UrlIndex), cursor.getString(contentTypeIndex), cursor.getInt(heightIndex), cursor.getInt(widthIndex), cursor.getDouble(sizeIndex));
                        }
                        audioVisuals.add(new AudioVisual(id, audioVisualsCategoryId, title, type, linkUrl, attachment));
                    }
                    // The list is never null, so the Single emits it even when it is empty.
                    return audioVisuals;
                } finally {
                    cursor.close();
                }
            }
        });
    }
}

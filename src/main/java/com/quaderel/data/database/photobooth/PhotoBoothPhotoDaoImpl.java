/*
 * Writes, updates, deletes and reads photo rows in the photo_booth_photos table through Room. Each
 * row maps to a PhotoBoothPhoto with an optional Attachment stored in eight flattened photo_booth_
 * columns, and joined reads pair each photo with a User from the users table. The constructor
 * builds the insert, update and delete adapters and two shared update statements once against the
 * given database, and the write methods borrow them later. Each write runs between
 * beginTransaction and endTransaction and marks success only after the work returns. Reads bind a
 * RoomSQLiteQuery and either return a list at once, hand it to a paging source, or wrap it in an
 * RxJava stream that re-runs when the observed tables change.
 */
package com.quaderel.data.database.photobooth;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.photobooth.PhotoBoothPhoto;
import com.quaderel.data.database.model.photobooth.PhotoBoothPhotoWithUserDB;
import com.quaderel.data.database.model.user.User;
import com.quaderel.data.database.model.user.UserTag;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation over one RoomDatabase. All adapters and shared statements live as long
 * as this object and are reused on every call.
 */
public final class PhotoBoothPhotoDaoImpl extends PhotoBoothPhotoDao {
    /**
     * Database handle used to open every transaction here. The adapters and shared statements are
     * built against it, and the paging source and Rx streams observe it for invalidation.
     */
    private final RoomDatabase __db;

    /**
     * Adapter used by insertAndReturnId and insertAndReturnIds. Because its SQL is INSERT OR
     * IGNORE, a photo whose key already exists is skipped, not replaced, and per the Android
     * statement contract the returned row id for a skipped row is -1.
     */
    private final EntityInsertionAdapter<PhotoBoothPhoto> __insertionAdapterOfPhotoBoothPhoto;

    /**
     * Turns the users.tags column text into a List of UserTag in the two joined reads. It is
     * created once per DAO, not once per row.
     */
    private final Converters __converters = new Converters();

    /**
     * Adapter that deletes by primary key only. The other columns of the photo passed in do not
     * affect which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<PhotoBoothPhoto> __deletionAdapterOfPhotoBoothPhoto;

    /**
     * Adapter behind update and updateAll. It rewrites all fifteen columns of the row whose key
     * matches, and the ABORT conflict rule makes a constraint clash fail the statement instead of
     * skipping it.
     */
    private final EntityDeletionOrUpdateAdapter<PhotoBoothPhoto> __updateAdapterOfPhotoBoothPhoto;

    /**
     * Statement SQL is compiled once and lent out through acquire and release. Each call must hand
     * it back, or the next caller has to compile a new one.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLike;

    /**
     * Same acquire and release pattern as the like statement, but with one parameter, the photo
     * id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateReported;

    public PhotoBoothPhotoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds a photo to the fifteen insert parameters. The index of each bind call must match
        // the position of its column in the query text below.
        this.__insertionAdapterOfPhotoBoothPhoto = new EntityInsertionAdapter<PhotoBoothPhoto>(__db) {
            @Override
            public String createQuery() {
                // Columns 1 to 7 are the photo's own fields. Columns 8 to 15 hold the flattened
                // Attachment, which is why they all carry the photo_booth_ prefix.
                return "INSERT OR IGNORE INTO `photo_booth_photos` (`photo_booth_photo_id`,`userId`,`componentId`,`createdAtTimestamp`,`likesCounter`,`isLiked`,`isReported`,`photo_booth_id`,`photo_booth_fileUrl`,`photo_booth_thumbnail200Url`,`photo_booth_thumbnail750Url`,`photo_booth_contentType`,`photo_booth_height`,`photo_booth_width`,`photo_booth_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhotoBoothPhoto value) {
                // Index 1 is the primary key. It is always bound, so the row gets the id the
                // caller chose and SQLite does not assign one.
                stmt.bindLong(1, value.getId());
                // A missing user id is stored as SQL NULL. The joined reads then find no matching
                // user, so the User side of the pair comes back null.
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                stmt.bindLong(3, value.getComponentId());
                stmt.bindLong(4, value.getCreatedAtTimestamp());
                stmt.bindLong(5, value.getLikesCounter());
                // SQLite has no boolean type, so the flag is stored as 1 or 0. For example,
                // isLiked true becomes 1, and the reads turn any non-zero value back into true.
                final int _tmp;
                _tmp = value.isLiked() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isReported() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                // The attachment is read once into a local, so the null check and all eight binds
                // use the same object.
                final Attachment _tmpF = value.getAttachment();
                if (_tmpF != null) {
                    stmt.bindLong(8, _tmpF.getId());
                    if (_tmpF.getFileUrl() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpF.getFileUrl());
                    }
                    if (_tmpF.getThumbnail200Url() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpF.getThumbnail200Url());
                    }
                    if (_tmpF.getThumbnail750Url() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpF.getThumbnail750Url());
                    }
                    if (_tmpF.getContentType() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpF.getContentType());
                    }
                    // Height and width are bound as integers and size as a double. The reads take
                    // them back with getInt, getInt and getDouble in the same order.
                    stmt.bindLong(13, _tmpF.getHeight());
                    stmt.bindLong(14, _tmpF.getWidth());
                    stmt.bindDouble(15, _tmpF.getSize());
                } else {
                    // With no attachment, all eight attachment columns are set to NULL. The reads
                    // rebuild an Attachment only if at least one of those eight is non-NULL, so a
                    // null attachment comes back as null.
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                }
            }
        };
        // Delete adapter. Its handle call deletes at most the one row whose key equals the photo's
        // id.
        this.__deletionAdapterOfPhotoBoothPhoto = new EntityDeletionOrUpdateAdapter<PhotoBoothPhoto>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `photo_booth_photos` WHERE `photo_booth_photo_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhotoBoothPhoto value) {
                // Only the key is needed, so the rest of the photo may hold any values.
                stmt.bindLong(1, value.getId());
            }
        };
        // Update adapter. Parameters 1 to 15 are bound exactly as in the insert adapter, and
        // parameter 16 selects the row.
        this.__updateAdapterOfPhotoBoothPhoto = new EntityDeletionOrUpdateAdapter<PhotoBoothPhoto>(__db) {
            @Override
            public String createQuery() {
                // The SET list also writes the key column. Both it and the WHERE key come from the
                // same getId call, so in practice the key is rewritten with the value it already
                // has.
                return "UPDATE OR ABORT `photo_booth_photos` SET `photo_booth_photo_id` = ?,`userId` = ?,`componentId` = ?,`createdAtTimestamp` = ?,`likesCounter` = ?,`isLiked` = ?,`isReported` = ?,`photo_booth_id` = ?,`photo_booth_fileUrl` = ?,`photo_booth_thumbnail200Url` = ?,`photo_booth_thumbnail750Url` = ?,`photo_booth_contentType` = ?,`photo_booth_height` = ?,`photo_booth_width` = ?,`photo_booth_size` = ? WHERE `photo_booth_photo_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhotoBoothPhoto value) {
                // Parameters 1 to 15 follow the same layout as the insert bind above, and a change
                // to one must be copied to the other.
                stmt.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                stmt.bindLong(3, value.getComponentId());
                stmt.bindLong(4, value.getCreatedAtTimestamp());
                stmt.bindLong(5, value.getLikesCounter());
                final int _tmp;
                _tmp = value.isLiked() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isReported() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                // As on insert, an absent attachment clears all eight columns, so updating to a
                // null attachment erases any stored one.
                final Attachment _tmpF = value.getAttachment();
                if (_tmpF != null) {
                    stmt.bindLong(8, _tmpF.getId());
                    if (_tmpF.getFileUrl() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpF.getFileUrl());
                    }
                    if (_tmpF.getThumbnail200Url() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpF.getThumbnail200Url());
                    }
                    if (_tmpF.getThumbnail750Url() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpF.getThumbnail750Url());
                    }
                    if (_tmpF.getContentType() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpF.getContentType());
                    }
                    stmt.bindLong(13, _tmpF.getHeight());
                    stmt.bindLong(14, _tmpF.getWidth());
                    stmt.bindDouble(15, _tmpF.getSize());
                } else {
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                }
                // Parameter 16 feeds the WHERE clause. A photo whose id has no row updates nothing
                // and raises no error.
                stmt.bindLong(16, value.getId());
            }
        };
        // Parameters in order are the flag, the new counter and the photo id. updateLike binds
        // them in that order.
        this.__preparedStmtOfUpdateLike = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The counter is overwritten with the value given, not incremented in SQL, so the
                // caller must pass the final count.
                final String _query = "UPDATE photo_booth_photos SET isLiked = ?, likesCounter = ? WHERE photo_booth_photo_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateReported = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The flag is written as the literal 1. No statement in this DAO sets it back to 0
                // except a full update.
                final String _query = "UPDATE photo_booth_photos SET isReported = 1 WHERE photo_booth_photo_id = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts one photo and returns its row id, or -1 when OR IGNORE skipped it because the key
     * already exists.
     */
    @Override
    protected long insertAndReturnId(final PhotoBoothPhoto photo) {
        // Room check that this blocking call is not made while a suspending Room transaction is
        // active. It throws before any transaction is opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // setTransactionSuccessful() sits after the work and inside the try, so it is reached only when nothing threw.
        // endTransaction() runs in the finally on both the success and the failure path.
        try {
            // The adapter acquires its statement, binds the photo, runs the insert and releases
            // the statement before this line returns.
            final long _result = this.__insertionAdapterOfPhotoBoothPhoto.insertAndReturnId(photo);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts each photo and returns one id per input, in the same order. Entries skipped by OR
     * IGNORE read -1. An empty list inserts nothing and returns an empty list.
     */
    @Override
    protected List<Long> insertAndReturnIds(final List<? extends PhotoBoothPhoto> photos) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows share one transaction. If any insert throws, setTransactionSuccessful is
            // skipped and the rows already written are rolled back.
            final List<Long> _result = this.__insertionAdapterOfPhotoBoothPhoto.insertAndReturnIdsList(photos);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Rewrites the stored row that has this photo's id. A missing row leaves the table unchanged,
     * and the changed-row count from handle is not returned.
     */
    @Override
    protected void update(final PhotoBoothPhoto photo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds all sixteen parameters through the update adapter and runs the UPDATE
            // once.
            this.__updateAdapterOfPhotoBoothPhoto.handle(photo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Runs the update adapter once per photo in list order. Rows matching no stored id are
     * silently unchanged.
     */
    @Override
    protected void updateAll(final List<? extends PhotoBoothPhoto> photos) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All photos in the list are written between the same beginTransaction() and endTransaction() calls. A failure
            // part way through skips setTransactionSuccessful().
            this.__updateAdapterOfPhotoBoothPhoto.handleMultiple(photos);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Runs the base implementation inside a transaction.
    @Override
    public void insertAll(final List<? extends PhotoBoothPhoto> photos) {
        // If the caller is already inside a transaction, this one nests in it, and its changes are
        // kept only when the outer transaction also succeeds.
        this.__db.beginTransaction();
        try {
            // Whatever the base implementation writes commits as one unit or rolls back as one
            // unit.
            super.insertAll(photos);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Runs the base implementation inside a transaction.
    @Override
    public void insert(final PhotoBoothPhoto photo) {
        // Same bracket as insertAll. An exception from the base call skips
        // setTransactionSuccessful, and endTransaction then rolls back.
        this.__db.beginTransaction();
        try {
            super.insert(photo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets both the like flag and the stored counter in one statement. For example, a photo liked
     * from a count of 4 is written as updateLike(id, true, 5), and an unlike from 5 as
     * updateLike(id, false, 4).
     */
    @Override
    public void updateLike(final int photoId, final boolean isLiked, final int newCount) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is bound before the try. It is handed back in the finally, after
        // endTransaction(), on every path, so the next call can take it again.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateLike.acquire();
        final int _tmp;
        _tmp = isLiked ? 1 : 0;
        // The flag goes in as 1 or 0 because SQLite stores no boolean. The reads treat any
        // non-zero as liked.
        _stmt.bindLong(1, _tmp);
        _stmt.bindLong(2, newCount);
        // The id goes last because it fills the WHERE placeholder. An id with no row changes
        // nothing.
        _stmt.bindLong(3, photoId);
        this.__db.beginTransaction();
        try {
            // The number of changed rows is ignored, so callers cannot tell whether the photo
            // existed.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateLike.release(_stmt);
        }
    }

    /**
     * Sets isReported to 1 on the photo with this id, inside a transaction. Calling it again on
     * the same photo leaves the flag at 1.
     */
    @Override
    public void markReported(final int photoId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateReported.acquire();
        // The only parameter is the id in the WHERE clause. The value 1 is fixed in the SQL.
        _stmt.bindLong(1, photoId);
        this.__db.beginTransaction();
        try {
            // An unknown id updates zero rows and no error is raised.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateReported.release(_stmt);
        }
    }

    /**
     * Builds a paging factory over one component's photos, newest first, each paired with its
     * user. Each data source the factory creates reads a page at a time with LIMIT and OFFSET.
     */
    @Override
    public DataSource.Factory<Integer, PhotoBoothPhotoWithUserDB> getPhotosFactory(final int componentId) {
        // LEFT JOIN keeps photos that have no matching user, so their user columns come back NULL.
        // DESC on createdAtTimestamp puts the latest photo at position 0.
        final String _sql = "SELECT * FROM photo_booth_photos LEFT JOIN users ON photo_booth_photos.userId = users.id WHERE componentId=? ORDER BY photo_booth_photos.createdAtTimestamp DESC";
        // The query is bound once here and shared by every data source the factory creates, so
        // each new source reruns the same component filter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, componentId);
        // The paging library calls create again after an invalidation, and each call builds a
        // fresh data source over the same bound query.
        return new DataSource.Factory<Integer, PhotoBoothPhotoWithUserDB>() {
            @Override
            public DataSource<Integer, PhotoBoothPhotoWithUserDB> create() {
                return createDataSource();
            }

            public LimitOffsetDataSource<PhotoBoothPhotoWithUserDB> createDataSource() {
                // The argument true makes each page load run inside a transaction. Listing both
                // tables means a write to either one invalidates the source, which makes the pager
                // request a new source from the factory.
                return new LimitOffsetDataSource<PhotoBoothPhotoWithUserDB>(__db, _statement, true, "photo_booth_photos", "users") {
                    @Override
                    protected List<PhotoBoothPhotoWithUserDB> convertRows(Cursor cursor) {
                        // Columns are found by name, so the order of SELECT * does not matter.
                        // getColumnIndexOrThrow throws if a name is missing from the result.
                        final int _cursorIndexOfPhotoBoothPhotoId = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_photo_id");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
                        final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
                        final int _cursorIndexOfLikesCounter = CursorUtil.getColumnIndexOrThrow(cursor, "likesCounter");
                        final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
                        final int _cursorIndexOfIsReported = CursorUtil.getColumnIndexOrThrow(cursor, "isReported");
                        final int _cursorIndexOfPhotoBoothId = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_id");
                        final int _cursorIndexOfPhotoBoothFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_fileUrl");
                        final int _cursorIndexOfPhotoBoothThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_thumbnail200Url");
                        final int _cursorIndexOfPhotoBoothThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_thumbnail750Url");
                        final int _cursorIndexOfPhotoBoothContentType = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_contentType");
                        final int _cursorIndexOfPhotoBoothHeight = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_height");
                        final int _cursorIndexOfPhotoBoothWidth = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_width");
                        final int _cursorIndexOfPhotoBoothSize = CursorUtil.getColumnIndexOrThrow(cursor, "photo_booth_size");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                        final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                        final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                        final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                        final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                        final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                        final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                        final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                        final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                        final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                        final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
                        // The list is sized to the row count of this page's cursor, so it does not
                        // grow while rows are added.
                        final List<PhotoBoothPhotoWithUserDB> _result = new ArrayList<PhotoBoothPhotoWithUserDB>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final PhotoBoothPhoto _tmpPhoto;
                            // The photo is null only when all fifteen photo columns are NULL. A
                            // row with any non-NULL photo column builds a PhotoBoothPhoto.
                            if (! (cursor.isNull(_cursorIndexOfPhotoBoothPhotoId) && cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfComponentId) && cursor.isNull(_cursorIndexOfCreatedAtTimestamp) && cursor.isNull(_cursorIndexOfLikesCounter) && cursor.isNull(_cursorIndexOfIsLiked) && cursor.isNull(_cursorIndexOfIsReported) && cursor.isNull(_cursorIndexOfPhotoBoothId) && cursor.isNull(_cursorIndexOfPhotoBoothFileUrl) && cursor.isNull(_cursorIndexOfPhotoBoothThumbnail200Url) && cursor.isNull(_cursorIndexOfPhotoBoothThumbnail750Url) && cursor.isNull(_cursorIndexOfPhotoBoothContentType) && cursor.isNull(_cursorIndexOfPhotoBoothHeight) && cursor.isNull(_cursorIndexOfPhotoBoothWidth) && cursor.isNull(_cursorIndexOfPhotoBoothSize))) {
                                final int _tmpId;
                                _tmpId = cursor.getInt(_cursorIndexOfPhotoBoothPhotoId);
                                final String _tmpUserId;
                                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                                final int _tmpComponentId;
                                _tmpComponentId = cursor.getInt(_cursorIndexOfComponentId);
                                final long _tmpCreatedAtTimestamp;
                                _tmpCreatedAtTimestamp = cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                                final int _tmpLikesCounter;
                                _tmpLikesCounter = cursor.getInt(_cursorIndexOfLikesCounter);
                                final boolean _tmpIsLiked;
                                final int _tmp;
                                _tmp = cursor.getInt(_cursorIndexOfIsLiked);
                                // Any non-zero stored value reads as true, matching the 1 or 0
                                // written on insert and update.
                                _tmpIsLiked = _tmp != 0;
                                final boolean _tmpIsReported;
                                final int _tmp_1;
                                _tmp_1 = cursor.getInt(_cursorIndexOfIsReported);
                                _tmpIsReported = _tmp_1 != 0;
                                final Attachment _tmpAttachment;
                                // This mirrors the insert rule. Eight NULL attachment columns give
                                // a null Attachment, and any single non-NULL column builds one.
                                if (! (cursor.isNull(_cursorIndexOfPhotoBoothId) && cursor.isNull(_cursorIndexOfPhotoBoothFileUrl) && cursor.isNull(_cursorIndexOfPhotoBoothThumbnail200Url) && cursor.isNull(_cursorIndexOfPhotoBoothThumbnail750Url) && cursor.isNull(_cursorIndexOfPhotoBoothContentType) && cursor.isNull(_cursorIndexOfPhotoBoothHeight) && cursor.isNull(_cursorIndexOfPhotoBoothWidth) && cursor.isNull(_cursorIndexOfPhotoBoothSize))) {
                                    final int _tmpId_1;
                                    _tmpId_1 = cursor.getInt(_cursorIndexOfPhotoBoothId);
                                    final String _tmpFileUrl;
                                    _tmpFileUrl = cursor.getString(_cursorIndexOfPhotoBoothFileUrl);
                                    final String _tmpThumbnail200Url;
                                    _tmpThumbnail200Url = cursor.getString(_cursorIndexOfPhotoBoothThumbnail200Url);
                                    final String _tmpThumbnail750Url;
                                    _tmpThumbnail750Url = cursor.getString(_cursorIndexOfPhotoBoothThumbnail750Url);
                                    final String _tmpContentType;
                                    _tmpContentType = cursor.getString(_cursorIndexOfPhotoBoothContentType);
                                    final int _tmpHeight;
                                    _tmpHeight = cursor.getInt(_cursorIndexOfPhotoBoothHeight);
                                    final int _tmpWidth;
                                    _tmpWidth = cursor.getInt(_cursorIndexOfPhotoBoothWidth);
                                    final double _tmpSize;
                                    _tmpSize = cursor.getDouble(_cursorIndexOfPhotoBoothSize);
                                    _tmpAttachment = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                                } else  {
                                    _tmpAttachment = null;
                                }
                                // The constructor takes the attachment before the two flags, which
                                // is not the column order. Arguments must be passed by the
                                // constructor's own order.
                                _tmpPhoto = new PhotoBoothPhoto(_tmpId,_tmpUserId,_tmpComponentId,_tmpCreatedAtTimestamp,_tmpLikesCounter,_tmpAttachment,_tmpIsLiked,_tmpIsReported);
                            }  else  {
                                _tmpPhoto = null;
                            }
                            final User _tmpUser;
                            // The user is null when all of its columns are NULL. This is what the
                            // LEFT JOIN yields when no users.id equals the photo's userId,
                            // including when userId is NULL.
                            if (! (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfFirstName) && cursor.isNull(_cursorIndexOfLastName) && cursor.isNull(_cursorIndexOfQrCode) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfCompany) && cursor.isNull(_cursorIndexOfTags) && cursor.isNull(_cursorIndexOfAttachmentId) && cursor.isNull(_cursorIndexOfAttachmentFileUrl) && cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && cursor.isNull(_cursorIndexOfAttachmentContentType) && cursor.isNull(_cursorIndexOfAttachmentHeight) && cursor.isNull(_cursorIndexOfAttachmentWidth) && cursor.isNull(_cursorIndexOfAttachmentSize))) {
                                final String _tmpId_2;
                                _tmpId_2 = cursor.getString(_cursorIndexOfId);
                                final String _tmpFirstName;
                                _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
                                final String _tmpLastName;
                                _tmpLastName = cursor.getString(_cursorIndexOfLastName);
                                final String _tmpQrCode;
                                _tmpQrCode = cursor.getString(_cursorIndexOfQrCode);
                                final String _tmpPosition;
                                _tmpPosition = cursor.getString(_cursorIndexOfPosition);
                                final String _tmpCompany;
                                _tmpCompany = cursor.getString(_cursorIndexOfCompany);
                                final List<UserTag> _tmpTags;
                                final String _tmp_2;
                                _tmp_2 = cursor.getString(_cursorIndexOfTags);
                                // The tags column is stored as text and decoded by Converters into
                                // the UserTag list.
                                _tmpTags = __converters.stringToTags(_tmp_2);
                                final Attachment _tmpAttachment_1;
                                // The user's own attachment uses the attachment_ prefixed columns
                                // and the same all-NULL rule as the photo's attachment.
                                if (! (cursor.isNull(_cursorIndexOfAttachmentId) && cursor.isNull(_cursorIndexOfAttachmentFileUrl) && cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && cursor.isNull(_cursorIndexOfAttachmentContentType) && cursor.isNull(_cursorIndexOfAttachmentHeight) && cursor.isNull(_cursorIndexOfAttachmentWidth) && cursor.isNull(_cursorIndexOfAttachmentSize))) {
                                    final int _tmpId_3;
                                    _tmpId_3 = cursor.getInt(_cursorIndexOfAttachmentId);
                                    final String _tmpFileUrl_1;
                                    _tmpFileUrl_1 = cursor.getString(_cursorIndexOfAttachmentFileUrl);
                                    final String _tmpThumbnail200Url_1;
                                    _tmpThumbnail200Url_1 = cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
                                    final String _tmpThumbnail750Url_1;
                                    _tmpThumbnail750Url_1 = cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
                                    final String _tmpContentType_1;
                                    _tmpContentType_1 = cursor.getString(_cursorIndexOfAttachmentContentType);
                                    final int _tmpHeight_1;
                                    _tmpHeight_1 = cursor.getInt(_cursorIndexOfAttachmentHeight);
                                    final int _tmpWidth_1;
                                    _tmpWidth_1 = cursor.getInt(_cursorIndexOfAttachmentWidth);
                                    final double _tmpSize_1;
                                    _tmpSize_1 = cursor.getDouble(_cursorIndexOfAttachmentSize);
                                    _tmpAttachment_1 = new Attachment(_tmpId_3,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
                                } else  {
                                    _tmpAttachment_1 = null;
                                }
                                _tmpUser = new User(_tmpId_2,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,
                                        _tmpAttachment_1);
                            }  else  {
                                _tmpUser = null;
                            }
                            final PhotoBoothPhotoWithUserDB _item;
                            // Either side of the pair may be null, so consumers must check both
                            // the photo and the user.
                            _item = new PhotoBoothPhotoWithUserDB(_tmpPhoto,_tmpUser);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Returns up to limit photo ids of one component whose timestamp is strictly before the given
     * one, newest first. For example, with timestamps 100, 90 and 80, timestamp 95 and limit 2, it
     * returns the ids stamped 90 and 80. In SQLite a negative limit means no upper bound.
     */
    @Override
    public List<Integer> getPhotoIdsBefore(final int componentId, final long timestamp, final int limit) {
        final String _sql = "SELECT photo_booth_photo_id FROM photo_booth_photos WHERE createdAtTimestamp < ? AND componentId =? ORDER BY createdAtTimestamp DESC LIMIT ?";
        // The placeholders appear in the SQL in the order timestamp, componentId, limit. That
        // order, not the method's parameter order, decides the bind indices below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, componentId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        // The read is wrapped in a transaction, and success is marked only after every row has
        // been copied out.
        this.__db.beginTransaction();
        try {
            // The cursor is taken with no cancellation signal and without copying the data into
            // memory first.
            final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final Integer _tmp;
                    // A NULL id is added to the list as a null Integer, so callers unboxing the
                    // values should expect that case.
                    if (_cursor.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(0);
                    }
                    _result.add(_tmp);
                }
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before the outer finally runs endTransaction(), on both the success and
                // the error path.
                _cursor.close();
                // The statement is used for this single run only, so it goes back to Room's pool
                // right after the cursor closes.
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Emits the photo with this id and its user, and emits again whenever photo_booth_photos or
     * users changes. An id that matches nothing produces an empty list, not an error.
     */
    @Override
    public Observable<List<PhotoBoothPhotoWithUserDB>> observePhotoById(final int photoId) {
        // Same LEFT JOIN as the paging query, filtered on the photo key, so a photo without a
        // matching user still comes back, with a null User.
        final String _sql = "SELECT * FROM photo_booth_photos LEFT JOIN users ON photo_booth_photos.userId = users.id WHERE photo_booth_photo_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, photoId);
        // The argument true runs each query in a transaction. The table array lists the tables
        // whose changes make Room run call again and emit a new list.
        return RxRoom.createObservable(__db, true, new String[]{"photo_booth_photos","users"}, new Callable<List<PhotoBoothPhotoWithUserDB>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<PhotoBoothPhotoWithUserDB> call()
                    throws Exception {
                // A transaction around the joined read means the photo and user columns of a row
                // come from one consistent view of both tables.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Columns are looked up by name on every run, since each emission opens a
                        // new cursor.
                        final int _cursorIndexOfPhotoBoothPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_photo_id");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                        final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                        final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
                        final int _cursorIndexOfLikesCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCounter");
                        final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
                        final int _cursorIndexOfIsReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isReported");
                        final int _cursorIndexOfPhotoBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_id");
                        final int _cursorIndexOfPhotoBoothFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_fileUrl");
                        final int _cursorIndexOfPhotoBoothThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_thumbnail200Url");
                        final int _cursorIndexOfPhotoBoothThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_thumbnail750Url");
                        final int _cursorIndexOfPhotoBoothContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_contentType");
                        final int _cursorIndexOfPhotoBoothHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_height");
                        final int _cursorIndexOfPhotoBoothWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_width");
                        final int _cursorIndexOfPhotoBoothSize = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_size");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                        final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
                        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                        final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                        final int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                        final int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                        final int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                        final int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                        final int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                        final int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                        final int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                        final List<PhotoBoothPhotoWithUserDB> _result = new ArrayList<PhotoBoothPhotoWithUserDB>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final PhotoBoothPhoto _tmpPhoto;
                            // Same mapping rules as the paging source. The photo is null only if
                            // all fifteen photo columns are NULL.
                            if (! (_cursor.isNull(_cursorIndexOfPhotoBoothPhotoId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfCreatedAtTimestamp) && _cursor.isNull(_cursorIndexOfLikesCounter) && _cursor.isNull(_cursorIndexOfIsLiked) && _cursor.isNull(_cursorIndexOfIsReported) && _cursor.isNull(_cursorIndexOfPhotoBoothId) && _cursor.isNull(_cursorIndexOfPhotoBoothFileUrl) && _cursor.isNull(_cursorIndexOfPhotoBoothThumbnail200Url) && _cursor.isNull(_cursorIndexOfPhotoBoothThumbnail750Url) && _cursor.isNull(_cursorIndexOfPhotoBoothContentType) && _cursor.isNull(_cursorIndexOfPhotoBoothHeight) && _cursor.isNull(_cursorIndexOfPhotoBoothWidth) && _cursor.isNull(_cursorIndexOfPhotoBoothSize))) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfPhotoBoothPhotoId);
                                final String _tmpUserId;
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                                final int _tmpComponentId;
                                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                                final long _tmpCreatedAtTimestamp;
                                _tmpCreatedAtTimestamp = _cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                                final int _tmpLikesCounter;
                                _tmpLikesCounter = _cursor.getInt(_cursorIndexOfLikesCounter);
                                final boolean _tmpIsLiked;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
                                _tmpIsLiked = _tmp != 0;
                                final boolean _tmpIsReported;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsReported);
                                _tmpIsReported = _tmp_1 != 0;
                                final Attachment _tmpAttachment;
                                // Eight NULL photo_booth_ attachment columns give a null
                                // Attachment, and any non-NULL column builds one.
                                if (! (_cursor.isNull(_cursorIndexOfPhotoBoothId) && _cursor.isNull(_cursorIndexOfPhotoBoothFileUrl) && _cursor.isNull(_cursorIndexOfPhotoBoothThumbnail200Url) && _cursor.isNull(_cursorIndexOfPhotoBoothThumbnail750Url) && _cursor.isNull(_cursorIndexOfPhotoBoothContentType) && _cursor.isNull(_cursorIndexOfPhotoBoothHeight) && _cursor.isNull(_cursorIndexOfPhotoBoothWidth) && _cursor.isNull(_cursorIndexOfPhotoBoothSize))) {
                                    final int _tmpId_1;
                                    _tmpId_1 = _cursor.getInt(_cursorIndexOfPhotoBoothId);
                                    final String _tmpFileUrl;
                                    _tmpFileUrl = _cursor.getString(_cursorIndexOfPhotoBoothFileUrl);
                                    final String _tmpThumbnail200Url;
                                    _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfPhotoBoothThumbnail200Url);
                                    final String _tmpThumbnail750Url;
                                    _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfPhotoBoothThumbnail750Url);
                                    final String _tmpContentType;
                                    _tmpContentType = _cursor.getString(_cursorIndexOfPhotoBoothContentType);
                                    final int _tmpHeight;
                                    _tmpHeight = _cursor.getInt(_cursorIndexOfPhotoBoothHeight);
                                    final int _tmpWidth;
                                    _tmpWidth = _cursor.getInt(_cursorIndexOfPhotoBoothWidth);
                                    final double _tmpSize;
                                    _tmpSize = _cursor.getDouble(_cursorIndexOfPhotoBoothSize);
                                    _tmpAttachment = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                                } else  {
                                    _tmpAttachment = null;
                                }
                                _tmpPhoto = new PhotoBoothPhoto(_tmpId,_tmpUserId,_tmpComponentId,_tmpCreatedAtTimestamp,_tmpLikesCounter,_tmpAttachment,_tmpIsLiked,_tmpIsReported);
                            }  else  {
                                _tmpPhoto = null;
                            }
                            final User _tmpUser;
                            // The user is null when the LEFT JOIN finds no user for this photo's
                            // userId.
                            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                                final String _tmpId_2;
                                _tmpId_2 = _cursor.getString(_cursorIndexOfId);
                                final String _tmpFirstName;
                                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                                final String _tmpLastName;
                                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                                final String _tmpQrCode;
                                _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                                final String _tmpPosition;
                                _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                                final String _tmpCompany;
                                _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                                final List<UserTag> _tmpTags;
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfTags);
                                // The tag text is decoded through the same Converters instance the
                                // paging source uses.
                                _tmpTags = __converters.stringToTags(_tmp_2);
                                final Attachment _tmpAttachment_1;
                                if (! (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize))) {
                                    final int _tmpId_3;
                                    _tmpId_3 = _cursor.getInt(_cursorIndexOfAttachmentId);
                                    final String _tmpFileUrl_1;
                                    _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfAttachmentFileUrl);
                                    final String _tmpThumbnail200Url_1;
                                    _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
                                    final String _tmpThumbnail750Url_1;
                                    _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
                                    final String _tmpContentType_1;
                                    _tmpContentType_1 = _cursor.getString(_cursorIndexOfAttachmentContentType);
                                    final int _tmpHeight_1;
                                    _tmpHeight_1 = _cursor.getInt(_cursorIndexOfAttachmentHeight);
                                    final int _tmpWidth_1;
                                    _tmpWidth_1 = _cursor.getInt(_cursorIndexOfAttachmentWidth);
                                    final double _tmpSize_1;
                                    _tmpSize_1 = _cursor.getDouble(_cursorIndexOfAttachmentSize);
                                    _tmpAttachment_1 = new Attachment(_tmpId_3,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
                                } else  {
                                    _tmpAttachment_1 = null;
                                }
                                _tmpUser = new User(_tmpId_2,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,
                                        _tmpAttachment_1);
                            }  else  {
                                _tmpUser = null;
                            }
                            final PhotoBoothPhotoWithUserDB _item;
                            // Each pair can hold a null photo or a null user, so subscribers must
                            // handle both.
                            _item = new PhotoBoothPhotoWithUserDB(_tmpPhoto,_tmpUser);
                            _result.add(_item);
                        }
                        // setTransactionSuccessful() is reached only after every row has been read, so a failure while
                        // mapping skips it.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor closes before the outer finally ends the transaction, whether
                        // mapping succeeded or threw.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Reads at most five photos of one component and emits the list once as a Single. It does not
     * re-run on later table changes, and the query has no ORDER BY, so the five rows and their
     * order are whatever SQLite returns.
     */
    @Override
    public Single<List<PhotoBoothPhoto>> observeTopPhotos(final int componentId) {
        final String _sql = "SELECT * FROM photo_booth_photos WHERE componentId =? LIMIT 5";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, componentId);
        // createSingle calls this Callable on subscription. Every subscription re-runs the bound
        // query, which is why the statement is kept until finalize.
        return RxRoom.createSingle(new Callable<List<PhotoBoothPhoto>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<PhotoBoothPhoto> call()
                    throws Exception {
                // One query on one table, so no transaction is opened here, unlike the joined
                // reads.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPhotoBoothPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_photo_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                    final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
                    final int _cursorIndexOfLikesCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCounter");
                    final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
                    final int _cursorIndexOfIsReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isReported");
                    final int _cursorIndexOfPhotoBoothId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_id");
                    final int _cursorIndexOfPhotoBoothFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_fileUrl");
                    final int _cursorIndexOfPhotoBoothThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_thumbnail200Url");
                    final int _cursorIndexOfPhotoBoothThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_thumbnail750Url");
                    final int _cursorIndexOfPhotoBoothContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_contentType");
                    final int _cursorIndexOfPhotoBoothHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_height");
                    final int _cursorIndexOfPhotoBoothWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_width");
                    final int _cursorIndexOfPhotoBoothSize = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_booth_size");
                    final List<PhotoBoothPhoto> _result = new ArrayList<PhotoBoothPhoto>(_cursor.getCount());
                    // No join is involved, so every row builds a PhotoBoothPhoto and no null check
                    // covers the photo as a whole.
                    while(_cursor.moveToNext()) {
                        final PhotoBoothPhoto _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfPhotoBoothPhotoId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final int _tmpComponentId;
                        _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                        final long _tmpCreatedAtTimestamp;
                        _tmpCreatedAtTimestamp = _cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
                        final int _tmpLikesCounter;
                        _tmpLikesCounter = _cursor.getInt(_cursorIndexOfLikesCounter);
                        final boolean _tmpIsLiked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
                        _tmpIsLiked = _tmp != 0;
                        final boolean _tmpIsReported;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReported);
                        _tmpIsReported = _tmp_1 != 0;
                        final Attachment _tmpAttachment;
                        // As on insert, an attachment is rebuilt only if at least one of its eight
                        // columns is non-NULL.
                        if (! (_cursor.isNull(_cursorIndexOfPhotoBoothId) && _cursor.isNull(_cursorIndexOfPhotoBoothFileUrl) && _cursor.isNull(_cursorIndexOfPhotoBoothThumbnail200Url) && _cursor.isNull(_cursorIndexOfPhotoBoothThumbnail750Url) && _cursor.isNull(_cursorIndexOfPhotoBoothContentType) && _cursor.isNull(_cursorIndexOfPhotoBoothHeight) && _cursor.isNull(_cursorIndexOfPhotoBoothWidth) && _cursor.isNull(_cursorIndexOfPhotoBoothSize))) {
                            final int _tmpId_1;
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfPhotoBoothId);
                            final String _tmpFileUrl;
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfPhotoBoothFileUrl);
                            final String _tmpThumbnail200Url;
                            _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfPhotoBoothThumbnail200Url);
                            final String _tmpThumbnail750Url;
                            _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfPhotoBoothThumbnail750Url);
                            final String _tmpContentType;
                            _tmpContentType = _cursor.getString(_cursorIndexOfPhotoBoothContentType);
                            final int _tmpHeight;
                            _tmpHeight = _cursor.getInt(_cursorIndexOfPhotoBoothHeight);
                            final int _tmpWidth;
                            _tmpWidth = _cursor.getInt(_cursorIndexOfPhotoBoothWidth);
                            final double _tmpSize;
                            _tmpSize = _cursor.getDouble(_cursorIndexOfPhotoBoothSize);
                            _tmpAttachment = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                        } else  {
                            _tmpAttachment = null;
                        }
                        // The constructor takes the attachment before the like and report flags,
                        // which differs from the column order.
                        _item = new PhotoBoothPhoto(_tmpId,_tmpUserId,_tmpComponentId,_tmpCreatedAtTimestamp,_tmpLikesCounter,_tmpAttachment,_tmpIsLiked,_tmpIsReported);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws partway
                    // through.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Deletes every photo whose id is in the list, in one transaction. A null list throws at
     * size() before any SQL runs.
     */
    @Override
    public void deleteByIds(final List<Integer> ids) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM photo_booth_photos WHERE photo_booth_photo_id IN (");
        final int _inputSize = ids.size();
        // One placeholder is added per id. For example, three ids produce "IN (?,?,?)". An empty
        // list gives an empty IN list, which SQLite allows and which matches no rows. A very long
        // list can exceed SQLite's limit on host parameters.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh on each call because the number of placeholders changes
        // with the list size, so it cannot be a shared statement.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null entry is bound as NULL. Comparing NULL with IN never yields true in SQL, so
            // it deletes nothing and does not fail.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            // The indices advance in step with the placeholders, so the i-th id fills the i-th
            // question mark, starting at 1.
            _argIndex ++;
        }
        this.__db.beginTransaction();
        try {
            // All matched rows are removed by this single statement, so the delete either fully
            // applies or rolls back with the transaction.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}

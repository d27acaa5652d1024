/*
 * Stores the feed wall's channels, threads and comments in the database. Each entity has an INSERT
 * OR IGNORE adapter, whose returned ids are -1 for skipped rows, and an UPDATE OR REPLACE adapter
 * keyed by the entity's id. Shared statements handle single deletes, the like state and comment
 * text, while list deletes build an IN statement on each call. The public upserts run the
 * superclass implementation inside one transaction. Reads map rows with readChannel, readThread
 * and readComment, then attach authors and last comments through findUser and findCommentWithUser
 * with one extra query each, served as Rx sources or paged DataSource factories.
 */
package com.quaderel.data.database.dao.feedwall;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;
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
import com.quaderel.data.database.model.feedwall.FeedWallChannelDB;
import com.quaderel.data.database.model.feedwall.FeedWallCommentDB;
import com.quaderel.data.database.model.feedwall.FeedWallCommentWithUserDB;
import com.quaderel.data.database.model.feedwall.FeedWallThreadDB;
import com.quaderel.data.database.model.feedwall.FeedWallThreadWithLastCommentAndUsers;
import com.quaderel.data.database.model.feedwall.FeedWallThreadWithUserDB;
import com.quaderel.data.database.model.user.User;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of FeedWallDao over `feedwall_channels`, `feedwall_threads` and
 * `feedwall_comments`. Authors and last comments are read from `users` and `feedwall_comments`
 * for each thread or comment row.
 */
public final class FeedwallDaoImpl extends FeedWallDao {
    /**
     * Every query, write and transaction in this class goes through this database.
     */
    private final RoomDatabase __db;
    /**
     * Used only in findUser, to turn the users table's tags text back into a value for User.
     */
    private final Converters __converters = new Converters();
    /**
     * The insertion adapters skip any row that conflicts with a stored row; the id returned for a
     * skipped row is -1.
     */
    private final EntityInsertionAdapter<FeedWallChannelDB> __insertionAdapterOfChannel;
    /**
     * The update adapters rewrite every column of the row matched by the entity's id, and OR
     * REPLACE resolves any conflict the new values cause.
     */
    private final EntityDeletionOrUpdateAdapter<FeedWallChannelDB> __updateAdapterOfChannel;
    private final EntityInsertionAdapter<FeedWallThreadDB> __insertionAdapterOfThread;
    private final EntityDeletionOrUpdateAdapter<FeedWallThreadDB> __updateAdapterOfThread;
    private final EntityInsertionAdapter<FeedWallCommentDB> __insertionAdapterOfComment;
    private final EntityDeletionOrUpdateAdapter<FeedWallCommentDB> __updateAdapterOfComment;
    /**
     * Shared statements are compiled once and reused through acquire and release; each one takes
     * its ids or values as parameters.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteThread;
    private final SharedSQLiteStatement __preparedStmtOfDeleteComment;
    private final SharedSQLiteStatement __preparedStmtOfUpdateIsLikedStatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdateCommentMessage;

    /**
     * Twenty-one columns, matching bindThread's parameters 1 to 21 and the twenty-one placeholders
     * in the thread insert.
     */
    private static final String THREAD_COLUMNS = "`threadId`,`userId`,`lastCommentId`,`channelId`,`isPinned`,`isHighlighted`,`likesService`,`hasIsLikedService`,`commentsCounter`,`createdAtService`,`updatedAt`,`message`,`uuid`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`";

    /**
     * Eight columns, matching bindComment's parameters 1 to 8 and the comment insert's
     * placeholders.
     */
    private static final String COMMENT_COLUMNS = "`commentId`,`threadId`,`userId`,`createdAtServer`,`updatedAt`,`message`,`uuid`,`accessible`";

    public FeedwallDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChannel = new EntityInsertionAdapter<FeedWallChannelDB>(__db) {
            @Override
            public String createQuery() {
                // A channel that conflicts with a stored row is skipped, and
                // insertAndReturnIdsList reports -1 for it.
                return "INSERT OR IGNORE INTO `feedwall_channels` (`channelId`,`name`,`isDefault`,`componentId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeedWallChannelDB value) {
                bindChannel(stmt, value);
            }
        };
        this.__updateAdapterOfChannel = new EntityDeletionOrUpdateAdapter<FeedWallChannelDB>(__db) {
            @Override
            public String createQuery() {
                // The SET list takes the same four values as the insert, and parameter 5 is the
                // WHERE key, bound separately below.
                return "UPDATE OR REPLACE `feedwall_channels` SET `channelId` = ?,`name` = ?,`isDefault` = ?,`componentId` = ? WHERE `channelId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeedWallChannelDB value) {
                bindChannel(stmt, value);
                // The WHERE key is the channel's own id, so the update matches the row by the id
                // the value already carries.
                stmt.bindLong(5, value.getId());
            }
        };
        this.__insertionAdapterOfThread = new EntityInsertionAdapter<FeedWallThreadDB>(__db) {
            @Override
            public String createQuery() {
                // Uses the same column list and bind helper as the thread update, so both write
                // every field the same way.
                return "INSERT OR IGNORE INTO `feedwall_threads` (" + THREAD_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeedWallThreadDB value) {
                bindThread(stmt, value);
            }
        };
        this.__updateAdapterOfThread = new EntityDeletionOrUpdateAdapter<FeedWallThreadDB>(__db) {
            @Override
            public String createQuery() {
                // Parameters 1 to 21 are the same as in the insert; parameter 22 is the threadId
                // in the WHERE clause.
                return "UPDATE OR REPLACE `feedwall_threads` SET `threadId` = ?,`userId` = ?,`lastCommentId` = ?,`channelId` = ?,`isPinned` = ?,`isHighlighted` = ?,`likesService` = ?,`hasIsLikedService` = ?,`commentsCounter` = ?,`createdAtService` = ?,`updatedAt` = ?,`message` = ?,`uuid` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `threadId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeedWallThreadDB value) {
                bindThread(stmt, value);
                // The thread's own id selects the row to rewrite.
                stmt.bindLong(22, value.getId());
            }
        };
        this.__insertionAdapterOfComment = new EntityInsertionAdapter<FeedWallCommentDB>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `feedwall_comments` (" + COMMENT_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeedWallCommentDB value) {
                bindComment(stmt, value);
            }
        };
        this.__updateAdapterOfComment = new EntityDeletionOrUpdateAdapter<FeedWallCommentDB>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `feedwall_comments` SET `commentId` = ?,`threadId` = ?,`userId` = ?,`createdAtServer` = ?,`updatedAt` = ?,`message` = ?,`uuid` = ?,`accessible` = ? WHERE `commentId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeedWallCommentDB value) {
                bindComment(stmt, value);
                // Parameter 9 is the commentId in the WHERE clause, after the eight SET values.
                stmt.bindLong(9, value.getId());
            }
        };
        this.__preparedStmtOfDeleteThread = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM feedwall_threads WHERE feedwall_threads.threadId = ?";
            }
        };
        this.__preparedStmtOfDeleteComment = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM feedwall_comments WHERE feedwall_comments.commentId = ?";
            }
        };
        this.__preparedStmtOfUpdateIsLikedStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes the liked flag and the like count in one statement, so this call always
                // changes both together.
                return "UPDATE feedwall_threads SET hasIsLikedService = ?, likesService = ? WHERE feedwall_threads.threadId = ?";
            }
        };
        this.__preparedStmtOfUpdateCommentMessage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on both commentId and threadId; a comment id paired with the wrong
                // thread updates no row.
                return "UPDATE feedwall_comments SET message = ? WHERE commentId = ? AND threadId = ?";
            }
        };
    }

    /**
     * The statement's bindString needs non-null text, so a null value goes through bindNull.
     */
    private static void bindNullableString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Shared by the channel insert and update, so parameters 1 to 4 always mean id, name,
     * isDefault as 1 or 0, and componentId.
     */
    private static void bindChannel(SupportSQLiteStatement stmt, FeedWallChannelDB value) {
        stmt.bindLong(1, value.getId());
        bindNullableString(stmt, 2, value.getName());
        stmt.bindLong(3, value.isDefault() ? 1 : 0);
        stmt.bindLong(4, value.getFeedWallComponentId());
    }

    /**
     * Parameters 1 to 13 hold the thread fields and 14 to 21 the embedded image; the update
     * adapter adds parameter 22 itself.
     */
    private static void bindThread(SupportSQLiteStatement stmt, FeedWallThreadDB value) {
        stmt.bindLong(1, value.getId());
        bindNullableString(stmt, 2, value.getUserId());
        // A missing last comment is stored as NULL, which readThread turns back into null rather
        // than 0.
        if (value.getLastCommentId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, value.getLastCommentId());
        }
        stmt.bindLong(4, value.getChannelId());
        // isSticky is stored in the isPinned column, which the paged thread query sorts on first.
        stmt.bindLong(5, value.isSticky() ? 1 : 0);
        stmt.bindLong(6, value.isHighlighted() ? 1 : 0);
        // likesCounter and likedByMe go to likesService and hasIsLikedService, the same two
        // columns that updateIsLikedStatus writes.
        stmt.bindLong(7, value.getLikesCounter());
        stmt.bindLong(8, value.getLikedByMe() ? 1 : 0);
        stmt.bindLong(9, value.getCommentsCounter());
        // createdAt goes to createdAtService, the column by which the paged query and
        // getFeedWallThreadsAfter sort and filter.
        stmt.bindLong(10, value.getCreatedAt());
        stmt.bindLong(11, value.getUpdatedAt());
        bindNullableString(stmt, 12, value.getMessage());
        bindNullableString(stmt, 13, value.getUuid());
        final Attachment _tmpImage = value.getImageDB();
        // With an image, its id, three URLs, content type, height, width and size take parameters
        // 14 to 21 in that order.
        if (_tmpImage != null) {
            stmt.bindLong(14, _tmpImage.getId());
            bindNullableString(stmt, 15, _tmpImage.getFileUrl());
            bindNullableString(stmt, 16, _tmpImage.getThumbnail200Url());
            bindNullableString(stmt, 17, _tmpImage.getThumbnail750Url());
            bindNullableString(stmt, 18, _tmpImage.getContentType());
            stmt.bindLong(19, _tmpImage.getHeight());
            stmt.bindLong(20, _tmpImage.getWidth());
            stmt.bindDouble(21, _tmpImage.getSize());
        } else {
            // Without an image, all eight image parameters are NULL, so readThread later sees a
            // NULL image_id and returns no image.
            for (int i = 14; i <= 21; i++) {
                stmt.bindNull(i);
            }
        }
    }

    /**
     * accessible is stored as 1 or 0. createdAt goes to createdAtServer, the column by which
     * comment paging sorts and getFeedWallCommentIdsAfter filters.
     */
    private static void bindComment(SupportSQLiteStatement stmt, FeedWallCommentDB value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getThreadId());
        bindNullableString(stmt, 3, value.getUserId());
        stmt.bindLong(4, value.getCreatedAt());
        stmt.bindLong(5, value.getUpdatedAt());
        bindNullableString(stmt, 6, value.getMessage());
        bindNullableString(stmt, 7, value.getUuid());
        stmt.bindLong(8, value.getAccessible() ? 1 : 0);
    }

    /**
     * Reads the row the cursor is on and neither moves nor closes the cursor; any nonzero
     * isDefault counts as true.
     */
    private static FeedWallChannelDB readChannel(Cursor c) {
        return new FeedWallChannelDB(
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "channelId")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "name")),
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "isDefault")) != 0,
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "componentId")));
    }

    private static FeedWallThreadDB readThread(Cursor c) {
        // Each of these two indexes is used twice, for the NULL check and for the value, so it is
        // resolved once here.
        final int _lastCommentIndex = CursorUtil.getColumnIndexOrThrow(c, "lastCommentId");
        final int _imageIdIndex = CursorUtil.getColumnIndexOrThrow(c, "image_id");
        Attachment _image = null;
        // As for every embedded attachment, the image is null when its columns are NULL.
        if (!c.isNull(_imageIdIndex)) {
            _image = new Attachment(c.getInt(_imageIdIndex),
                    c.getString(CursorUtil.getColumnIndexOrThrow(c, "image_fileUrl")),
                    c.getString(CursorUtil.getColumnIndexOrThrow(c, "image_thumbnail200Url")),
                    c.getString(CursorUtil.getColumnIndexOrThrow(c, "image_thumbnail750Url")),
                    c.getString(CursorUtil.getColumnIndexOrThrow(c, "image_contentType")),
                    c.getInt(CursorUtil.getColumnIndexOrThrow(c, "image_height")),
                    c.getInt(CursorUtil.getColumnIndexOrThrow(c, "image_width")),
                    c.getDouble(CursorUtil.getColumnIndexOrThrow(c, "image_size")));
        }
        // Boolean columns count any nonzero value as true; lastCommentId stays null when its
        // column is NULL.
        return new FeedWallThreadDB(
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "threadId")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "userId")),
                c.isNull(_lastCommentIndex) ? null : c.getInt(_lastCommentIndex),
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "channelId")),
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "isPinned")) != 0,
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "isHighlighted")) != 0,
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "likesService")),
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "hasIsLikedService")) != 0,
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "commentsCounter")),
                c.getLong(CursorUtil.getColumnIndexOrThrow(c, "createdAtService")),
                c.getLong(CursorUtil.getColumnIndexOrThrow(c, "updatedAt")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "message")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "uuid")),
                _image);
    }

    private static FeedWallCommentDB readComment(Cursor c) {
        // Maps the current row only; the caller owns the cursor and its position.
        return new FeedWallCommentDB(
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "commentId")),
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "threadId")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "userId")),
                c.getLong(CursorUtil.getColumnIndexOrThrow(c, "createdAtServer")),
                c.getLong(CursorUtil.getColumnIndexOrThrow(c, "updatedAt")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "message")),
                c.getString(CursorUtil.getColumnIndexOrThrow(c, "uuid")),
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "accessible")) != 0);
    }

    /** The stored user with this id, or null. */
    private User findUser(String userId) {
        // A thread or comment without a userId has no author, and no query runs.
        if (userId == null) {
            return null;
        }
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id = ?", 1);
        _statement.bindString(1, userId);
        // Opens no transaction itself, so when readThreadWithUser or getComment calls it, it reads
        // inside their transaction.
        final Cursor c = DBUtil.query(__db, _statement, false, null);
        try {
            // An unknown user id also gives null, so the wrapper's user is null for an author who
            // is not stored.
            if (!c.moveToFirst()) {
                return null;
            }
            // The user's picture is embedded in the attachment_ columns and is null when
            // attachment_id is NULL.
            final int _attachmentIdIndex = CursorUtil.getColumnIndexOrThrow(c, "attachment_id");
            Attachment _attachment = null;
            if (!c.isNull(_attachmentIdIndex)) {
                _attachment = new Attachment(c.getInt(_attachmentIdIndex),
                        c.getString(CursorUtil.getColumnIndexOrThrow(c, "attachment_fileUrl")),
                        c.getString(CursorUtil.getColumnIndexOrThrow(c, "attachment_thumbnail200Url")),
                        c.getString(CursorUtil.getColumnIndexOrThrow(c, "attachment_thumbnail750Url")),
                        c.getString(CursorUtil.getColumnIndexOrThrow(c, "attachment_contentType")),
                        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "attachment_height")),
                        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "attachment_width")),
                        c.getDouble(CursorUtil.getColumnIndexOrThrow(c, "attachment_size")));
            }
            // The tags text goes back through Converters.stringToTags.
            return new User(c.getString(CursorUtil.getColumnIndexOrThrow(c, "id")),
                    c.getString(CursorUtil.getColumnIndexOrThrow(c, "firstName")),
                    c.getString(CursorUtil.getColumnIndexOrThrow(c, "lastName")),
                    c.getString(CursorUtil.getColumnIndexOrThrow(c, "qrCode")),
                    c.getString(CursorUtil.getColumnIndexOrThrow(c, "position")),
                    c.getString(CursorUtil.getColumnIndexOrThrow(c, "company")),
                    __converters.stringToTags(c.getString(CursorUtil.getColumnIndexOrThrow(c, "tags"))),
                    _attachment);
        } finally {
            // Both the cursor and the statement are released here, because this method acquires
            // the statement itself.
            c.close();
            _statement.release();
        }
    }

    /** The stored comment with this id and its author, or null. */
    private FeedWallCommentWithUserDB findCommentWithUser(Integer commentId) {
        // A thread with no last comment gets a null comment without any query.
        if (commentId == null) {
            return null;
        }
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM feedwall_comments WHERE commentId = ?", 1);
        _statement.bindLong(1, commentId);
        final Cursor c = DBUtil.query(__db, _statement, false, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            // The comment is read before findUser runs its own query while this cursor is still
            // open.
            final FeedWallCommentDB _comment = readComment(c);
            // The author may be null when userId is null or unknown; the comment itself is still
            // returned.
            return new FeedWallCommentWithUserDB(_comment, findUser(_comment.getUserId()));
        } finally {
            c.close();
            _statement.release();
        }
    }

    /**
     * Reads only column 0 of each row, and a NULL there becomes a null element. It releases the
     * statement, so each caller must pass a fresh statement and not reuse it.
     */
    private List<Integer> readIds(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds sqlStart, one placeholder per id and a closing parenthesis. For example, ids [4, 7,
     * 9] give "... IN (?,?,?)" bound to 4, 7 and 9. The statement is compiled on each call rather
     * than shared, because its text depends on the list size.
     */
    private void executeDeleteIn(String sqlStart, List<Integer> ids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(sqlStart);
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null id binds NULL, which an IN test never matches, so that entry deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The delete runs in its own transaction, so the listed rows are removed together or not
        // at all.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs a shared one-parameter statement with id bound as parameter 1, and returns the
     * statement to the pool in finally, even on failure.
     */
    private void executeWithId(SharedSQLiteStatement statement, int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(_stmt);
        }
    }

    @Override
    public void upsertFeedWallChannels(final List<FeedWallChannelDB> channels) {
        // The superclass call runs inside this transaction, so every write it makes through this
        // database commits or rolls back as one.
        __db.beginTransaction();
        try {
            super.upsertFeedWallChannels(channels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteChannels(final List<Integer> channelIds) {
        executeDeleteIn("DELETE FROM feedwall_channels WHERE feedwall_channels.channelId IN (", channelIds);
    }

    /** Default channels first, then by id. */
    private RoomSQLiteQuery channelsQuery(int componentId) {
        // The same statement object serves every run of the Rx source that receives it, so that
        // source releases it in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM feedwall_channels WHERE feedwall_channels.componentId = ? ORDER BY feedwall_channels.isDefault DESC, feedwall_channels.channelId", 1);
        _statement.bindLong(1, componentId);
        return _statement;
    }

    private List<FeedWallChannelDB> readChannels(RoomSQLiteQuery _statement) {
        // Does not release the statement, because the Single and the Observable may run it more
        // than once and release it themselves.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<FeedWallChannelDB> _result = new ArrayList<FeedWallChannelDB>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readChannel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Single<List<FeedWallChannelDB>> getFeedWallChannelsForComponent(final int componentId) {
        final RoomSQLiteQuery _statement = channelsQuery(componentId);
        // The query runs on each subscription, not when this method is called; no matching channel
        // gives an empty list, not an error.
        return RxRoom.createSingle(new Callable<List<FeedWallChannelDB>>() {
            @Override
            public List<FeedWallChannelDB> call() {
                return readChannels(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Observable<List<FeedWallChannelDB>> observeFeedWallChannels(final int componentId) {
        final RoomSQLiteQuery _statement = channelsQuery(componentId);
        // Emits again after each change to feedwall_channels; changes to threads or comments do
        // not trigger an emission.
        return RxRoom.createObservable(__db, false, new String[]{"feedwall_channels"}, new Callable<List<FeedWallChannelDB>>() {
            @Override
            public List<FeedWallChannelDB> call() {
                return readChannels(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<Integer> getAllFeedWallChannelIds(final int componentId) {
        // Unordered ids of the component's channels; readIds releases the statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT feedwall_channels.channelId FROM feedwall_channels WHERE feedwall_channels.componentId = ?", 1);
        _statement.bindLong(1, componentId);
        return readIds(_statement);
    }

    @Override
    protected List<Long> insertFeedWallChannels(final List<FeedWallChannelDB> channels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One id per channel in input order, with -1 for each channel the OR IGNORE insert
            // skipped.
            final List<Long> _result = __insertionAdapterOfChannel.insertAndReturnIdsList(channels);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void updateFeedWallChannels(final List<FeedWallChannelDB> channels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each channel updates the row with its own id; a channel with no stored row changes
            // nothing.
            __updateAdapterOfChannel.handleMultiple(channels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void upsertFeedWallThreads(final List<FeedWallThreadDB> threads) {
        // Same transaction wrapper as upsertFeedWallChannels, here around the superclass thread
        // upsert.
        __db.beginTransaction();
        try {
            super.upsertFeedWallThreads(threads);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void upsertFeedWallThread(final FeedWallThreadDB thread) {
        __db.beginTransaction();
        try {
            super.upsertFeedWallThread(thread);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<Integer> getAnyFeedWallThread(final int channelId) {
        // Only tests whether the channel has any thread; with no ORDER BY, which thread id comes
        // back is not defined.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT feedwall_threads.threadId FROM feedwall_threads WHERE feedwall_threads.channelId = ? LIMIT 1", 1);
        _statement.bindLong(1, channelId);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // An empty channel, or a NULL id, makes the Single fail with
                    // EmptyResultSetException instead of emitting.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        return _cursor.getInt(0);
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, FeedWallThreadWithLastCommentAndUsers> getFeedWallThreadsForChannelWithUsers(final int channelId) {
        // Pinned threads come first, then the newest by createdAtService; LimitOffsetDataSource
        // adds LIMIT and OFFSET for each page.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM feedwall_threads WHERE channelId = ? ORDER BY isPinned DESC, createdAtService DESC", 1);
        _statement.bindLong(1, channelId);
        return new DataSource.Factory<Integer, FeedWallThreadWithLastCommentAndUsers>() {
            @Override
            public LimitOffsetDataSource<FeedWallThreadWithLastCommentAndUsers> create() {
                // The data source is invalidated when users, feedwall_comments or feedwall_threads
                // change, so a change to an author or a last comment also reloads the list.
                return new LimitOffsetDataSource<FeedWallThreadWithLastCommentAndUsers>(__db, _statement, true, "users", "feedwall_comments", "feedwall_threads") {
                    @Override
                    protected List<FeedWallThreadWithLastCommentAndUsers> convertRows(Cursor cursor) {
                        final List<FeedWallThreadWithLastCommentAndUsers> _res = new ArrayList<FeedWallThreadWithLastCommentAndUsers>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final FeedWallThreadDB _thread = readThread(cursor);
                            // Each thread costs up to three extra queries: its author, its last
                            // comment and that comment's author. A page of 20 threads can
                            // therefore run 60 of them.
                            _res.add(new FeedWallThreadWithLastCommentAndUsers(_thread, findUser(_thread.getUserId()),
                                    findCommentWithUser(_thread.getLastCommentId())));
                        }
                        return _res;
                    }
                };
            }
        };
    }

    private FeedWallThreadWithUserDB readThreadWithUser(RoomSQLiteQuery _statement) {
        // The thread row and its author are read in one transaction, so both come from the same
        // database state.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                FeedWallThreadWithUserDB _result = null;
                // No row gives null, and each caller decides whether that is an error.
                if (_cursor.moveToFirst()) {
                    final FeedWallThreadDB _thread = readThread(_cursor);
                    _result = new FeedWallThreadWithUserDB(_thread, findUser(_thread.getUserId()));
                }
                // Marked successful even when no row was found, since the transaction only reads.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Callers keep the returned statement for their Rx source and release it in finalize.
     */
    private RoomSQLiteQuery threadQuery(int threadId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM feedwall_threads WHERE feedwall_threads.threadId = ?", 1);
        _statement.bindLong(1, threadId);
        return _statement;
    }

    @Override
    public Single<FeedWallThreadWithUserDB> getFeedWallThreadSingle(final int threadId) {
        final RoomSQLiteQuery _statement = threadQuery(threadId);
        return RxRoom.createSingle(new Callable<FeedWallThreadWithUserDB>() {
            @Override
            public FeedWallThreadWithUserDB call() {
                final FeedWallThreadWithUserDB _result = readThreadWithUser(_statement);
                // A missing thread fails the Single with EmptyResultSetException instead of
                // emitting null.
                if (_result == null) {
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Observable<FeedWallThreadWithUserDB> getFeedWallThreadObservable(final int threadId) {
        final RoomSQLiteQuery _statement = threadQuery(threadId);
        // The second argument runs the query in a transaction. The source queries again after
        // changes to users or feedwall_threads, so an edit to the author also causes a new
        // emission.
        return RxRoom.createObservable(__db, true, new String[]{"users", "feedwall_threads"}, new Callable<FeedWallThreadWithUserDB>() {
            @Override
            public FeedWallThreadWithUserDB call() {
                return readThreadWithUser(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    protected long insertFeedWallThread(final FeedWallThreadDB thread) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns -1 when the OR IGNORE insert skipped the thread because it conflicts with a
            // stored row.
            final long _result = __insertionAdapterOfThread.insertAndReturnId(thread);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected List<Long> insertFeedWallThreads(final List<FeedWallThreadDB> threads) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Ids in input order, with -1 for each skipped thread.
            final List<Long> _result = __insertionAdapterOfThread.insertAndReturnIdsList(threads);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void updateFeedWallThread(final FeedWallThreadDB thread) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Matches the stored row by the thread's id, bound as parameter 22.
            __updateAdapterOfThread.handle(thread);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void updateFeedWallThreads(final List<FeedWallThreadDB> threads) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfThread.handleMultiple(threads);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteThreads(final List<Integer> threadIds) {
        // This statement deletes only from feedwall_threads; deleteCommentsFromThreads deletes
        // comments by thread id.
        executeDeleteIn("DELETE FROM feedwall_threads WHERE feedwall_threads.threadId IN (", threadIds);
    }

    @Override
    public void deleteThread(final int threadId) {
        // The single-id form, through the shared delete statement.
        executeWithId(__preparedStmtOfDeleteThread, threadId);
    }

    @Override
    public void upsertFeedWallComments(final List<FeedWallCommentDB> comments) {
        __db.beginTransaction();
        try {
            super.upsertFeedWallComments(comments);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void upsertFeedWallComment(final FeedWallCommentDB comment) {
        __db.beginTransaction();
        try {
            super.upsertFeedWallComment(comment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DataSource.Factory<Integer, FeedWallCommentWithUserDB> getFeedWallCommentsForThread(final int threadId) {
        // Newest first by createdAtServer, paged by LimitOffsetDataSource.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM feedwall_comments WHERE threadId = ? ORDER BY createdAtServer DESC", 1);
        _statement.bindLong(1, threadId);
        return new DataSource.Factory<Integer, FeedWallCommentWithUserDB>() {
            @Override
            public LimitOffsetDataSource<FeedWallCommentWithUserDB> create() {
                // Reloads when users or feedwall_comments change; feedwall_threads is not watched
                // here.
                return new LimitOffsetDataSource<FeedWallCommentWithUserDB>(__db, _statement, true, "users", "feedwall_comments") {
                    @Override
                    protected List<FeedWallCommentWithUserDB> convertRows(Cursor cursor) {
                        final List<FeedWallCommentWithUserDB> _res = new ArrayList<FeedWallCommentWithUserDB>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final FeedWallCommentDB _comment = readComment(cursor);
                            // One extra query per comment for its author, and none when userId is
                            // null.
                            _res.add(new FeedWallCommentWithUserDB(_comment, findUser(_comment.getUserId())));
                        }
                        return _res;
                    }
                };
            }
        };
    }

    @Override
    public Single<FeedWallCommentWithUserDB> getComment(final int commentId) {
        return RxRoom.createSingle(new Callable<FeedWallCommentWithUserDB>() {
            @Override
            public FeedWallCommentWithUserDB call() {
                // The comment and its author are read in one transaction.
                __db.beginTransaction();
                try {
                    final FeedWallCommentWithUserDB _result = findCommentWithUser(commentId);
                    if (_result == null) {
                        // Thrown before setTransactionSuccessful, so the transaction ends unmarked
                        // and the Single fails; the message carries the comment id.
                        throw new EmptyResultSetException("Query returned empty result set: no comment " + commentId);
                    }
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public List<Long> insertFeedWallComments(final List<FeedWallCommentDB> comments) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One id per comment in input order; -1 marks a comment the OR IGNORE insert skipped.
            final List<Long> _result = __insertionAdapterOfComment.insertAndReturnIdsList(comments);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected long insertFeedWallComment(final FeedWallCommentDB comment) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfComment.insertAndReturnId(comment);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteFeedWallComment(final int commentId) {
        // Runs the same shared statement as deleteComment.
        executeWithId(__preparedStmtOfDeleteComment, commentId);
    }

    @Override
    protected void updateFeedWallComments(final List<FeedWallCommentDB> comments) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each comment rewrites all eight columns of the row that has its commentId.
            __updateAdapterOfComment.handleMultiple(comments);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected void updateFeedWallComment(final FeedWallCommentDB comment) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfComment.handle(comment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteCommentsFromThreads(final List<Integer> threadIds) {
        // Removes every comment whose threadId is in the list; the thread rows are left as they
        // are.
        executeDeleteIn("DELETE FROM feedwall_comments WHERE feedwall_comments.threadId IN (", threadIds);
    }

    @Override
    public void deleteComments(final List<Integer> commentIds) {
        executeDeleteIn("DELETE FROM feedwall_comments WHERE feedwall_comments.commentId IN (", commentIds);
    }

    @Override
    public void deleteComment(final int commentId) {
        executeWithId(__preparedStmtOfDeleteComment, commentId);
    }

    @Override
    public void updateIsLikedStatus(final int threadId, final boolean isLiked, final int likesCount) {
        __db.assertNotSuspendingTransaction();
        // Parameters follow the SQL order: 1 is the liked flag as 1 or 0, 2 the new count and 3
        // the thread id. An unknown thread id changes nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsLikedStatus.acquire();
        _stmt.bindLong(1, isLiked ? 1 : 0);
        _stmt.bindLong(2, likesCount);
        _stmt.bindLong(3, threadId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateIsLikedStatus.release(_stmt);
        }
    }

    @Override
    public void updateCommentMessage(final String message, final int commentId, final int threadId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentMessage.acquire();
        // The message is bound as non-null text, so callers must pass one; the comment must also
        // belong to threadId for any row to change.
        _stmt.bindString(1, message);
        _stmt.bindLong(2, commentId);
        _stmt.bindLong(3, threadId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCommentMessage.release(_stmt);
        }
    }

    @Override
    public List<Integer> getFeedWallThreadsAfter(final int channelId, final long createdAt, final int limit) {
        // Returns the ids of up to limit threads in the channel created strictly before createdAt,
        // newest first. For example, threads at 1200, 1000, 900 and 800 with createdAt 1000 and
        // limit 2 give the ones at 900 and 800; the thread at 1000 is excluded.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT TFWT_PROJ.threadId FROM feedwall_threads TFWT_PROJ WHERE TFWT_PROJ.createdAtService < ? AND TFWT_PROJ.channelId = ? ORDER BY TFWT_PROJ.createdAtService DESC LIMIT ?", 3);
        _statement.bindLong(1, createdAt);
        _statement.bindLong(2, channelId);
        _statement.bindLong(3, limit);
        return readIds(_statement);
    }

    @Override
    public List<Integer> getFeedWallCommentIdsAfter(final int threadId, final long createdAt, final int limit) {
        // Applies the same rule to the comments of a thread by createdAtServer: strictly earlier
        // than createdAt, newest first, at most limit ids.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT TFWC_PROJ.commentId FROM feedwall_comments TFWC_PROJ WHERE TFWC_PROJ.createdAtServer < ? AND TFWC_PROJ.threadId = ? ORDER BY TFWC_PROJ.createdAtServer DESC LIMIT ?", 3);
        _statement.bindLong(1, createdAt);
        _statement.bindLong(2, threadId);
        _statement.bindLong(3, limit);
        return readIds(_statement);
    }
}

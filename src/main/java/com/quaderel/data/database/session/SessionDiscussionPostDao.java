/*
 * Stores a session's discussion posts in session_discussion_posts and reads them back as paged
 * lists, each post joined with its author from users. Writes go either through entity adapters
 * (insert, or update by postId) or through shared single-purpose statements (like state, and
 * deletion by post or by session). Each write runs in its own transaction on the RoomDatabase
 * passed to the constructor. The two read methods differ only in their ORDER BY. Both bind the
 * session id once, hand the query to LimitOffsetDataSource, and turn each loaded page of joined
 * rows into SessionDiscussionPostWithUserDB pairs whose user and attachment may be null. The data
 * sources observe both tables, so a write to either one invalidates open pages and the pager
 * reloads.
 */
package com.quaderel.data.database.session;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.discussion.SessionDiscussionPostEntity;
import com.quaderel.data.database.model.session.SessionDiscussionPostWithUserDB;
import com.quaderel.data.database.model.user.UserTag;
import com.quaderel.data.database.model.user.User;

import java.util.ArrayList;
import java.util.List;

public final class SessionDiscussionPostDao extends AbstractEntityDao {

    /**
     * Decodes the users.tags column of joined rows into UserTag lists; one instance serves every
     * paged read of this DAO.
     */
    private final Converters tagConverter = new Converters();

    /**
     * Every adapter and statement below is bound to this database, and each method opens its
     * transactions on it.
     */
    private final RoomDatabase database;

    /**
     * Writes a whole entity. INSERT OR IGNORE skips a row whose postId already exists instead of
     * failing, so re-inserting a post keeps the stored values.
     */
    private final EntityInsertionAdapter<SessionDiscussionPostEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<SessionDiscussionPostEntity> deletionAdapter;

    /**
     * Rewrites every column of the row whose postId equals the entity's own postId. An entity with
     * no stored row changes nothing.
     */
    private final EntityDeletionOrUpdateAdapter<SessionDiscussionPostEntity> updateAdapter;

    /**
     * Sets isLiked and likesCount of one post in a single UPDATE statement.
     */
    private final SharedSQLiteStatement updateLikesQuery;

    /**
     * Changes only isLiked and leaves likesCount as stored.
     */
    private final SharedSQLiteStatement updateLikedQuery;

    /**
     * Removes one post chosen by postId.
     */
    private final SharedSQLiteStatement deleteByPostIdQuery;

    /**
     * Removes every post of one session in a single statement.
     */
    private final SharedSQLiteStatement deleteBySessionIdQuery;

    /**
     * Only builds the statement wrappers; no SQL runs here. Each wrapper supplies its SQL through
     * createQuery and its bind positions through bind.
     */
    public SessionDiscussionPostDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<SessionDiscussionPostEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes bind positions 1 to 7 used in bind below.
                return "INSERT OR IGNORE INTO `session_discussion_posts` (`postId`,`sessionId`,`userId`,`message`,`createdAtTimestamp`,`likesCount`,`isLiked`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionDiscussionPostEntity value) {
                stmt.bindLong(1, value.getPostId());
                stmt.bindLong(2, value.getSessionId());
                // userId and message are nullable text, so a missing value needs an explicit
                // bindNull rather than bindString.
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessage());
                }
                stmt.bindLong(5, value.getCreatedAtTimestamp());
                stmt.bindLong(6, value.getLikesCount());
                // SQLite has no boolean type. isLiked is stored as 1 or 0 and read back as getInt
                // != 0.
                stmt.bindLong(7, (long) (value.isLiked() ? 1 : 0));
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SessionDiscussionPostEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `session_discussion_posts` WHERE `postId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionDiscussionPostEntity value) {
                stmt.bindLong(1, value.getPostId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SessionDiscussionPostEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. The enclosing transaction then ends
                // without being marked successful and rolls back.
                return "UPDATE OR ABORT `session_discussion_posts` SET `postId` = ?,`sessionId` = ?,`userId` = ?,`message` = ?,`createdAtTimestamp` = ?,`likesCount` = ?,`isLiked` = ? WHERE `postId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionDiscussionPostEntity value) {
                // Position 1 writes postId with its own value and position 8 is the WHERE key, so
                // the primary key never changes through this adapter.
                stmt.bindLong(1, value.getPostId());
                stmt.bindLong(2, value.getSessionId());
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessage());
                }
                stmt.bindLong(5, value.getCreatedAtTimestamp());
                stmt.bindLong(6, value.getLikesCount());
                stmt.bindLong(7, (long) (value.isLiked() ? 1 : 0));
                stmt.bindLong(8, value.getPostId());
            }
        };
        this.updateLikesQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE session_discussion_posts SET isLiked = ?, likesCount = ? WHERE postId=?";
            }
        };
        this.updateLikedQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE session_discussion_posts SET isLiked = ? WHERE postId=?";
            }
        };
        this.deleteByPostIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM session_discussion_posts WHERE postId=?";
            }
        };
        this.deleteBySessionIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM session_discussion_posts WHERE sessionId=?";
            }
        };
    }

    /**
     * Returns the new rowid, or -1 when OR IGNORE skipped the row because its postId was already
     * stored.
     */
    @Override
    protected long insert(SessionDiscussionPostEntity discussionPost) {
        // Fails fast if a suspending transaction is in progress, instead of running this blocking
        // write beside it.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long id = this.insertionAdapter.insertAndReturnId(discussionPost);
            // Reached only when the insert returns normally. On an exception the finally ends the
            // transaction unmarked, and the write is rolled back.
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns one id per entity in input order, with -1 for each row that was ignored. An empty
     * list inserts nothing and returns an empty list.
     */
    @Override
    protected List<Long> insert(List<? extends SessionDiscussionPostEntity> discussionPosts) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(discussionPosts);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * A missing row is not an error; the UPDATE just changes zero rows.
     */
    @Override
    protected void update(SessionDiscussionPostEntity discussionPost) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(discussionPost);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * All entities update in one transaction, so a constraint failure on any of them rolls back
     * the whole batch.
     */
    @Override
    protected void update(List<? extends SessionDiscussionPostEntity> discussionPosts) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(discussionPosts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the superclass insertOrUpdate in one outer transaction. Every write made during that
     * call commits together or rolls back together, because transactions opened inside it nest
     * into this one.
     */
    @Override
    public void insertOrUpdate(List<? extends SessionDiscussionPostEntity> posts) {
        this.database.beginTransaction();
        try {
            super.insertOrUpdate(posts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Single-entity form of the same outer-transaction wrapping.
     */
    @Override
    public void insertOrUpdate(SessionDiscussionPostEntity post) {
        this.database.beginTransaction();
        try {
            super.insertOrUpdate(post);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Values are bound before the transaction starts. An unknown postId matches no row and nothing
     * changes.
     */
    @Override
    public void updateLike(int postId, boolean isLiked, int likesCount) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateLikesQuery.acquire();
        // true is stored as 1 and false as 0, matching how the mapping below reads isLiked.
        long isLikedValue = (long) (isLiked ? 1 : 0);
        acquire.bindLong(1, isLikedValue);
        acquire.bindLong(2, likesCount);
        acquire.bindLong(3, postId);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Runs after endTransaction, even when execution threw. It marks the shared compiled
            // statement free so the next call can reuse it.
            this.updateLikesQuery.release(acquire);
        }
    }

    /**
     * Works like updateLike but never touches likesCount.
     */
    @Override
    public void updateIsLiked(int postId, boolean isLiked) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateLikedQuery.acquire();
        acquire.bindLong(1, (long) (isLiked ? 1 : 0));
        acquire.bindLong(2, postId);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateLikedQuery.release(acquire);
        }
    }

    /**
     * Deleting a postId that is not stored is a no-op.
     */
    @Override
    public void deletePost(int postId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByPostIdQuery.acquire();
        acquire.bindLong(1, postId);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByPostIdQuery.release(acquire);
        }
    }

    /**
     * Clears every post of the session. Paged readers of that session learn of the deletion
     * through table invalidation.
     */
    @Override
    public void deleteSessionPosts(int sessionId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteBySessionIdQuery.acquire();
        acquire.bindLong(1, sessionId);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteBySessionIdQuery.release(acquire);
        }
    }

    /**
     * Each call acquires its own query with sessionId bound once. The returned factory shares that
     * query with every data source it creates, so each reload after invalidation reruns the same
     * session filter.
     */
    @Override
    public DataSource.Factory<Integer, SessionDiscussionPostWithUserDB> getPostsSortedByLikes(final int sessionId) {
        // The final 1 is the bind-argument count. Posts sort by likes, with the newer post first
        // when counts are equal: (likes 5, t 50), (3, 200), (3, 100) come out in exactly that
        // order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM session_discussion_posts LEFT JOIN users ON session_discussion_posts.userId = users.id WHERE sessionId=? ORDER BY session_discussion_posts.likesCount DESC, session_discussion_posts.createdAtTimestamp DESC", 1);
        acquire.bindLong(1, sessionId);
        return new DataSource.Factory<Integer, SessionDiscussionPostWithUserDB>() {
            @Override
            public DataSource<Integer, SessionDiscussionPostWithUserDB> create() {
                return createDataSource();
            }

            public LimitOffsetDataSource<SessionDiscussionPostWithUserDB> createDataSource() {
                // true runs the count and page queries in one transaction, so a page matches the
                // count it was sized from. Listing both tables makes a change to posts or to users
                // invalidate this source.
                return new LimitOffsetDataSource<SessionDiscussionPostWithUserDB>(SessionDiscussionPostDao.this.database, acquire, true, "session_discussion_posts", "users") {
                    @Override
                    protected List<SessionDiscussionPostWithUserDB> convertRows(Cursor cursor) {
                        boolean hasPost;
                        String id;
                        Attachment attachment;
                        String firstName;
                        String lastName;
                        // Column indices are resolved by name once per page. A renamed or missing
                        // column throws IllegalArgumentException here instead of reading the wrong
                        // field.
                        int postIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                        int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int createdAtTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
                        int likesCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likesCount");
                        int isLikedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                        int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                        int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                        int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                        int companyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                        int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                        int attachmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                        int attachmentFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                        int attachmentThumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                        int attachmentThumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                        int attachmentContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                        int attachmentHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                        int attachmentWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                        int attachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
                        // Presized to the number of rows in this page.
                        List<SessionDiscussionPostWithUserDB> result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            User user = null;
                            // A post is built unless all seven post columns are null. In a partly
                            // null row, a null numeric column reads as 0 and a null isLiked as
                            // false.
                            if (cursor.isNull(postIdIndex) && cursor.isNull(sessionIdIndex) && cursor.isNull(userIdIndex) && cursor.isNull(messageIndex) && cursor.isNull(createdAtTimestampIndex) && cursor.isNull(likesCountIndex) && cursor.isNull(isLikedIndex)) {
                                hasPost = false;
                            } else {
                                hasPost = true;
                            }
                            SessionDiscussionPostEntity post = hasPost ? new SessionDiscussionPostEntity(cursor.getInt(postIdIndex), cursor.getInt(sessionIdIndex), cursor.getString(userIdIndex), cursor.getString(messageIndex), cursor.getLong(createdAtTimestampIndex), cursor.getInt(likesCountIndex), cursor.getInt(isLikedIndex) != 0) : null;
                            // The LEFT JOIN leaves every user column null when there is no matching user.
                            if (!cursor.isNull(idIndex) || !cursor.isNull(firstNameIndex) || !cursor.isNull(lastNameIndex) || !cursor.isNull(qrCodeIndex) || !cursor.isNull(positionIndex) || !cursor.isNull(companyIndex) || !cursor.isNull(tagsIndex) || !cursor.isNull(attachmentIdIndex) || !cursor.isNull(attachmentFileUrlIndex) || !cursor.isNull(attachmentThumbnail200UrlIndex) || !cursor.isNull(attachmentThumbnail750UrlIndex) || !cursor.isNull(attachmentContentTypeIndex) || !cursor.isNull(attachmentHeightIndex) || !cursor.isNull(attachmentWidthIndex) || !cursor.isNull(attachmentSizeIndex)) {
                                String idValue = cursor.getString(idIndex);
                                String firstNameValue = cursor.getString(firstNameIndex);
                                String lastNameValue = cursor.getString(lastNameIndex);
                                String qrCode = cursor.getString(qrCodeIndex);
                                String position = cursor.getString(positionIndex);
                                String company = cursor.getString(companyIndex);
                                // users.tags holds the encoded list; the converter turns it back
                                // into UserTag objects.
                                List<UserTag> tags = SessionDiscussionPostDao.this.tagConverter.stringToTags(cursor.getString(tagsIndex));
                                // The attachment fields are embedded in users under the
                                // attachment_ prefix. The attachment stays null when all eight are
                                // null, so a user without one never gets an empty
                                // Attachment.
                                if (!cursor.isNull(attachmentIdIndex) || !cursor.isNull(attachmentFileUrlIndex) || !cursor.isNull(attachmentThumbnail200UrlIndex) || !cursor.isNull(attachmentThumbnail750UrlIndex) || !cursor.isNull(attachmentContentTypeIndex) || !cursor.isNull(attachmentHeightIndex) || !cursor.isNull(attachmentWidthIndex) || !cursor.isNull(attachmentSizeIndex)) {
                                    id = idValue;
                                    firstName = firstNameValue;
                                    lastName = lastNameValue;
                                    attachment = new Attachment(cursor.getInt(attachmentIdIndex), cursor.getString(attachmentFileUrlIndex), cursor.getString(attachmentThumbnail200UrlIndex), cursor.getString(attachmentThumbnail750UrlIndex), cursor.getString(attachmentContentTypeIndex), cursor.getInt(attachmentHeightIndex), cursor.getInt(attachmentWidthIndex), cursor.getDouble(attachmentSizeIndex));
                                } else {
                                    id = idValue;
                                    firstName = firstNameValue;
                                    lastName = lastNameValue;
                                    attachment = null;
                                }
                                // The user carries the decoded tags plus either the built
                                // attachment or null.
                                user = new User(id, firstName, lastName, qrCode, position, company, tags, attachment);
                            }
                            // Every row yields a pair even when user is null, so a post whose
                            // author is missing from users still appears in the page.
                            result.add(new SessionDiscussionPostWithUserDB(post, user));
                        }
                        return result;
                    }
                };
            }
        };
    }

    /**
     * Uses the same factory, invalidation tables and row mapping as getPostsSortedByLikes; only
     * the ordering differs.
     */
    @Override
    public DataSource.Factory<Integer, SessionDiscussionPostWithUserDB> getPostsSortedByDate(final int sessionId) {
        // Sorts newest first by createdAtTimestamp alone: (5, 50), (3, 200), (3, 100) come out as
        // 200, 100, 50. Equal timestamps get no further key, so SQLite decides their relative
        // order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM session_discussion_posts LEFT JOIN users ON session_discussion_posts.userId = users.id WHERE sessionId=? ORDER BY session_discussion_posts.createdAtTimestamp DESC", 1);
        acquire.bindLong(1, sessionId);
        return new DataSource.Factory<Integer, SessionDiscussionPostWithUserDB>() {
            @Override
            public DataSource<Integer, SessionDiscussionPostWithUserDB> create() {
                return createDataSource();
            }

            public LimitOffsetDataSource<SessionDiscussionPostWithUserDB> createDataSource() {
                // After invalidation of either table, the pager asks create for a fresh source
                // that reuses this bound query.
                return new LimitOffsetDataSource<SessionDiscussionPostWithUserDB>(SessionDiscussionPostDao.this.database, acquire, true, "session_discussion_posts", "users") {
                    @Override
                    protected List<SessionDiscussionPostWithUserDB> convertRows(Cursor cursor) {
                        boolean hasPost;
                        String id;
                        Attachment attachment;
                        String firstName;
                        String lastName;
                        int postIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
                        int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int createdAtTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
                        int likesCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likesCount");
                        int isLikedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                        int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                        int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                        int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                        int companyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                        int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                        int attachmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                        int attachmentFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                        int attachmentThumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                        int attachmentThumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                        int attachmentContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                        int attachmentHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                        int attachmentWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                        int attachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
                        // One result entry is added per cursor row, so the list size equals the
                        // page size.
                        List<SessionDiscussionPostWithUserDB> result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            User user = null;
                            // Same rule as the likes-ordered mapping: the post is null only when
                            // all seven of its columns are null.
                            if (cursor.isNull(postIdIndex) && cursor.isNull(sessionIdIndex) && cursor.isNull(userIdIndex) && cursor.isNull(messageIndex) && cursor.isNull(createdAtTimestampIndex) && cursor.isNull(likesCountIndex) && cursor.isNull(isLikedIndex)) {
                                hasPost = false;
                            } else {
                                hasPost = true;
                            }
                            SessionDiscussionPostEntity post = hasPost ? new SessionDiscussionPostEntity(cursor.getInt(postIdIndex), cursor.getInt(sessionIdIndex), cursor.getString(userIdIndex), cursor.getString(messageIndex), cursor.getLong(createdAtTimestampIndex), cursor.getInt(likesCountIndex), cursor.getInt(isLikedIndex) != 0) : null;
                            // The LEFT JOIN leaves every user column null when there is no matching user.
                            if (!cursor.isNull(idIndex) || !cursor.isNull(firstNameIndex) || !cursor.isNull(lastNameIndex) || !cursor.isNull(qrCodeIndex) || !cursor.isNull(positionIndex) || !cursor.isNull(companyIndex) || !cursor.isNull(tagsIndex) || !cursor.isNull(attachmentIdIndex) || !cursor.isNull(attachmentFileUrlIndex) || !cursor.isNull(attachmentThumbnail200UrlIndex) || !cursor.isNull(attachmentThumbnail750UrlIndex) || !cursor.isNull(attachmentContentTypeIndex) || !cursor.isNull(attachmentHeightIndex) || !cursor.isNull(attachmentWidthIndex) || !cursor.isNull(attachmentSizeIndex)) {
                                String idValue = cursor.getString(idIndex);
                                String firstNameValue = cursor.getString(firstNameIndex);
                                String lastNameValue = cursor.getString(lastNameIndex);
                                String qrCode = cursor.getString(qrCodeIndex);
                                String position = cursor.getString(positionIndex);
                                String company = cursor.getString(companyIndex);
                                // Tags are decoded through the DAO's single converter instance.
                                List<UserTag> tags = SessionDiscussionPostDao.this.tagConverter.stringToTags(cursor.getString(tagsIndex));
                                // An attachment is built when any of its eight embedded columns is
                                // non-null. Its size is read as a double, and a null height or
                                // width reads as 0.
                                if (!cursor.isNull(attachmentIdIndex) || !cursor.isNull(attachmentFileUrlIndex) || !cursor.isNull(attachmentThumbnail200UrlIndex) || !cursor.isNull(attachmentThumbnail750UrlIndex) || !cursor.isNull(attachmentContentTypeIndex) || !cursor.isNull(attachmentHeightIndex) || !cursor.isNull(attachmentWidthIndex) || !cursor.isNull(attachmentSizeIndex)) {
                                    id = idValue;
                                    firstName = firstNameValue;
                                    lastName = lastNameValue;
                                    attachment = new Attachment(cursor.getInt(attachmentIdIndex), cursor.getString(attachmentFileUrlIndex), cursor.getString(attachmentThumbnail200UrlIndex), cursor.getString(attachmentThumbnail750UrlIndex), cursor.getString(attachmentContentTypeIndex), cursor.getInt(attachmentHeightIndex), cursor.getInt(attachmentWidthIndex), cursor.getDouble(attachmentSizeIndex));
                                } else {
                                    id = idValue;
                                    firstName = firstNameValue;
                                    lastName = lastNameValue;
                                    attachment = null;
                                }
                                user = new User(id, firstName, lastName, qrCode, position, company, tags, attachment);
                            }
                            // A missing author leaves user null but keeps the post in the page.
                            result.add(new SessionDiscussionPostWithUserDB(post, user));
                        }
                        return result;
                    }
                };
            }
        };
    }
}

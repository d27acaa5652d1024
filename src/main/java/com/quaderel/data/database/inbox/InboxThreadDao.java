package com.quaderel.data.database.inbox;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.inbox.InboxThreadCountDB;
import com.quaderel.data.database.model.inbox.InboxThreadSummary;
import com.quaderel.data.database.model.user.User;
import com.quaderel.data.database.model.user.UserTag;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the inbox_threads table. Writes go through Room adapters bound to InboxThreadCountDB.
 * Reads join each thread to its participant users and to inbox_messages, then map every joined row
 * by hand into an InboxThreadSummary.
 */
public final class InboxThreadDao extends BaseEntityDao {

    /**
     * Turns the stored tags text of a user row into a List<UserTag> while rows are mapped by hand.
     */
    private final Converters tagListConverter = new Converters();
    private final RoomDatabase database;
    /**
     * One adapter per write kind. Each is created once in the constructor and reused for every
     * call.
     */
    private final EntityInsertionAdapter<InboxThreadCountDB> threadInsertionAdapter;
    private final EntityDeletionOrUpdateAdapter<InboxThreadCountDB> threadDeletionAdapter;
    private final EntityDeletionOrUpdateAdapter<InboxThreadCountDB> threadUpdateAdapter;
    private final SharedSQLiteStatement updateLocalReadAtStatement;

    public InboxThreadDao(RoomDatabase database) {
        this.database = database;
        threadInsertionAdapter = new EntityInsertionAdapter<InboxThreadCountDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, InboxThreadCountDB thread) {
                // Bind positions follow the column order in createQuery: id, name, created,
                // updated, read, local read. Reordering either side without the other puts values
                // into the wrong columns.
                statement.bindLong(1, thread.getThreadId());
                if (thread.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, thread.getName());
                }
                statement.bindLong(3, thread.getCreatedAt());
                statement.bindLong(4, thread.getUpdatedAt());
                // The two read timestamps are nullable. A null is bound as SQL NULL, not as 0, so
                // "never read" stays distinct from a real time.
                if (thread.getReadAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, thread.getReadAt());
                }
                if (thread.getLocalReadAt() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, thread.getLocalReadAt());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE leaves an existing row with the same key untouched instead of
                // replacing it or failing.
                return "INSERT OR IGNORE INTO `inbox_threads` (`thread_id`,`thread_name`,`thread_created_at`,`thread_updated_at`,`thread_read_at`,`thread_local_read_at`) VALUES (?,?,?,?,?,?)";
            }
        };
        // A delete matches on thread_id only, so the other fields of the passed thread do not
        // matter.
        threadDeletionAdapter = new EntityDeletionOrUpdateAdapter<InboxThreadCountDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, InboxThreadCountDB thread) {
                statement.bindLong(1, thread.getThreadId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `inbox_threads` WHERE `thread_id` = ?";
            }
        };
        // Binds the same six values as the insert adapter, plus the key a second time for the
        // WHERE clause.
        threadUpdateAdapter = new EntityDeletionOrUpdateAdapter<InboxThreadCountDB>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, InboxThreadCountDB thread) {
                statement.bindLong(1, thread.getThreadId());
                if (thread.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, thread.getName());
                }
                statement.bindLong(3, thread.getCreatedAt());
                statement.bindLong(4, thread.getUpdatedAt());
                if (thread.getReadAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, thread.getReadAt());
                }
                if (thread.getLocalReadAt() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, thread.getLocalReadAt());
                }
                // Parameter 7 is the WHERE key. Since parameter 1 holds the same id, thread_id is
                // rewritten to its own value and a row's key never changes here.
                statement.bindLong(7, thread.getThreadId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement. A thread with no
                // matching row updates nothing and raises no error.
                return "UPDATE OR ABORT `inbox_threads` SET `thread_id` = ?,`thread_name` = ?,`thread_created_at` = ?,`thread_updated_at` = ?,`thread_read_at` = ?,`thread_local_read_at` = ? WHERE `thread_id` = ?";
            }
        };
        // Reusable statement for the local read mark. Parameter 1 is the time and parameter 2 is
        // the thread id.
        updateLocalReadAtStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE inbox_threads SET thread_local_read_at=? WHERE thread_id=?";
            }
        };
    }

    /**
     * Inserts one thread. For a row skipped by OR IGNORE, Room's insertAndReturnId reports -1
     * instead of a row id.
     */
    protected long insertThread(InboxThreadCountDB thread) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long id;
        try {
            id = threadInsertionAdapter.insertAndReturnId(thread);
            // setTransactionSuccessful() is reached only when the insert returns without throwing. endTransaction() in finally runs on
            // every path.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return id;
    }

    /**
     * Inserts many threads. The returned ids follow the order of the input list, with -1 for each
     * row skipped by OR IGNORE.
     */
    @Override
    protected List<Long> insertThreads(List<? extends InboxThreadCountDB> threads) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> ids;
        try {
            ids = threadInsertionAdapter.insertAndReturnIdsList(threads);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return ids;
    }

    /**
     * Updates one thread matched by its thread_id. If no row matches, nothing is written.
     */
    protected void updateThread(InboxThreadCountDB thread) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            threadUpdateAdapter.handle(thread);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates every thread in the list by its thread_id, inside the same beginTransaction()/setTransactionSuccessful()/endTransaction() bracket as
     * the single update.
     */
    @Override
    protected void updateThreads(List<? extends InboxThreadCountDB> threads) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            threadUpdateAdapter.handleMultiple(threads);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the inherited upsert between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if super.upsertThreads
     * returns without throwing.
     */
    @Override
    public void upsertThreads(List<? extends InboxThreadCountDB> threads) {
        database.beginTransaction();
        try {
            super.upsertThreads(threads);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same bracket as upsertThreads, for a single thread.
     */
    @Override
    public void upsertThread(InboxThreadCountDB thread) {
        database.beginTransaction();
        try {
            super.upsertThread(thread);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets only thread_local_read_at for one thread and returns the number of rows changed. That
     * is 0 when no thread has this id.
     */
    @Override
    public int updateLocalReadAt(int threadId, long timeInMillis) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateLocalReadAtStatement.acquire();
        // The statement is acquired and bound before beginTransaction(). A failure there leaves the statement
        // unreleased, because the try starts later.
        statement.bindLong(1, timeInMillis);
        statement.bindLong(2, threadId);
        database.beginTransaction();
        int updatedRows;
        try {
            updatedRows = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release runs after endTransaction() in the same finally, so the shared statement is handed back
            // even when the update throws.
            updateLocalReadAtStatement.release(statement);
        }
        return updatedRows;
    }

    /**
     * Paged list of all thread summaries. One row per thread after GROUP BY, newest message
     * timestamp first.
     */
    @Override
    public DataSource.Factory<Integer, InboxThreadSummary> getAllThreadSummaries() {
        // In SQLite NULL sorts below every value. Under DESC, threads with no message, whose
        // timestamp is NULL, come last.
        String query = "SELECT inbox_threads.*, users.*, im.message as lastMessage, im.createdAt as lastMessageTimestamp, im.message_id "
                + "FROM inbox_threads "
                + "LEFT JOIN inbox_thread_user_join ON inbox_threads.thread_id=inbox_thread_user_join.thread_id "
                + "LEFT JOIN users ON users.id=inbox_thread_user_join.user_id "
                + "LEFT JOIN (SELECT * FROM inbox_messages ORDER BY createdAt DESC) AS im ON im.threadId=inbox_threads.thread_id "
                + "GROUP BY inbox_threads.thread_id "
                + "ORDER BY lastMessageTimestamp DESC";
        // Acquired once, with no parameters, and shared by every data source this factory creates.
        final RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire(query, 0);

        return new DataSource.Factory<Integer, InboxThreadSummary>() {
            @Override
            public LimitOffsetDataSource<InboxThreadSummary> create() {

                // The true flag makes Room's LimitOffsetDataSource read count and page in one
                // transaction. The listed tables are the ones whose changes invalidate it. A table
                // joined in the query but left off this list would not refresh the pages.
                LimitOffsetDataSource<InboxThreadSummary> orderedByLastMessage = new LimitOffsetDataSource<InboxThreadSummary>(
                        database, sqliteQuery, true, "inbox_threads", "inbox_messages", "inbox_thread_user_join", "users") {

                    @Override
                    protected List<InboxThreadSummary> convertRows(Cursor cursor) {
                        // Sized to the rows of this page only, since LimitOffsetDataSource adds
                        // LIMIT and OFFSET to the query.
                        List<InboxThreadSummary> result = new ArrayList<>(cursor.getCount());

                        // inbox threads
                        int columnThreadId = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
                        int columnName = CursorUtil.getColumnIndexOrThrow(cursor, "thread_name");
                        int columnCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "thread_created_at");
                        int columnUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "thread_updated_at");
                        int columnReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "thread_read_at");
                        int columnLocalReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "thread_local_read_at");

                        // users
                        int columnUserId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                        int columnLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                        int columnQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                        int columnPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                        int columnCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                        int columnTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");

                        // attachments
                        int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                        int columnFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                        int columnThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                        int columnThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                        int columnContentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                        int columnHeight = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                        int columnWidth = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                        int columnSize = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");

                        // message
                        int columnMessage = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessage");
                        int columnCreatedAtMilli = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageTimestamp");

                        // Each cursor row becomes exactly one summary, so the list order is the
                        // query order.
                        while (cursor.moveToNext()) {

                            // LEFT JOIN leaves both message values null for a thread with no
                            // messages. The timestamp is read as text and passed on unparsed.
                            String message = cursor.getString(columnMessage);
                            String createdAtMilli = cursor.getString(columnCreatedAtMilli);

                            InboxThreadCountDB inboxThreadCountDB = null;
                            // The thread is treated as absent only when all six thread columns are
                            // null. One non-null column is enough to build it.
                            boolean inboxThreadIsNull = cursor.isNull(columnThreadId) &&
                                    cursor.isNull(columnName) &&
                                    cursor.isNull(columnCreatedAt) &&
                                    cursor.isNull(columnUpdatedAt) &&
                                    cursor.isNull(columnReadAt) &&
                                    cursor.isNull(columnLocalReadAt);

                            if (!inboxThreadIsNull) {

                                int threadId = cursor.getInt(columnThreadId);
                                String name = cursor.getString(columnName);
                                long createdAt = cursor.getLong(columnCreatedAt);
                                long updatedAt = cursor.getLong(columnUpdatedAt);
                                // isNull comes before getLong because getLong on a NULL gives 0,
                                // which would turn "not read" into a read at time 0.
                                Long threadReadAt = cursor.isNull(columnReadAt) ? null : cursor.getLong(columnReadAt);
                                Long localReadAt = cursor.isNull(columnLocalReadAt) ? null : cursor.getLong(columnLocalReadAt);
                                inboxThreadCountDB = new InboxThreadCountDB(threadId, name, createdAt, updatedAt, threadReadAt, localReadAt);

                            }

                            User user = null;
                            // The user check also covers the attachment columns. A row with only
                            // attachment data still produces a User whose id and names may be
                            // null.
                            boolean userIsNull = cursor.isNull(columnUserId) &&
                                    cursor.isNull(columnFirstName) &&
                                    cursor.isNull(columnLastName) &&
                                    cursor.isNull(columnQrCode) &&
                                    cursor.isNull(columnPosition) &&
                                    cursor.isNull(columnCompany) &&
                                    cursor.isNull(columnTags) &&
                                    cursor.isNull(columnId) &&
                                    cursor.isNull(columnFileUrl) &&
                                    cursor.isNull(columnThumbnail200Url) &&
                                    cursor.isNull(columnThumbnail750Url) &&
                                    cursor.isNull(columnContentType) &&
                                    cursor.isNull(columnHeight) &&
                                    cursor.isNull(columnWidth) &&
                                    cursor.isNull(columnSize);

                            if (!userIsNull) {
                                String userId = cursor.getString(columnUserId);
                                String firstName = cursor.getString(columnFirstName);
                                String lastName = cursor.getString(columnLastName);
                                String qrCode = cursor.getString(columnQrCode);
                                String position = cursor.getString(columnPosition);
                                String company = cursor.getString(columnCompany);
                                String tags = cursor.getString(columnTags);
                                List<UserTag> tagList = tagListConverter.stringToTags(tags);

                                Attachment attachment = null;
                                // The attachment is built only when at least one of its eight
                                // columns is non-null. Otherwise the user gets a null attachment.
                                boolean isNull = cursor.isNull(columnId) &&
                                        cursor.isNull(columnFileUrl) &&
                                        cursor.isNull(columnThumbnail200Url) &&
                                        cursor.isNull(columnThumbnail750Url) &&
                                        cursor.isNull(columnContentType) &&
                                        cursor.isNull(columnHeight) &&
                                        cursor.isNull(columnWidth) &&
                                        cursor.isNull(columnSize);

                                if (!isNull) {
                                    int id = cursor.getInt(columnId);
                                    String fileUrl = cursor.getString(columnFileUrl);
                                    String thumbnail200Url = cursor.getString(columnThumbnail200Url);
                                    String thumbnail750Url = cursor.getString(columnThumbnail750Url);
                                    String contentType = cursor.getString(columnContentType);
                                    int height = cursor.getInt(columnHeight);
                                    int width = cursor.getInt(columnWidth);
                                    double size = cursor.getDouble(columnSize);

                                    attachment = new Attachment(id, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size);
                                }

                                user = new User(userId, firstName, lastName, qrCode,
                                        position, company, tagList, attachment);
                            }

                            // Either part may be null: the thread when all its columns are null,
                            // the user when the thread has no joined participant.
                            InboxThreadSummary summary = new InboxThreadSummary(inboxThreadCountDB, user, message, createdAtMilli);
                            result.add(summary);
                        }
                        return result;
                    }
                };

                return orderedByLastMessage;
            }
        };
    }

    /**
     * @return last message ordered descending DB field 'createdAt'
     */
    @Override
    public Single<List<InboxThreadSummary>> getThreadSummary(int threadId) {
        // Single-thread variant. The WHERE clause plus GROUP BY on the same key gives at most one
        // row, so the list has zero or one element.
        String query = "SELECT inbox_threads.*, users.*, im.message as lastMessage, im.createdAt as lastMessageTimestamp, im.message_id "
                + "FROM inbox_threads "
                + "LEFT JOIN inbox_thread_user_join ON inbox_threads.thread_id=inbox_thread_user_join.thread_id "
                + "LEFT JOIN users ON users.id=inbox_thread_user_join.user_id "
                + "LEFT JOIN (SELECT threadId, message_id, message, createdAt FROM inbox_messages ORDER BY createdAt DESC) AS im ON im.threadId=inbox_threads.thread_id "
                + "WHERE inbox_threads.thread_id=? "
                + "GROUP BY inbox_threads.thread_id ";
        // The id is bound here, once, outside the callable. Every subscription to the returned
        // Single reads the same thread.
        final RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire(query, 1);
        sqliteQuery.bindLong(1, threadId);

        return RxRoom.createSingle(new Callable<List<InboxThreadSummary>>() {

            @Override
            public List<InboxThreadSummary> call() throws Exception {

                // The whole read runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only after all rows have
                // been mapped without an exception.
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, sqliteQuery, false, null);
                    try {

                        // inbox threads
                        int columnThreadId = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
                        int columnName = CursorUtil.getColumnIndexOrThrow(cursor, "thread_name");
                        int columnCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "thread_created_at");
                        int columnUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "thread_updated_at");
                        int columnReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "thread_read_at");
                        int columnLocalReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "thread_local_read_at");

                        // users
                        int columnUserId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                        int columnLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                        int columnQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                        int columnPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                        int columnCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                        int columnTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");

                        // attachments
                        int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                        int columnFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                        int columnThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                        int columnThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                        int columnContentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                        int columnHeight = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                        int columnWidth = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                        int columnSize = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");

                        // message
                        int columnMessage = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessage");
                        int columnCreatedAtMilli = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageTimestamp");

                        // The list is never null. An unknown thread id yields an empty list, not a
                        // missing value.
                        List<InboxThreadSummary> result = new ArrayList<>(cursor.getCount());

                        while (cursor.moveToNext()) {

                            String message = cursor.getString(columnMessage);
                            String createdAtMilli = cursor.getString(columnCreatedAtMilli);

                            InboxThreadCountDB inboxThreadCountDB = null;
                            boolean inboxThreadIsNull = cursor.isNull(columnThreadId) &&
                                    cursor.isNull(columnName) &&
                                    cursor.isNull(columnCreatedAt) &&
                                    cursor.isNull(columnUpdatedAt) &&
                                    cursor.isNull(columnReadAt) &&
                                    cursor.isNull(columnLocalReadAt);

                            if (!inboxThreadIsNull) {

                                int threadId = cursor.getInt(columnThreadId);
                                String name = cursor.getString(columnName);
                                long createdAt = cursor.getLong(columnCreatedAt);
                                long updatedAt = cursor.getLong(columnUpdatedAt);
                                Long threadReadAt = cursor.isNull(columnReadAt) ? null : cursor.getLong(columnReadAt);
                                Long localReadAt = cursor.isNull(columnLocalReadAt) ? null : cursor.getLong(columnLocalReadAt);
                                inboxThreadCountDB = new InboxThreadCountDB(threadId, name, createdAt, updatedAt, threadReadAt, localReadAt);

                            }

                            User user = null;
                            boolean userIsNull = cursor.isNull(columnUserId) &&
                                    cursor.isNull(columnFirstName) &&
                                    cursor.isNull(columnLastName) &&
                                    cursor.isNull(columnQrCode) &&
                                    cursor.isNull(columnPosition) &&
                                    cursor.isNull(columnCompany) &&
                                    cursor.isNull(columnTags) &&
                                    cursor.isNull(columnId) &&
                                    cursor.isNull(columnFileUrl) &&
                                    cursor.isNull(columnThumbnail200Url) &&
                                    cursor.isNull(columnThumbnail750Url) &&
                                    cursor.isNull(columnContentType) &&
                                    cursor.isNull(columnHeight) &&
                                    cursor.isNull(columnWidth) &&
                                    cursor.isNull(columnSize);

                            if (!userIsNull) {
                                String userId = cursor.getString(columnUserId);
                                String firstName = cursor.getString(columnFirstName);
                                String lastName = cursor.getString(columnLastName);
                                String qrCode = cursor.getString(columnQrCode);
                                String position = cursor.getString(columnPosition);
                                String company = cursor.getString(columnCompany);
                                String tags = cursor.getString(columnTags);
                                List<UserTag> tagList = tagListConverter.stringToTags(tags);

                                Attachment attachment = null;
                                boolean isNull = cursor.isNull(columnId) &&
                                        cursor.isNull(columnFileUrl) &&
                                        cursor.isNull(columnThumbnail200Url) &&
                                        cursor.isNull(columnThumbnail750Url) &&
                                        cursor.isNull(columnContentType) &&
                                        cursor.isNull(columnHeight) &&
                                        cursor.isNull(columnWidth) &&
                                        cursor.isNull(columnSize);

                                if (!isNull) {
                                    int id = cursor.getInt(columnId);
                                    String fileUrl = cursor.getString(columnFileUrl);
                                    String thumbnail200Url = cursor.getString(columnThumbnail200Url);
                                    String thumbnail750Url = cursor.getString(columnThumbnail750Url);
                                    String contentType = cursor.getString(columnContentType);
                                    int height = cursor.getInt(columnHeight);
                                    int width = cursor.getInt(columnWidth);
                                    double size = cursor.getDouble(columnSize);

                                    attachment = new Attachment(id, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size);
                                }

                                user = new User(userId, firstName, lastName, qrCode,
                                        position, company, tagList, attachment);
                            }

                            InboxThreadSummary summary = new InboxThreadSummary(inboxThreadCountDB, user, message, createdAtMilli);
                            result.add(summary);
                        }
                        // setTransactionSuccessful() comes after the loop and before the return. An exception while
                        // mapping skips it, while the finally blocks still close the cursor and
                        // call endTransaction().
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // Runs after the inner finally has closed the cursor, so endTransaction() always comes
                    // last.
                    database.endTransaction();
                }
            }

            // Releases the shared query when this callable is garbage collected, the same way
            // countUnread does.
            @Override
            protected void finalize() {
                sqliteQuery.release();
            }
        });
    }

    /**
     * Observable count of inbox_threads rows matching the unread condition in the query.
     */
    @Override
    public Observable<Integer> countUnread() {
        String query = "SELECT COUNT(*) FROM inbox_threads WHERE thread_local_read_at is null OR thread_local_read_at < thread_updated_at AND thread_read_at < thread_updated_at";
        final RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire(query, 0);

        // The callable is re-run whenever inbox_threads is listed as changed. Changes to other
        // tables do not trigger it.
        return RxRoom.createObservable(database, false, new String[]{"inbox_threads"}, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Stays null if the cursor has no row or the count is NULL. COUNT(*) always yields
                // one non-null row, so in practice it is set.
                Integer result = null;
                Cursor c = DBUtil.query(database, sqliteQuery, false, null);
                try {
                    if (c.moveToFirst()) {
                        if (!c.isNull(0)) {
                            result = c.getInt(0);
                        }
                    }
                } finally {
                    // The cursor closes on every path, including an exception thrown while
                    // reading.
                    c.close();
                }
                return result;
            }

            /**
             * Releases the query once this callable is garbage collected.
             */
            @Override
            protected void finalize() {
                sqliteQuery.release();
            }
        });
    }

    /**
     * Summaries for every thread joined to the given user id. Grouping gives one row per thread.
     */
    @Override
    public Single<List<InboxThreadSummary>> getThreadSummariesByUser(String id) {
        String query = "SELECT inbox_threads.*, users.*, im.message as lastMessage, im.createdAt as lastMessageTimestamp, im.message_id "
                + "FROM inbox_threads "
                + "LEFT JOIN inbox_thread_user_join ON inbox_threads.thread_id=inbox_thread_user_join.thread_id "
                + "LEFT JOIN users ON users.id=inbox_thread_user_join.user_id "
                + "LEFT JOIN (SELECT threadId, message_id, message, createdAt FROM inbox_messages ORDER BY createdAt DESC) AS im ON im.threadId=inbox_threads.thread_id "
                + "WHERE inbox_thread_user_join.user_id=? "
                + "GROUP BY inbox_threads.thread_id ";
        final RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire(query, 1);
        // A null id binds SQL NULL. In SQL, "user_id = NULL" is never true, so the result is then
        // an empty list.
        if (id == null) {
            sqliteQuery.bindNull(1);
        } else {
            sqliteQuery.bindString(1, id);
        }

        // The bound id belongs to the query captured here. Resubscribing repeats the same lookup.
        return RxRoom.createSingle(new Callable<List<InboxThreadSummary>>() {

            @Override
            public List<InboxThreadSummary> call() throws Exception {

                // Unlike getThreadSummary, this read is not wrapped in beginTransaction()/setTransactionSuccessful()/endTransaction(). The cursor is
                // still closed in finally.
                Cursor cursor = DBUtil.query(database, sqliteQuery, false, null);
                List<InboxThreadSummary> result;
                try {

                    // inbox threads
                    int columnThreadId = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
                    int columnName = CursorUtil.getColumnIndexOrThrow(cursor, "thread_name");
                    int columnCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "thread_created_at");
                    int columnUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "thread_updated_at");
                    int columnReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "thread_read_at");
                    int columnLocalReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "thread_local_read_at");

                    // users
                    int columnUserId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int columnLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int columnQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                    int columnPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int columnCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                    int columnTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");

                    // attachments
                    int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                    int columnFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                    int columnThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                    int columnThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                    int columnContentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                    int columnHeight = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                    int columnWidth = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                    int columnSize = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");

                    // message
                    int columnMessage = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessage");
                    int columnCreatedAtMilli = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageTimestamp");

                    result = new ArrayList<>(cursor.getCount());

                    // Same row mapping as getThreadSummary. Thread, user and attachment are each
                    // left null only when all their columns are null.
                    while (cursor.moveToNext()) {

                        String message = cursor.getString(columnMessage);
                        String createdAtMilli = cursor.getString(columnCreatedAtMilli);

                        InboxThreadCountDB inboxThreadCountDB = null;
                        boolean inboxThreadIsNull = cursor.isNull(columnThreadId) &&
                                cursor.isNull(columnName) &&
                                cursor.isNull(columnCreatedAt) &&
                                cursor.isNull(columnUpdatedAt) &&
                                cursor.isNull(columnReadAt) &&
                                cursor.isNull(columnLocalReadAt);

                        if (!inboxThreadIsNull) {

                            int threadId = cursor.getInt(columnThreadId);
                            String name = cursor.getString(columnName);
                            long createdAt = cursor.getLong(columnCreatedAt);
                            long updatedAt = cursor.getLong(columnUpdatedAt);
                            Long threadReadAt = cursor.isNull(columnReadAt) ? null : cursor.getLong(columnReadAt);
                            Long localReadAt = cursor.isNull(columnLocalReadAt) ? null : cursor.getLong(columnLocalReadAt);
                            inboxThreadCountDB = new InboxThreadCountDB(threadId, name, createdAt, updatedAt, threadReadAt, localReadAt);

                        }

                        User user = null;
                        boolean userIsNull = cursor.isNull(columnUserId) &&
                                cursor.isNull(columnFirstName) &&
                                cursor.isNull(columnLastName) &&
                                cursor.isNull(columnQrCode) &&
                                cursor.isNull(columnPosition) &&
                                cursor.isNull(columnCompany) &&
                                cursor.isNull(columnTags) &&
                                cursor.isNull(columnId) &&
                                cursor.isNull(columnFileUrl) &&
                                cursor.isNull(columnThumbnail200Url) &&
                                cursor.isNull(columnThumbnail750Url) &&
                                cursor.isNull(columnContentType) &&
                                cursor.isNull(columnHeight) &&
                                cursor.isNull(columnWidth) &&
                                cursor.isNull(columnSize);

                        if (!userIsNull) {
                            String userId = cursor.getString(columnUserId);
                            String firstName = cursor.getString(columnFirstName);
                            String lastName = cursor.getString(columnLastName);
                            String qrCode = cursor.getString(columnQrCode);
                            String position = cursor.getString(columnPosition);
                            String company = cursor.getString(columnCompany);
                            String tags = cursor.getString(columnTags);
                            List<UserTag> tagList = tagListConverter.stringToTags(tags);

                            Attachment attachment = null;
                            boolean isNull = cursor.isNull(columnId) &&
                                    cursor.isNull(columnFileUrl) &&
                                    cursor.isNull(columnThumbnail200Url) &&
                                    cursor.isNull(columnThumbnail750Url) &&
                                    cursor.isNull(columnContentType) &&
                                    cursor.isNull(columnHeight) &&
                                    cursor.isNull(columnWidth) &&
                                    cursor.isNull(columnSize);

                            if (!isNull) {
                                int id = cursor.getInt(columnId);
                                String fileUrl = cursor.getString(columnFileUrl);
                                String thumbnail200Url = cursor.getString(columnThumbnail200Url);
                                String thumbnail750Url = cursor.getString(columnThumbnail750Url);
                                String contentType = cursor.getString(columnContentType);
                                int height = cursor.getInt(columnHeight);
                                int width = cursor.getInt(columnWidth);
                                double size = cursor.getDouble(columnSize);

                                attachment = new Attachment(id, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size);
                            }

                            user = new User(userId, firstName, lastName, qrCode,
                                    position, company, tagList, attachment);
                        }

                        InboxThreadSummary summary = new InboxThreadSummary(inboxThreadCountDB, user, message, createdAtMilli);
                        result.add(summary);
                    }
                } finally {
                    cursor.close();
                }
                // The result is assigned before any row is read, so an empty cursor returns an
                // empty list, never null.
                return result;
            }

            @Override
            protected void finalize() {
                sqliteQuery.release();
            }
        });
    }
}

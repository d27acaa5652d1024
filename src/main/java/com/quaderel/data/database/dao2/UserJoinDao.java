/*
 * Keeps the links between users and the events, components and agenda sessions they attend, stored
 * in three join tables. Three insert adapters add link rows and skip any that break a constraint.
 * Three shared delete statements clear all links of one parent id. Three observable queries join
 * users to one link table and rebuild each User, including its tags and optional attachment.
 * Writes run inside transactions on the one database handle. The queries re-run whenever users or
 * the matching join table changes, and each emits a fresh list every time.
 */
package com.quaderel.data.database.dao2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.attendee.ComponentUserJoinDB;
import com.quaderel.data.database.model.attendee.EventUserJoinDB;
import com.quaderel.data.database.model.session.SessionUserJoinDB;
import com.quaderel.data.database.model.user.User;
import com.quaderel.data.database.model.user.UserTag;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Extends AttendeeDao so that its inherited insertAttendees* logic can be wrapped in transactions
 * here, while the abstract join reads and writes are filled in by this class.
 */
public final class UserJoinDao extends AttendeeDao {

    /**
     * Database handle that every adapter, shared statement and observable query in this class is
     * bound to. All transactions begin and end on it.
     */
    private final RoomDatabase __db;
    /**
     * Its insert statement is compiled once and then reused for each element of a list, so a batch
     * costs one compile.
     */
    private final EntityInsertionAdapter<EventUserJoinDB> __insertionAdapterOfEventUserJoin;
    private final EntityInsertionAdapter<ComponentUserJoinDB> __insertionAdapterOfComponentUserJoin;
    private final EntityInsertionAdapter<SessionUserJoinDB> __insertionAdapterOfSessionUserJoin;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAttendeesFromEvent;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAttendeesFromAgendaSession;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAttendeesFromComponent;
    /**
     * Turns the stored tags text of a user row into a List of UserTag. One instance is shared by
     * all three queries.
     */
    private final Converters __converters = new Converters();
    public UserJoinDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventUserJoin = new EntityInsertionAdapter<EventUserJoinDB>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row that breaks a table constraint is skipped silently and
                // does not fail the batch. Re-inserting an existing link therefore leaves the
                // table as it was, and the transaction still commits.
                return "INSERT OR IGNORE INTO `event_user_join` (`userId`,`eventId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    EventUserJoinDB value) {
                // A null userId is bound as SQL NULL, because Android's bindString rejects null
                // with an exception.
                if (value.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUserId());
                }
                // eventId is a primitive int widened to long, so it has no null case.
                statement.bindLong(2, value.getEventId());
            }
        };
        this.__insertionAdapterOfComponentUserJoin = new EntityInsertionAdapter<ComponentUserJoinDB>(__db) {
            @Override
            public String createQuery() {
                // Same OR IGNORE rule as the event links, keyed here by componentId.
                return "INSERT OR IGNORE INTO `component_user_join` (`userId`,`componentId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    ComponentUserJoinDB value) {
                if (value.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUserId());
                }
                statement.bindLong(2, value.getComponentId());
            }
        };
        this.__insertionAdapterOfSessionUserJoin = new EntityInsertionAdapter<SessionUserJoinDB>(__db) {
            @Override
            public String createQuery() {
                // Same OR IGNORE rule as the event links, keyed here by sessionId.
                return "INSERT OR IGNORE INTO `session_user_join` (`userId`,`sessionId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    SessionUserJoinDB value) {
                if (value.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUserId());
                }
                statement.bindLong(2, value.getSessionId());
            }
        };
        // Compiled on first acquire and then reused by later deletes. Only the single ? is
        // re-bound on each call.
        this.__preparedStmtOfDeleteAttendeesFromEvent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM event_user_join WHERE eventId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAttendeesFromAgendaSession = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM session_user_join WHERE sessionId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAttendeesFromComponent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM component_user_join WHERE componentId=?";
                return _query;
            }
        };
    }

    @Override
    public void insertEventUserJoins(final List<EventUserJoinDB> eventUserJoins) {
        // Fails fast when called from inside a suspending (coroutine) transaction, before this
        // method opens a transaction of its own.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element is bound and executed in turn on one reused statement. An empty list
            // executes nothing and commits an empty transaction, while a null list throws while
            // iterating.
            __insertionAdapterOfEventUserJoin.insert((Iterable<? extends EventUserJoinDB>) eventUserJoins);
            // Reached only when every row went through. If any insert throws, this line is skipped
            // and endTransaction in finally rolls the whole batch back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertComponentUserJoins(final List<ComponentUserJoinDB> componentUserJoins) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same all-or-nothing batch as the event links: a failure on any element rolls back
            // every earlier element of this call.
            __insertionAdapterOfComponentUserJoin.insert((Iterable<? extends ComponentUserJoinDB>) componentUserJoins);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAgendaSessionUserJoins(final List<SessionUserJoinDB> sessionUserJoins) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same all-or-nothing batch, for session links.
            __insertionAdapterOfSessionUserJoin.insert((Iterable<? extends SessionUserJoinDB>) sessionUserJoins);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the inherited logic inside a single transaction.
    @Override
    public void insertAttendeesForEvent(final int eventId, final List<User> users) {
        // Android transactions nest. Any transaction that the inherited method opens joins this
        // one, and if an inner one ends without being marked successful, the outer one rolls back
        // as well.
        __db.beginTransaction();
        try {
            super.insertAttendeesForEvent(eventId, users);
            // Skipped if the inherited logic throws, so endTransaction then undoes every row it
            // wrote.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the inherited logic inside a single transaction.
    @Override
    public void insertAttendeesForAgendaSession(final int sessionId, final List<User> users) {
        // Nested transactions opened by the inherited logic commit or roll back together with this
        // one.
        __db.beginTransaction();
        try {
            super.insertAttendeesForAgendaSession(sessionId, users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the inherited logic inside a single transaction.
    @Override
    public void insertAttendeesForComponent(final int componentId, final List<User> users) {
        // Same nesting rule: nothing the inherited logic writes is kept unless the whole call
        // returns normally.
        __db.beginTransaction();
        try {
            super.insertAttendeesForComponent(componentId, users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAttendeesFromEvent(final int eventId) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts. It is released in
        // finally, after endTransaction, so the shared statement is handed back for reuse even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttendeesFromEvent.acquire();
        int _argIndex = 1;
        // Removes every join row with this eventId. An id with no rows deletes nothing, and the
        // transaction still commits.
        _stmt.bindLong(_argIndex, eventId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction. Releasing earlier could let another caller
            // re-bind the shared statement while this one is still in use.
            __preparedStmtOfDeleteAttendeesFromEvent.release(_stmt);
        }
    }

    @Override
    public void deleteAttendeesFromAgendaSession(final int sessionId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttendeesFromAgendaSession.acquire();
        int _argIndex = 1;
        // Removes all links of this session in one statement; users themselves stay in the users
        // table.
        _stmt.bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAttendeesFromAgendaSession.release(_stmt);
        }
    }

    @Override
    public void deleteAttendeesFromComponent(final int componentId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttendeesFromComponent.acquire();
        int _argIndex = 1;
        // Removes all links of this component. Rows in users and other join tables are untouched.
        _stmt.bindLong(_argIndex, componentId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAttendeesFromComponent.release(_stmt);
        }
    }

    @Override
    public Observable<List<User>> observeAttendeesFromEvent(final int eventId) {
        // The inner join keeps only link rows whose userId matches an existing user, so links to
        // missing or null users yield nothing. Sorting is by lastName ignoring case: "adams" comes
        // before "Baker", which a plain sort would place after it.
        final String _sql = "SELECT users.* from users INNER JOIN event_user_join ON users.id = event_user_join.userId WHERE eventId=? ORDER BY lastName COLLATE NOCASE";
        // Pooled query with one argument slot. It is bound once here and reused by every re-run of
        // call().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventId);
        // Emits a new list whenever a write touches users or event_user_join. The false flag means
        // each read is not wrapped in a transaction.
        return RxRoom.createObservable(__db, false, new String[]{"users","event_user_join"}, new Callable<List<User>>() {
            @Override
            public List<User> call() {
                // Runs the bound query with no cursor copy and no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once per run, and a missing column
                    // throws rather than reading the wrong field. The embedded attachment's
                    // columns carry the attachment_ prefix.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    // The list is presized to the row count, so it never grows while rows are
                    // added.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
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
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfTags);
                        final List<UserTag> _tmpTags;
                        // The raw tags text is passed to the shared converter. Whatever that
                        // converter returns for a null column goes into the User unchanged.
                        _tmpTags = __converters.stringToTags(_tmp);
                        final Attachment _tmpAttachment;
                        // The embedded attachment is null only when all of its columns are null.
                        if (! (_cursor.isNull(_cursorIndexOfId2) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
                            final int _tmpId2;
                            // Inside a non-null attachment, a NULL int column reads as 0 and a
                            // NULL double as 0.0. A row with only attachment_fileUrl set yields an
                            // Attachment with id 0, height 0, width 0, size 0.0 and that URL.
                            _tmpId2 = _cursor.getInt(_cursorIndexOfId2);
                            final String _tmpFileUrl;
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                            final String _tmpThumbnail200Url;
                            _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
                            final String _tmpThumbnail750Url;
                            _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
                            final String _tmpContentType;
                            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                            final int _tmpHeight;
                            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            final int _tmpWidth;
                            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            final double _tmpSize;
                            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                            _tmpAttachment = new Attachment(_tmpId2,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                        } else {
                            _tmpAttachment = null;
                        }
                        // Users are added in the query's lastName order, one per matching link
                        // row.
                        _result.add(new User(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment));
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when mapping throws. The bound
                    // statement is kept open, because later re-runs reuse it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement goes back to the pool only when this callable is
                // garbage-collected, not when a subscriber disposes.
                _statement.release();
            }
        });
    }

    @Override
    public Observable<List<User>> observeAttendeesFromComponent(final int componentId) {
        // Same join and ordering as the event query, filtered here on
        // component_user_join.componentId.
        final String _sql = "SELECT users.* from users INNER JOIN component_user_join ON users.id = component_user_join.userId WHERE componentId=? ORDER BY lastName COLLATE NOCASE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, componentId);
        // Re-emits on writes to users or component_user_join. Changes to the other two join tables
        // do not trigger it.
        return RxRoom.createObservable(__db, false, new String[]{"users","component_user_join"}, new Callable<List<User>>() {
            @Override
            public List<User> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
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
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfTags);
                        final List<UserTag> _tmpTags;
                        // Tags and the attachment are mapped exactly as in the event query, so a
                        // change to User's columns must be made in all three loops.
                        _tmpTags = __converters.stringToTags(_tmp);
                        final Attachment _tmpAttachment;
                        // The embedded attachment is null only when all of its columns are null.
                        if (! (_cursor.isNull(_cursorIndexOfId2) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
                            final int _tmpId2;
                            _tmpId2 = _cursor.getInt(_cursorIndexOfId2);
                            final String _tmpFileUrl;
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                            final String _tmpThumbnail200Url;
                            _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
                            final String _tmpThumbnail750Url;
                            _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
                            final String _tmpContentType;
                            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                            final int _tmpHeight;
                            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            final int _tmpWidth;
                            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            final double _tmpSize;
                            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                            _tmpAttachment = new Attachment(_tmpId2,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                        } else {
                            _tmpAttachment = null;
                        }
                        _result.add(new User(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment));
                    }
                    return _result;
                } finally {
                    // Closed on each run. The bound _statement lives on for the next invalidation.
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
    public Observable<List<User>> observeAttendeesFromAgendaSession(final int sessionId) {
        // Same join and ordering, filtered on session_user_join.sessionId.
        final String _sql = "SELECT users.* from users INNER JOIN session_user_join ON users.id = session_user_join.userId WHERE sessionId=? ORDER BY lastName COLLATE NOCASE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sessionId);
        // Re-emits on writes to users or session_user_join only.
        return RxRoom.createObservable(__db, false, new String[]{"users","session_user_join"}, new Callable<List<User>>() {
            @Override
            public List<User> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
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
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfTags);
                        final List<UserTag> _tmpTags;
                        _tmpTags = __converters.stringToTags(_tmp);
                        final Attachment _tmpAttachment;
                        // The embedded attachment is null only when all of its columns are null.
                        if (! (_cursor.isNull(_cursorIndexOfId2) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
                            final int _tmpId2;
                            _tmpId2 = _cursor.getInt(_cursorIndexOfId2);
                            final String _tmpFileUrl;
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                            final String _tmpThumbnail200Url;
                            _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
                            final String _tmpThumbnail750Url;
                            _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
                            final String _tmpContentType;
                            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                            final int _tmpHeight;
                            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            final int _tmpWidth;
                            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            final double _tmpSize;
                            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                            _tmpAttachment = new Attachment(_tmpId2,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                        } else {
                            // All eight attachment columns being NULL is the only case that gives
                            // the user no attachment.
                            _tmpAttachment = null;
                        }
                        _result.add(new User(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpAttachment));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once this callable is no longer referenced.
                _statement.release();
            }
        });
    }
}

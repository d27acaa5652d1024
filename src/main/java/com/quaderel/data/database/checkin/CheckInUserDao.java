/*
 * Writes and reads the check-in attendee list in check_in_users. One INSERT OR REPLACE adapter
 * writes users together with their embedded picture columns, and a shared statement clears the
 * table; each write runs in its own transaction. getUsers returns an Observable that reads the
 * whole table sorted by name and rebuilds each CheckInUserDB with its optional picture. It queries
 * again after every change to check_in_users, so a replaced user appears in the next emission.
 */
package com.quaderel.data.database.checkin;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.checkin.CheckInUserDB;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room implementation of CheckInDao over `check_in_users`. */
public final class CheckInUserDao extends CheckInDao {
    private final RoomDatabase __db;

    /**
     * Used by both insertUser and insertUsers. With OR REPLACE, writing a user that conflicts with
     * a stored row overwrites every column, checkedIn included.
     */
    private final EntityInsertionAdapter<CheckInUserDB> __insertionAdapterOfCheckInUserDB;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

    public CheckInUserDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCheckInUserDB = new EntityInsertionAdapter<CheckInUserDB>(__db) {
            @Override
            public String createQuery() {
                // Fifteen columns in this order; the picture_ columns hold the embedded
                // Attachment, and bind fills parameters 1 to 15 to match.
                return "INSERT OR REPLACE INTO `check_in_users` (`id`,`firstName`,`lastName`,`qrCode`,`position`,`company`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`,`checkedIn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CheckInUserDB value) {
                // The id is bound as non-null text, so every user written here must have an id.
                stmt.bindString(1, value.getId());
                // Each parameter is 2 plus the array index: firstName goes to 2, lastName to 3,
                // qrCode to 4, position to 5 and company to 6. A null entry binds NULL.
                final String[] _texts = {value.getFirstName(), value.getLastName(), value.getQrCode(), value.getPosition(), value.getCompany()};
                for (int _i = 0; _i < _texts.length; _i++) {
                    if (_texts[_i] == null) {
                        stmt.bindNull(2 + _i);
                    } else {
                        stmt.bindString(2 + _i, _texts[_i]);
                    }
                }
                final Attachment _tmpPicture = value.getPicture();
                // With a picture, its id goes to 7, the three URLs and the content type to 8 to
                // 11, then height to 12, width to 13 and size to 14 as a double.
                if (_tmpPicture != null) {
                    stmt.bindLong(7, _tmpPicture.getId());
                    final String[] _urls = {_tmpPicture.getFileUrl(), _tmpPicture.getThumbnail200Url(), _tmpPicture.getThumbnail750Url(), _tmpPicture.getContentType()};
                    for (int _i = 0; _i < _urls.length; _i++) {
                        if (_urls[_i] == null) {
                            stmt.bindNull(8 + _i);
                        } else {
                            stmt.bindString(8 + _i, _urls[_i]);
                        }
                    }
                    stmt.bindLong(12, _tmpPicture.getHeight());
                    stmt.bindLong(13, _tmpPicture.getWidth());
                    stmt.bindDouble(14, _tmpPicture.getSize());
                } else {
                    // Without a picture, all eight picture parameters 7 to 14 are NULL. getUsers
                    // reads that back as a null picture because picture_id is NULL.
                    for (int _i = 7; _i <= 14; _i++) {
                        stmt.bindNull(_i);
                    }
                }
                // Stored as 1 or 0; getUsers reads any nonzero value as checked in.
                stmt.bindLong(15, value.getCheckedIn() ? 1 : 0);
            }
        };
        this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM check_in_users";
            }
        };
    }

    @Override
    public Observable<List<CheckInUserDB>> getUsers() {
        // Sorts case-insensitively by last name, then by first name, so names starting with 'b'
        // and 'B' sort together; the query binds no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM check_in_users ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE", 0);
        return RxRoom.createObservable(__db, false, new String[]{"check_in_users"}, new Callable<List<CheckInUserDB>>() {
            @Override
            public List<CheckInUserDB> call() {
                // Runs once at subscription and again whenever check_in_users changes.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
                    final List<CheckInUserDB> _result = new ArrayList<CheckInUserDB>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A NULL picture_id means no picture, and the other picture_ columns are
                        // then not read.
                        Attachment _picture = null;
                        if (!_cursor.isNull(_cursorIndexOfPictureId)) {
                            _picture = new Attachment(_cursor.getInt(_cursorIndexOfPictureId),
                                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl")),
                                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url")),
                                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url")),
                                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType")),
                                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height")),
                                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width")),
                                    _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size")));
                        }
                        // Column indexes are looked up by name for each row, so the column order
                        // of the table does not matter here.
                        _result.add(new CheckInUserDB(
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "firstName")),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastName")),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode")),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "position")),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "company")),
                                _picture,
                                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn")) != 0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement must outlive every re-run of call, so it is released only when the
            // Callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteAllUsers() {
        __db.assertNotSuspendingTransaction();
        // Takes a statement from the shared pool and returns it in finally, even if the delete
        // fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
        __db.beginTransaction();
        try {
            // Removes every row, with no condition; subscribers of getUsers then receive an empty
            // list.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllUsers.release(_stmt);
        }
    }

    @Override
    public void insertUsers(final List<CheckInUserDB> users) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers the whole list: a failure partway through rolls back the
            // users already written in this call.
            __insertionAdapterOfCheckInUserDB.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertUser(final CheckInUserDB user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCheckInUserDB.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}

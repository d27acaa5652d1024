/*
 * Maps PartnerContactPersonDB objects to rows of partner_contact_persons and back, flattening the
 * optional Attachment picture into eight picture_ columns. insertAll writes a batch through one
 * INSERT OR REPLACE statement inside a transaction. observeByPartner builds an Observable that
 * re-runs its query whenever that table changes and rebuilds the objects, picture included. The
 * layout written by bind and the column names read in observeByPartner must stay in step, since
 * reads go by name and writes by position.
 */
package com.quaderel.data.database.partners;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.partners.PartnerContactPersonDB;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room implementation of EntityWriter over `partner_contact_persons`. */
public final class PartnerContactPersonDao extends EntityWriter {
    private final RoomDatabase __db;

    /**
     * Holds the compiled INSERT OR REPLACE statement; its bind callback fills the sixteen
     * placeholders for each object passed to insertAll.
     */
    private final EntityInsertionAdapter<PartnerContactPersonDB> __insertAdapter;

    public PartnerContactPersonDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapter = new EntityInsertionAdapter<PartnerContactPersonDB>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a person whose id already exists overwrites the stored row
                // rather than failing the batch.
                return "INSERT OR REPLACE INTO `partner_contact_persons` (`id`,`partnerId`,`firstName`,`lastName`,`description`,`phone`,`email`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PartnerContactPersonDB value) {
                // Positions follow the column list above: 1 is id, 2 partnerId, 3 to 7 the text
                // fields, 8 to 15 the picture, and 16 order.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPartnerId());
                bindText(stmt, 3, value.getFirstName());
                bindText(stmt, 4, value.getLastName());
                bindText(stmt, 5, value.getDescription());
                bindText(stmt, 6, value.getPhone());
                bindText(stmt, 7, value.getEmail());
                // A present picture fills positions 8 to 15 from its fields; size is bound as a
                // double, the other numbers as longs.
                final Attachment _picture = value.getPicture();
                if (_picture != null) {
                    stmt.bindLong(8, _picture.getId());
                    bindText(stmt, 9, _picture.getFileUrl());
                    bindText(stmt, 10, _picture.getThumbnail200Url());
                    bindText(stmt, 11, _picture.getThumbnail750Url());
                    bindText(stmt, 12, _picture.getContentType());
                    stmt.bindLong(13, _picture.getHeight());
                    stmt.bindLong(14, _picture.getWidth());
                    stmt.bindDouble(15, _picture.getSize());
                } else {
                    // Without a picture, the loop binds NULL to each of the eight positions 8
                    // through 15.
                    for (int i = 8; i <= 15; i++) {
                        stmt.bindNull(i);
                    }
                }
                stmt.bindLong(16, value.getOrder());
            }
        };
    }

    /**
     * Null text becomes SQL NULL; the check is needed because Android's bindString rejects a null
     * value, so all nine nullable strings go through here.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insertAll(final List<PartnerContactPersonDB> persons) {
        // The whole list is inserted inside one transaction: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
        // batch.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapter.insert(persons);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Observable<List<PartnerContactPersonDB>> observeByPartner(final int partnerId) {
        // The query object is taken from Room's pool and bound once; it is not released here
        // because the Observable re-runs it on every change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM partner_contact_persons WHERE partnerId = ? ORDER BY `order`", 1);
        _statement.bindLong(1, partnerId);
        // The Observable emits a fresh list on subscription and again whenever
        // partner_contact_persons is modified; changes to other tables do not trigger a re-read.
        return RxRoom.createObservable(__db, false, new String[]{"partner_contact_persons"}, new Callable<List<PartnerContactPersonDB>>() {
            @Override
            public List<PartnerContactPersonDB> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up by name once per run, before the loop; a
                    // missing column throws instead of reading the wrong field.
                    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _partnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
                    final int _firstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _lastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _phone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _email = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _pictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
                    final int _order = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    // Presized to the row count; an unknown partner gives an empty list, not null.
                    final List<PartnerContactPersonDB> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Attachment _picture;
                        // Binding writes all picture columns or none, so picture_id tells which.
                        if (!_cursor.isNull(_pictureId)) {
                            // The picture is rebuilt in the order id, file URL, the two thumbnail
                            // URLs, content type, height, width and size; these column lookups
                            // happen for each row.
                            _picture = new Attachment(_cursor.getInt(_pictureId),
                                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl")),
                                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url")),
                                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url")),
                                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType")),
                                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height")),
                                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width")),
                                    _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size")));
                        } else {
                            _picture = null;
                        }
                        // Each row becomes one PartnerContactPersonDB, arriving in ascending order
                        // value as sorted by the query.
                        _result.add(new PartnerContactPersonDB(_cursor.getInt(_id), _cursor.getInt(_partnerId),
                                _cursor.getString(_firstName), _cursor.getString(_lastName), _cursor.getString(_description),
                                _cursor.getString(_phone), _cursor.getString(_email), _picture, _cursor.getInt(_order)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the callable is finalized, since every
                // re-run of call() reuses the same bound statement.
                _statement.release();
            }
        });
    }
}

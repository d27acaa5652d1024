/*
 * Maps Venue objects to and from rows of the venues table through Room, and reads venues joined
 * with their category rows as VenueWithCategory pairs. The constructor builds three statement
 * adapters (insert, delete, update) that share one RoomDatabase, and the write methods wrap their
 * work in a begin, set-successful, end transaction sequence on that database. Reads bind their
 * arguments into a pooled query, then map each cursor row column by column into a Venue with an
 * optional embedded Attachment and an optional VenuesCategoryDB. getVenuesByComponent emits again
 * whenever either joined table changes, while searchVenues emits one result per subscription.
 */
package com.quaderel.data.database.dao.venues;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.venues.Venue;
import com.quaderel.data.database.model.venues.VenueWithCategory;
import com.quaderel.data.database.model.venues.VenuesCategoryDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method here works through the single database field, so all statements and transactions
 * below are begun and ended on that one RoomDatabase.
 */
public final class VenueDaoImpl extends VenueDao {
    /**
     * Shared by the three adapters and both queries; every beginTransaction on it in this class is
     * matched by an endTransaction inside a finally block, and any new method must keep that
     * pairing or leave a transaction open.
     */
    private final RoomDatabase database;

    /**
     * bind fills the 16 placeholders in exactly the column order written in createQuery, so adding
     * or moving a column means changing the SQL list and every bind index together.
     */
    private final EntityInsertionAdapter<Venue> insertionAdapter;

    /**
     * Binds only venue_id, so a delete removes whatever stored row shares that id, whatever the
     * other fields of the passed Venue hold.
     */
    private final EntityDeletionOrUpdateAdapter<Venue> deletionAdapter;

    /**
     * Rewrites every column of the row whose venue_id matches the Venue's id; when no row matches,
     * nothing is inserted and nothing changes.
     */
    private final EntityDeletionOrUpdateAdapter<Venue> updateAdapter;

    /**
     * Room acquires each adapter's statement on first use and reuses it on later calls when it is
     * not already in use, so the SQL strings below are compiled far less often than they are run.
     */
    public VenueDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Venue>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE means a Venue whose venue_id already exists leaves the stored row
                // unchanged and raises no error; Room's insert methods then report -1 for that row
                // instead of a row id.
                return "INSERT OR IGNORE INTO `venues` (`venue_id`,`venuesCategoryId`,`venue_name`,`websiteUrl`,`address`,`latitude`,`longitude`,`description`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Venue value) {
                // The ids are bound without a null check, while each String field is checked first
                // so an absent value is stored as SQL NULL rather than handed to bindString.
                stmt.bindLong(1, value.getVenueId());
                stmt.bindLong(2, value.getVenuesCategoryId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getWebsiteUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getWebsiteUrl());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress());
                }
                // Latitude and longitude are bound as text, not numbers, so they come back as
                // exactly the strings the Venue held.
                if (value.getLatitude() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLongitude());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDescription());
                }
                // The embedded image fills placeholders 9 to 16 in the image_ prefixed columns;
                // when an Attachment is present its id, height, width and size are bound with no
                // null check.
                Attachment _attachment = value.getImage();
                if (_attachment != null) {
                    stmt.bindLong(9, _attachment.getId());
                    if (_attachment.getFileUrl() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _attachment.getFileUrl());
                    }
                    if (_attachment.getThumbnail200Url() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _attachment.getThumbnail200Url());
                    }
                    if (_attachment.getThumbnail750Url() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _attachment.getThumbnail750Url());
                    }
                    if (_attachment.getContentType() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _attachment.getContentType());
                    }
                    stmt.bindLong(14, _attachment.getHeight());
                    stmt.bindLong(15, _attachment.getWidth());
                    // Size is the only value bound as a REAL; height and width are bound as
                    // integers.
                    stmt.bindDouble(16, _attachment.getSize());
                } else {
                    // With no Attachment all eight image columns become NULL, the exact pattern
                    // the readers test for to rebuild a null image. Because image_id is always
                    // bound as a number when an Attachment exists, a row written here with an
                    // image is never read back with a null image.
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Venue>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `venues` WHERE `venue_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Venue value) {
                stmt.bindLong(1, value.getVenueId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Venue>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 16 follow the same order as the insert and the 17th is the
                // WHERE key. OR ABORT makes a constraint failure undo this statement and throw, so
                // the wrapping method skips setTransactionSuccessful.
                return "UPDATE OR ABORT `venues` SET `venue_id` = ?,`venuesCategoryId` = ?,`venue_name` = ?,`websiteUrl` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`description` = ?,`image_id` = ?,`image_fileUrl` = ?,`image_thumbnail200Url` = ?,`image_thumbnail750Url` = ?,`image_contentType` = ?,`image_height` = ?,`image_width` = ?,`image_size` = ? WHERE `venue_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Venue value) {
                stmt.bindLong(1, value.getVenueId());
                stmt.bindLong(2, value.getVenuesCategoryId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getWebsiteUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getWebsiteUrl());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLongitude());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDescription());
                }
                Attachment _attachment = value.getImage();
                if (_attachment != null) {
                    stmt.bindLong(9, _attachment.getId());
                    if (_attachment.getFileUrl() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _attachment.getFileUrl());
                    }
                    if (_attachment.getThumbnail200Url() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _attachment.getThumbnail200Url());
                    }
                    if (_attachment.getThumbnail750Url() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _attachment.getThumbnail750Url());
                    }
                    if (_attachment.getContentType() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _attachment.getContentType());
                    }
                    stmt.bindLong(14, _attachment.getHeight());
                    stmt.bindLong(15, _attachment.getWidth());
                    stmt.bindDouble(16, _attachment.getSize());
                } else {
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                // The key comes from the same Venue, so venue_id is set to its own value and this
                // update can never move a row to a new id. Example: a Venue with id 7 updates the
                // row with id 7; if no such row exists nothing is written.
                stmt.bindLong(17, value.getVenueId());
            }
        };
    }

    @Override
    protected long insertVenueRow(Venue venue) {
        // Room check that throws IllegalStateException when a suspending transaction is active,
        // before any blocking transaction is begun here.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // The finally block runs endTransaction() even when the adapter throws; setTransactionSuccessful() is reached only after the
        // insert returns normally.
        try {
            // Yields the new row id, or -1 when an existing venue_id made OR IGNORE skip the row.
            long _result = insertionAdapter.insertAndReturnId(venue);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected List<Long> insertVenueRows(List<? extends Venue> venue) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // As in insertVenueRow, the whole list goes through one try, so a throw partway still
        // reaches endTransaction() without reaching setTransactionSuccessful().
        try {
            // One id per input element in list order, with -1 at each position whose venue_id was
            // already stored; an empty input gives an empty list.
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(venue);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected void updateVenueRow(Venue venue) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // setTransactionSuccessful() is reached only when the update returns without throwing; endTransaction() runs either way.
        try {
            // handle returns the count of changed rows but it is discarded, so callers cannot tell
            // whether a matching row existed.
            updateAdapter.handle(venue);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected void updateVenueRows(List<? extends Venue> venue) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // The whole list is updated inside one try, so a throw on any element skips setTransactionSuccessful() for all of
        // them.
        try {
            // Runs the update once per element in list order, so when the list holds two Venues
            // with the same venue_id, the later one's values are what remain.
            updateAdapter.handleMultiple(venue);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void insertVenues(List<? extends Venue> items) {
        // Any writes super.insertVenues makes on this database are kept only if it returns
        // normally; an exception from it skips setTransactionSuccessful and endTransaction
        // discards every row it wrote in this call.
        database.beginTransaction();
        try {
            super.insertVenues(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void insertVenue(Venue item) {
        database.beginTransaction();
        try {
            // Same rule for the single Venue: the base method's writes become permanent only after
            // it returns without throwing.
            super.insertVenue(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Observable<List<VenueWithCategory>> getVenuesByComponent(int componentId) {
        // LEFT JOIN keeps venues with no matching category, but componentId is a venues_categories
        // column, so such a venue has NULL componentId, which never equals the bound number, and
        // the WHERE leaves it out.
        final String _sql = "SELECT * FROM venues LEFT JOIN venues_categories ON venues.venuesCategoryId=venues_categories.venues_category_id WHERE componentId=?";
        // Takes a pooled query with one argument slot and binds componentId once; the same bound
        // statement serves every later run of the observable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, componentId);
        // The true flag makes Room run call() on its transaction executor, and the table array
        // makes Room run call() again and emit a fresh list after any committed change to venues
        // or venues_categories.
        return RxRoom.createObservable(database, true, new String[]{"venues","venues_categories"}, new Callable<List<VenueWithCategory>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<VenueWithCategory> call() {
                // The read runs inside a transaction so the join sees one state of both tables;
                // nothing is written here.
                database.beginTransaction();
                try {
                    // false asks DBUtil not to copy the rows into a separate cursor, and null
                    // passes no cancellation signal, so the query runs to completion.
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        // Column positions are looked up by name once per run, before the row
                        // loop; getColumnIndexOrThrow throws when the joined result lacks a name,
                        // so renaming a column in either table must be mirrored here.
                        final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_id");
                        final int _cursorIndexOfVenuesCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "venuesCategoryId");
                        final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
                        final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
                        final int _cursorIndexOfImageFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_fileUrl");
                        final int _cursorIndexOfImageThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail200Url");
                        final int _cursorIndexOfImageThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail750Url");
                        final int _cursorIndexOfImageContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
                        final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
                        final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
                        final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
                        // The category's key column is venues_category_id, the join target of
                        // venuesCategoryId; the category's name column is plain name, separate
                        // from venue_name, so SELECT * returns both without a clash.
                        final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "venues_category_id");
                        final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        // Presized to the row count; a component with no rows gives an empty list,
                        // never null.
                        final List<VenueWithCategory> _result = new ArrayList<VenueWithCategory>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Venue _item;
                            // A Venue is built unless all sixteen venue and image columns are
                            // NULL. When only some are NULL, getString yields null for them and a
                            // NULL integer column is read through getInt as 0 on the standard
                            // Android cursor.
                            if (_cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfVenuesCategoryId) && _cursor.isNull(_cursorIndexOfVenueName) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200Url) && _cursor.isNull(_cursorIndexOfImageThumbnail750Url) && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageSize)) {
                                _item = null;
                            } else {
                                final int _tmpVenueId;
                                _tmpVenueId = _cursor.getInt(_cursorIndexOfVenueId);
                                final int _tmpVenuesCategoryId;
                                _tmpVenuesCategoryId = _cursor.getInt(_cursorIndexOfVenuesCategoryId);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfVenueName);
                                final String _tmpWebsiteUrl;
                                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                                final String _tmpAddress;
                                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                                final String _tmpLatitude;
                                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                                final String _tmpLongitude;
                                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final Attachment _tmpImage;
                                // Same all-NULL test, limited to the eight image columns: a row
                                // stored with no Attachment maps back to a null image, while any
                                // single non-NULL image column produces an Attachment with zeros
                                // or nulls for the rest.
                                if (_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200Url) && _cursor.isNull(_cursorIndexOfImageThumbnail750Url) && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageSize)) {
                                    _tmpImage = null;
                                } else {
                                    final int _tmpId;
                                    _tmpId = _cursor.getInt(_cursorIndexOfImageId);
                                    final String _tmpFileUrl;
                                    _tmpFileUrl = _cursor.getString(_cursorIndexOfImageFileUrl);
                                    final String _tmpThumbnail200Url;
                                    _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfImageThumbnail200Url);
                                    final String _tmpThumbnail750Url;
                                    _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfImageThumbnail750Url);
                                    final String _tmpContentType;
                                    _tmpContentType = _cursor.getString(_cursorIndexOfImageContentType);
                                    final int _tmpHeight;
                                    _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
                                    final int _tmpWidth;
                                    _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                                    final double _tmpSize;
                                    _tmpSize = _cursor.getDouble(_cursorIndexOfImageSize);
                                    _tmpImage = new Attachment(_tmpId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                                }
                                _item = new Venue(_tmpVenueId,_tmpVenuesCategoryId,_tmpName,_tmpWebsiteUrl,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpDescription,_tmpImage);
                            }
                            final VenuesCategoryDB _item_1;
                            // The category is null only when all four of its columns are NULL,
                            // which is the shape a LEFT JOIN gives a venue without a matching
                            // category.
                            if (_cursor.isNull(_cursorIndexOfPrimaryId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrder)) {
                                _item_1 = null;
                            } else {
                                final int _tmpPrimaryId;
                                _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
                                final int _tmpComponentId;
                                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                                final String _tmpName_1;
                                _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                                final int _tmpOrder;
                                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                _item_1 = new VenuesCategoryDB(_tmpPrimaryId,_tmpComponentId,_tmpName_1,_tmpOrder);
                            }
                            // Each row becomes its own pair, so a category shared by several
                            // venues is rebuilt per row. Example: three venues in category 5 give
                            // three pairs, each holding a separate VenuesCategoryDB with id 5.
                            _result.add(new VenueWithCategory(_item,_item_1));
                        }
                        // setTransactionSuccessful() is reached only after every row has been mapped; a throw while
                        // reading still closes the cursor and then runs endTransaction().
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<VenueWithCategory>> searchVenues(String query, int componentId) {
        // The search text sits between two % wildcards, so it matches anywhere in venue_name;
        // under SQLite's default LIKE, ASCII letters match without regard to case, and any % or _
        // inside the text acts as a wildcard. Example: query "ark" with componentId 3 matches
        // "Park Hall" and "ARKADE" when their category has componentId 3.
        final String _sql = "SELECT * FROM venues LEFT JOIN venues_categories ON venues.venuesCategoryId=venues_categories.venues_category_id WHERE componentId=? AND (venue_name LIKE '%' || ? || '%' )";
        // Two argument slots, componentId at 1 and the search text at 2, in the same order as the
        // ? marks in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, componentId);
        _argIndex = 2;
        // A null query binds NULL, which turns the concatenated pattern into NULL, and LIKE NULL
        // is never true, so no rows return. An empty string instead gives the pattern %% and
        // matches every non-NULL name in the component.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // createSingle runs call() once per subscription, on the subscribing thread, and does not
        // watch the tables; later changes reach a caller only through a new subscription.
        return RxRoom.createSingle(new Callable<List<VenueWithCategory>>() {
            @Override
            protected void finalize() {
                // Released only when the callable is collected, so repeated subscriptions to this
                // Single reuse the same bound statement.
                _statement.release();
            }

            @Override
            public List<VenueWithCategory> call() {
                database.beginTransaction();
                try {
                    // From here the mapping matches getVenuesByComponent column for column; a
                    // change to how one reader builds Venue, Attachment or VenuesCategoryDB must
                    // be made in the other too.
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_id");
                        final int _cursorIndexOfVenuesCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "venuesCategoryId");
                        final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
                        final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
                        final int _cursorIndexOfImageFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_fileUrl");
                        final int _cursorIndexOfImageThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail200Url");
                        final int _cursorIndexOfImageThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail750Url");
                        final int _cursorIndexOfImageContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_contentType");
                        final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
                        final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
                        final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
                        final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "venues_category_id");
                        final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        // An empty match gives an empty list, which the Single emits as a normal
                        // success.
                        final List<VenueWithCategory> _result = new ArrayList<VenueWithCategory>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Venue _item;
                            // As in the other reader, a Venue is null only when every one of its
                            // sixteen columns is NULL.
                            if (_cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfVenuesCategoryId) && _cursor.isNull(_cursorIndexOfVenueName) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200Url) && _cursor.isNull(_cursorIndexOfImageThumbnail750Url) && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageSize)) {
                                _item = null;
                            } else {
                                final int _tmpVenueId;
                                _tmpVenueId = _cursor.getInt(_cursorIndexOfVenueId);
                                final int _tmpVenuesCategoryId;
                                _tmpVenuesCategoryId = _cursor.getInt(_cursorIndexOfVenuesCategoryId);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfVenueName);
                                final String _tmpWebsiteUrl;
                                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
                                final String _tmpAddress;
                                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                                final String _tmpLatitude;
                                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                                final String _tmpLongitude;
                                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final Attachment _tmpImage;
                                if (_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageFileUrl) && _cursor.isNull(_cursorIndexOfImageThumbnail200Url) && _cursor.isNull(_cursorIndexOfImageThumbnail750Url) && _cursor.isNull(_cursorIndexOfImageContentType) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageSize)) {
                                    _tmpImage = null;
                                } else {
                                    final int _tmpId;
                                    _tmpId = _cursor.getInt(_cursorIndexOfImageId);
                                    final String _tmpFileUrl;
                                    _tmpFileUrl = _cursor.getString(_cursorIndexOfImageFileUrl);
                                    final String _tmpThumbnail200Url;
                                    _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfImageThumbnail200Url);
                                    final String _tmpThumbnail750Url;
                                    _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfImageThumbnail750Url);
                                    final String _tmpContentType;
                                    _tmpContentType = _cursor.getString(_cursorIndexOfImageContentType);
                                    final int _tmpHeight;
                                    _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
                                    final int _tmpWidth;
                                    _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                                    final double _tmpSize;
                                    _tmpSize = _cursor.getDouble(_cursorIndexOfImageSize);
                                    _tmpImage = new Attachment(_tmpId,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                                }
                                _item = new Venue(_tmpVenueId,_tmpVenuesCategoryId,_tmpName,_tmpWebsiteUrl,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpDescription,_tmpImage);
                            }
                            final VenuesCategoryDB _item_1;
                            // A category row missing from the join leaves these four columns NULL;
                            // the componentId filter in the WHERE means a returned row always has
                            // a non-NULL componentId.
                            if (_cursor.isNull(_cursorIndexOfPrimaryId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOrder)) {
                                _item_1 = null;
                            } else {
                                final int _tmpPrimaryId;
                                _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
                                final int _tmpComponentId;
                                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                                final String _tmpName_1;
                                _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                                final int _tmpOrder;
                                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                _item_1 = new VenuesCategoryDB(_tmpPrimaryId,_tmpComponentId,_tmpName_1,_tmpOrder);
                            }
                            // Pairs are added in cursor order; the SQL has no ORDER BY, so callers
                            // should not rely on any sorting of the list.
                            _result.add(new VenueWithCategory(_item,_item_1));
                        }
                        // Same ordering as in getVenuesByComponent: the cursor is closed first,
                        // then endTransaction() runs, whether mapping finished or threw.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        });
    }
}

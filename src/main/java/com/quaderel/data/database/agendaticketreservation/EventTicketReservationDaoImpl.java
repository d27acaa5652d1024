/*
 * Stores reservation records in the event_ticket_reservations table through Room, flattening each
 * reservation's optional event, and that event's optional logo, into prefixed columns and
 * rebuilding them on read. The constructor prepares three statement adapters; the insert, update
 * and delete paths bind a reservation's fields by position, while the reads look columns up by
 * name on a cursor. Each write method runs inside a database transaction that commits only if no
 * exception escapes, and the two upsert methods wrap the base class logic the same way. Reads come
 * back either as an Observable that re-queries whenever the table changes or as a Single that
 * queries once per subscription.
 */
package com.quaderel.data.database.agendaticketreservation;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.event.EventDisplayDB;
import com.quaderel.data.database.model.ticket.EventTicketReservationDB;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete Room DAO for reservations; every query here names the same 19 columns, so a schema
 * change must be made in the SQL strings, the bind indices and both cursor readers together.
 */
public final class EventTicketReservationDaoImpl extends com.quaderel.data.database.dao.ticket.EventTicketReservationDao {
    /**
     * Shared by all adapters and queries; it owns the transactions and the compiled statements
     * used below.
     */
    private final RoomDatabase database;
    /**
     * Builds and binds the INSERT OR IGNORE statement used by insert and insertAll.
     */
    private final EntityInsertionAdapter<EventTicketReservationDB> insertionAdapter;
    /**
     * Binds only the primary key, so deletion matches rows by reservation id alone.
     */
    private final EntityDeletionOrUpdateAdapter<EventTicketReservationDB> deletionAdapter;
    /**
     * Binds all 19 columns plus the id again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<EventTicketReservationDB> updateAdapter;

    /**
     * All three adapters are created eagerly against the same database, so they are ready before
     * any write method runs.
     */
    public EventTicketReservationDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<EventTicketReservationDB>(roomDatabase) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind positions 1 to 19 used in bind; OR IGNORE
                // means a row whose primary key already exists is left untouched instead of
                // raising a constraint error.
                return "INSERT OR IGNORE INTO `event_ticket_reservations` (`event_ticket_reservation_id`,`ticketName`,`reservationToken`,`event_id`,`event_appId`,`event_title`,`event_placeAddress`,`event_startDate`,`event_endDate`,`event_timezone`,`event_entranceWithTicket`,`event_logo_id`,`event_logo_fileUrl`,`event_logo_thumbnail200Url`,`event_logo_thumbnail750Url`,`event_logo_contentType`,`event_logo_height`,`event_logo_width`,`event_logo_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventTicketReservationDB reservation) {
                // The id is bound unconditionally, so a reservation always carries a key even when
                // every other field is null.
                statement.bindLong(1, (long) reservation.getId());
                if (reservation.getTicketName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, reservation.getTicketName());
                }
                if (reservation.getReservationToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, reservation.getReservationToken());
                }
                // The embedded event spans positions 4 to 19, of which positions 12 to 19 belong
                // to its logo; a missing event or logo nulls its whole range so that the reader
                // can later tell "absent" from "present with empty fields".
                EventDisplayDB event = reservation.getEvent();
                if (event != null) {
                    statement.bindLong(4, (long) event.getId());
                    statement.bindLong(5, (long) event.getAppId());
                    if (event.getTitle() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, event.getTitle());
                    }
                    if (event.getPlaceAddress() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, event.getPlaceAddress());
                    }
                    if (event.getStartDate() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, event.getStartDate());
                    }
                    if (event.getEndDate() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, event.getEndDate());
                    }
                    if (event.getTimezone() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, event.getTimezone());
                    }
                    // Stored as 1 or 0, so for a non-null event this column is never NULL; that
                    // guarantees the all-null check in the readers rebuilds the event even if
                    // every other event field is null.
                    statement.bindLong(11, event.isEntranceWithTicket() ? 1 : 0);
                    Attachment logo = event.getLogo();
                    if (logo != null) {
                        statement.bindLong(12, (long) logo.getId());
                        if (logo.getFileUrl() == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, logo.getFileUrl());
                        }
                        if (logo.getThumbnail200Url() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, logo.getThumbnail200Url());
                        }
                        if (logo.getThumbnail750Url() == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15, logo.getThumbnail750Url());
                        }
                        if (logo.getContentType() == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, logo.getContentType());
                        }
                        statement.bindLong(17, (long) logo.getHeight());
                        statement.bindLong(18, (long) logo.getWidth());
                        statement.bindDouble(19, logo.getSize());
                        // Returning here skips the null-filling below, which is only for an event
                        // without a logo. Example: an event with no logo binds positions 4 to 11
                        // from the event and NULL for 12 to 19.
                        return;
                    }
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    return;
                }
                // With no event, positions 4 to 19 are all NULL, which the readers turn back into
                // a null event.
                statement.bindNull(4);
                statement.bindNull(5);
                statement.bindNull(6);
                statement.bindNull(7);
                statement.bindNull(8);
                statement.bindNull(9);
                statement.bindNull(10);
                statement.bindNull(11);
                statement.bindNull(12);
                statement.bindNull(13);
                statement.bindNull(14);
                statement.bindNull(15);
                statement.bindNull(16);
                statement.bindNull(17);
                statement.bindNull(18);
                statement.bindNull(19);
            }
        };
        // Used by no method here, so nothing in this class deletes a single entity through it.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EventTicketReservationDB>(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches on the primary key only; the other fields of the passed reservation are
                // ignored.
                return "DELETE FROM `event_ticket_reservations` WHERE `event_ticket_reservation_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventTicketReservationDB reservation) {
                statement.bindLong(1, (long) reservation.getId());
            }
        };
        // Used by update and updateAll; OR ABORT makes a constraint violation fail the statement
        // and raise an error rather than skip the row.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EventTicketReservationDB>(roomDatabase) {
            @Override
            public String createQuery() {
                // The SET list rewrites the id column with the same value bound to the WHERE key,
                // so the primary key never changes through this statement; a reservation whose id
                // has no row updates nothing.
                return "UPDATE OR ABORT `event_ticket_reservations` SET `event_ticket_reservation_id` = ?,`ticketName` = ?,`reservationToken` = ?,`event_id` = ?,`event_appId` = ?,`event_title` = ?,`event_placeAddress` = ?,`event_startDate` = ?,`event_endDate` = ?,`event_timezone` = ?,`event_entranceWithTicket` = ?,`event_logo_id` = ?,`event_logo_fileUrl` = ?,`event_logo_thumbnail200Url` = ?,`event_logo_thumbnail750Url` = ?,`event_logo_contentType` = ?,`event_logo_height` = ?,`event_logo_width` = ?,`event_logo_size` = ? WHERE `event_ticket_reservation_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventTicketReservationDB reservation) {
                // Same position layout as the insertion adapter, so the two bind methods must
                // change together.
                statement.bindLong(1, (long) reservation.getId());
                if (reservation.getTicketName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, reservation.getTicketName());
                }
                if (reservation.getReservationToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, reservation.getReservationToken());
                }
                EventDisplayDB event = reservation.getEvent();
                if (event != null) {
                    statement.bindLong(4, (long) event.getId());
                    statement.bindLong(5, (long) event.getAppId());
                    if (event.getTitle() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, event.getTitle());
                    }
                    if (event.getPlaceAddress() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, event.getPlaceAddress());
                    }
                    if (event.getStartDate() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, event.getStartDate());
                    }
                    if (event.getEndDate() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, event.getEndDate());
                    }
                    if (event.getTimezone() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, event.getTimezone());
                    }
                    // Same 1 or 0 encoding as on insert, keeping the readers' null check
                    // consistent after an update.
                    statement.bindLong(11, event.isEntranceWithTicket() ? 1 : 0);
                    Attachment logo = event.getLogo();
                    if (logo != null) {
                        statement.bindLong(12, (long) logo.getId());
                        if (logo.getFileUrl() == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, logo.getFileUrl());
                        }
                        if (logo.getThumbnail200Url() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, logo.getThumbnail200Url());
                        }
                        if (logo.getThumbnail750Url() == null) {
                            statement.bindNull(15);
                        } else {
                            statement.bindString(15, logo.getThumbnail750Url());
                        }
                        if (logo.getContentType() == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, logo.getContentType());
                        }
                        statement.bindLong(17, (long) logo.getHeight());
                        statement.bindLong(18, (long) logo.getWidth());
                        statement.bindDouble(19, logo.getSize());
                    } else {
                        statement.bindNull(12);
                        statement.bindNull(13);
                        statement.bindNull(14);
                        statement.bindNull(15);
                        statement.bindNull(16);
                        statement.bindNull(17);
                        statement.bindNull(18);
                        statement.bindNull(19);
                    }
                } else {
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                }
                // WHERE clause key
                statement.bindLong(20, (long) reservation.getId());
            }
        };
    }

    /**
     * Inserts one reservation and returns its new row id; if OR IGNORE skips the row because the
     * id exists, the platform insert reports -1 instead.
     */
    protected long insert(EventTicketReservationDB eventTicketReservationDB) {
        // Room throws here if the calling thread is inside a suspending transaction, since this
        // blocking transaction could not join it.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // An exception from the adapter skips setTransactionSuccessful, so endTransaction in
            // finally rolls back.
            long rowId = this.insertionAdapter.insertAndReturnId(eventTicketReservationDB);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction and returns one row id per element in list order,
     * with -1 for each element skipped by OR IGNORE; either all inserted rows commit or none do.
     */
    @Override
    protected List<Long> insertAll(List<? extends EventTicketReservationDB> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> rowIds = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return rowIds;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the UPDATE for one reservation; the count of changed rows from handle is discarded, so
     * a missing row is silent.
     */
    protected void update(EventTicketReservationDB eventTicketReservationDB) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(eventTicketReservationDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Applies the update adapter to every element inside a single transaction, so a failure on any
     * element rolls back the earlier ones too.
     */
    @Override
    protected void updateAll(List<? extends EventTicketReservationDB> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the base class upsertAll in one transaction so all of its steps commit together or
     * roll back on an exception.
     */
    @Override
    public void upsertAll(List<? extends EventTicketReservationDB> list) {
        this.database.beginTransaction();
        try {
            super.upsertAll(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same wrapping as upsertAll for a single reservation.
     */
    public void upsert(EventTicketReservationDB eventTicketReservationDB) {
        this.database.beginTransaction();
        try {
            super.upsert(eventTicketReservationDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every stored reservation id in cursor order; a NULL id would come back as a null
     * list entry.
     */
    @Override
    public List<Integer> getAllIds() {
        Integer id;
        // Zero arguments, since the query has no placeholders; the acquired query must be released
        // afterwards to return it to Room's pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT event_ticket_reservation_id FROM event_ticket_reservations", 0);
        this.database.assertNotSuspendingTransaction();
        // Runs on the calling thread and blocks until the cursor is ready.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Sizing the list from the row count avoids regrowth while reading.
            List<Integer> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                if (cursor.isNull(0)) {
                    id = null;
                } else {
                    id = Integer.valueOf(cursor.getInt(0));
                }
                ids.add(id);
            }
            return ids;
        } finally {
            // Closing and releasing in finally ensures neither leaks when reading throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Emits the full table now and again every time Room reports that event_ticket_reservations
     * changed, rebuilding each reservation from its flattened columns.
     */
    @Override
    public Observable<List<EventTicketReservationDB>> observeAll() {
        // The query is shared by every run of the callable below, so it cannot be released after
        // one run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_ticket_reservations", 0);
        // The table name array is what Room watches for invalidation; queries on other tables
        // never retrigger this stream.
        return RxRoom.createObservable(this.database, false, new String[]{"event_ticket_reservations"}, new Callable<List<EventTicketReservationDB>>() {
            @Override
            public List<EventTicketReservationDB> call() {
                return queryAll();
            }

            // Maps each cursor row back into a reservation, nesting the event and logo only when
            // their columns hold data.
            public List<EventTicketReservationDB> queryAll() {
                Cursor cursor = DBUtil.query(EventTicketReservationDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name rather than position, so the reader works with
                    // whatever order SELECT * returns; a missing column throws here.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_ticket_reservation_id");
                    int ticketNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketName");
                    int reservationTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationToken");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                    int eventAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_appId");
                    int eventTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_title");
                    int eventPlaceAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_placeAddress");
                    int eventStartDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_startDate");
                    int eventEndDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_endDate");
                    int eventTimezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_timezone");
                    int eventEntranceWithTicketIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_entranceWithTicket");
                    int logoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_id");
                    int logoFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_fileUrl");
                    int logoThumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_thumbnail200Url");
                    int logoThumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_thumbnail750Url");
                    int logoContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_contentType");
                    int logoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_height");
                    int logoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_width");
                    int logoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_size");
                    List<EventTicketReservationDB> reservations = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String ticketName = cursor.getString(ticketNameIndex);
                        String reservationToken = cursor.getString(reservationTokenIndex);
                        // Stays null when the row was written with a null event.
                        EventDisplayDB event = null;
                        // The embedded event is null only when all of its columns are null
                        if (!(cursor.isNull(eventIdIndex) && cursor.isNull(eventAppIdIndex) && cursor.isNull(eventTitleIndex) && cursor.isNull(eventPlaceAddressIndex) && cursor.isNull(eventStartDateIndex) && cursor.isNull(eventEndDateIndex) && cursor.isNull(eventTimezoneIndex) && cursor.isNull(eventEntranceWithTicketIndex) && cursor.isNull(logoIdIndex) && cursor.isNull(logoFileUrlIndex) && cursor.isNull(logoThumbnail200UrlIndex) && cursor.isNull(logoThumbnail750UrlIndex) && cursor.isNull(logoContentTypeIndex) && cursor.isNull(logoHeightIndex) && cursor.isNull(logoWidthIndex) && cursor.isNull(logoSizeIndex))) {
                            int eventId = cursor.getInt(eventIdIndex);
                            int appId = cursor.getInt(eventAppIdIndex);
                            String title = cursor.getString(eventTitleIndex);
                            String placeAddress = cursor.getString(eventPlaceAddressIndex);
                            String startDate = cursor.getString(eventStartDateIndex);
                            String endDate = cursor.getString(eventEndDateIndex);
                            String timezone = cursor.getString(eventTimezoneIndex);
                            // Reverses the 1 or 0 encoding used when binding.
                            boolean entranceWithTicket = cursor.getInt(eventEntranceWithTicketIndex) != 0;
                            Attachment logo = null;
                            // Same all-null rule for the logo alone: any one of its eight columns
                            // holding a value yields a logo object.
                            if (!(cursor.isNull(logoIdIndex) && cursor.isNull(logoFileUrlIndex) && cursor.isNull(logoThumbnail200UrlIndex) && cursor.isNull(logoThumbnail750UrlIndex) && cursor.isNull(logoContentTypeIndex) && cursor.isNull(logoHeightIndex) && cursor.isNull(logoWidthIndex) && cursor.isNull(logoSizeIndex))) {
                                // Arguments follow the column order id, file URL, the two
                                // thumbnail URLs, content type, height, width, size.
                                logo = new Attachment(cursor.getInt(logoIdIndex), cursor.getString(logoFileUrlIndex), cursor.getString(logoThumbnail200UrlIndex), cursor.getString(logoThumbnail750UrlIndex), cursor.getString(logoContentTypeIndex), cursor.getInt(logoHeightIndex), cursor.getInt(logoWidthIndex), cursor.getDouble(logoSizeIndex));
                            }
                            // The constructor takes the logo before the timezone, unlike the
                            // column order, so keep this argument order if either side changes.
                            event = new EventDisplayDB(eventId, appId, title, placeAddress, startDate, endDate, logo, timezone, entranceWithTicket);
                        }
                        // Reservation constructor order is id, event, ticket name, then token,
                        // which differs from the column order.
                        reservations.add(new EventTicketReservationDB(id, event, ticketName, reservationToken));
                    }
                    return reservations;
                } finally {
                    cursor.close();
                }
            }

            // The query is released only when the callable is garbage collected, since the
            // observable may call it many times before then.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Runs the same full-table read once per subscription and emits the resulting list as a
     * Single, which is empty when the table has no rows.
     */
    @Override
    public Single<List<EventTicketReservationDB>> observeAllObservable() {
        // Each call to this method acquires its own query, released by the callable's finalize
        // below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_ticket_reservations", 0);
        // Unlike observeAll, no table names are passed, so later table changes do not re-run this
        // query.
        return RxRoom.createSingle(new Callable<List<EventTicketReservationDB>>() {
            @Override
            public List<EventTicketReservationDB> call() {
                return queryAll();
            }

            public List<EventTicketReservationDB> queryAll() {
                Cursor cursor = DBUtil.query(EventTicketReservationDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_ticket_reservation_id");
                    int ticketNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketName");
                    int reservationTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationToken");
                    int eventIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
                    int eventAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_appId");
                    int eventTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_title");
                    int eventPlaceAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_placeAddress");
                    int eventStartDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_startDate");
                    int eventEndDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_endDate");
                    int eventTimezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_timezone");
                    int eventEntranceWithTicketIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_entranceWithTicket");
                    int logoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_id");
                    int logoFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_fileUrl");
                    int logoThumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_thumbnail200Url");
                    int logoThumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_thumbnail750Url");
                    int logoContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_contentType");
                    int logoHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_height");
                    int logoWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_width");
                    int logoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_logo_size");
                    List<EventTicketReservationDB> reservations = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String ticketName = cursor.getString(ticketNameIndex);
                        String reservationToken = cursor.getString(reservationTokenIndex);
                        EventDisplayDB event = null;
                        // An event is rebuilt when any of its 16 columns, logo columns included,
                        // is non-null.
                        if (!(cursor.isNull(eventIdIndex) && cursor.isNull(eventAppIdIndex) && cursor.isNull(eventTitleIndex) && cursor.isNull(eventPlaceAddressIndex) && cursor.isNull(eventStartDateIndex) && cursor.isNull(eventEndDateIndex) && cursor.isNull(eventTimezoneIndex) && cursor.isNull(eventEntranceWithTicketIndex) && cursor.isNull(logoIdIndex) && cursor.isNull(logoFileUrlIndex) && cursor.isNull(logoThumbnail200UrlIndex) && cursor.isNull(logoThumbnail750UrlIndex) && cursor.isNull(logoContentTypeIndex) && cursor.isNull(logoHeightIndex) && cursor.isNull(logoWidthIndex) && cursor.isNull(logoSizeIndex))) {
                            int eventId = cursor.getInt(eventIdIndex);
                            int appId = cursor.getInt(eventAppIdIndex);
                            String title = cursor.getString(eventTitleIndex);
                            String placeAddress = cursor.getString(eventPlaceAddressIndex);
                            String startDate = cursor.getString(eventStartDateIndex);
                            String endDate = cursor.getString(eventEndDateIndex);
                            String timezone = cursor.getString(eventTimezoneIndex);
                            // Nonzero means true, matching the 1 or 0 written by the adapters.
                            boolean entranceWithTicket = cursor.getInt(eventEntranceWithTicketIndex) != 0;
                            Attachment logo = null;
                            if (!(cursor.isNull(logoIdIndex) && cursor.isNull(logoFileUrlIndex) && cursor.isNull(logoThumbnail200UrlIndex) && cursor.isNull(logoThumbnail750UrlIndex) && cursor.isNull(logoContentTypeIndex) && cursor.isNull(logoHeightIndex) && cursor.isNull(logoWidthIndex) && cursor.isNull(logoSizeIndex))) {
                                logo = new Attachment(cursor.getInt(logoIdIndex), cursor.getString(logoFileUrlIndex), cursor.getString(logoThumbnail200UrlIndex), cursor.getString(logoThumbnail750UrlIndex), cursor.getString(logoContentTypeIndex), cursor.getInt(logoHeightIndex), cursor.getInt(logoWidthIndex), cursor.getDouble(logoSizeIndex));
                            }
                            event = new EventDisplayDB(eventId, appId, title, placeAddress, startDate, endDate, logo, timezone, entranceWithTicket);
                        }
                        reservations.add(new EventTicketReservationDB(id, event, ticketName, reservationToken));
                    }
                    return reservations;
                } finally {
                    cursor.close();
                }
            }

            // Release is left to finalize here as in observeAll, so the query returns to the pool
            // only after garbage collection.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Deletes every reservation whose id is in the list, in one statement. Example: ids 3 and 7
     * give "... IN (?,?)" with 3 bound at position 1 and 7 at position 2.
     */
    @Override
    public void deleteByIds(List<Integer> list) {
        this.database.assertNotSuspendingTransaction();
        // The SQL is built per call because the number of placeholders depends on the list size.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM event_ticket_reservations WHERE event_ticket_reservation_id IN (");
        // Appends one comma-separated question mark per element; an empty list gives "IN ()",
        // which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        // Compiled before the transaction starts; binding below must fill every placeholder in
        // list order.
        SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        int index = 1;
        // Positions start at 1 and advance once per element, so a null element still takes its
        // slot and is bound as NULL, which matches no id.
        for (Integer id : list) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, (long) id.intValue());
            }
            index++;
        }
        // The delete runs inside a transaction and commits only if executeUpdateDelete returns
        // without throwing; its count of deleted rows is discarded.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

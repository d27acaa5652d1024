/*
 * Maps rows of the events table to EventDB objects and back, and joins each event with its rows
 * from the components table. Writes go through three adapters built in the constructor. Each
 * adapter binds an EventDB's fields to numbered statement parameters, with the nested logo and
 * banner attachments spread over prefixed columns, and each write method wraps its adapter call in
 * a transaction on the one shared database. Reads either run at once on the caller's thread or are
 * deferred into RxJava Observables and Singles that run the query on subscription; the Observables
 * run it again whenever the tables they watch change. Reads that pair events with components make
 * two passes over the event cursor. The first pass collects event ids,
 * _Room__ComponentRoomDao_loadComponentsForEvents then fills one list per id in batches, and the
 * second pass builds each result from its row and its filled list.
 */
package com.quaderel.data.database.component;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.ComponentIcon;
import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.database.model.event.EventWithComponentsDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method works against the single RoomDatabase given to the constructor. The final adapter
 * fields are the only other state the class keeps, and they are created once and reused for every
 * call.
 */
public final class EventRoomDao extends EventDao {
  /**
   * Captured by every deferred Callable below through the enclosing instance, so a query scheduled
   * for later still runs against this same database and its transactions.
   */
  private final RoomDatabase database;

  /**
   * Runs INSERT OR IGNORE. An event whose key already exists leaves the stored row as it was, and
   * the returned row id for it is -1 instead of an exception being thrown.
   */
  private final EntityInsertionAdapter<EventDB> insertionAdapter;

  /**
   * Deletes by event_id alone. Every other field of the EventDB passed to it is ignored, so any
   * instance carrying the right id removes the row.
   */
  private final EntityDeletionOrUpdateAdapter<EventDB> deletionAdapter;

  /**
   * Rewrites all 43 columns of the row whose event_id matches, including event_id itself, which is
   * set back to the same value it is matched on.
   */
  private final EntityDeletionOrUpdateAdapter<EventDB> updateAdapter;

  /**
   * Builds the three adapters once. Each one pairs an SQL string with a bind method, and the
   * parameter numbers in that bind method must follow the column order written in its string.
   */
  public EventRoomDao(final RoomDatabase __db) {
    this.database = __db;
    // Parameter n in bind fills the nth column named in createQuery. Adding, removing or
    // reordering a column means renumbering every bind call after it, in this adapter and in the
    // update adapter alike.
    this.insertionAdapter = new EntityInsertionAdapter<EventDB>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE turns a key conflict into a silent no-op. Because of this, a batch insert
        // keeps going past rows that are already stored instead of aborting the whole list on the
        // first duplicate.
        return "INSERT OR IGNORE INTO `events` (`event_id`,`title`,`description`,`placeAddress`,`accessModeType`,`accessCodeRequired`,`startDateTimestamp`,`endDateTimestamp`,`updatedAt`,`formattedDate`,`entranceWithTicket`,`hasUserTags`,`lat`,`lon`,`qrCode`,`timezone`,`website`,`facebookProfile`,`twitterProfile`,`linkedInProfile`,`instagramProfile`,`youtubeProfile`,`mainColor`,`mainTextColor`,`menuItemTextColor`,`selectedMenuItemTextColor`,`selectedMenuItemBackgroundColor`,`logo_id`,`logo_fileUrl`,`logo_thumbnail200Url`,`logo_thumbnail750Url`,`logo_contentType`,`logo_height`,`logo_width`,`logo_size`,`banner_id`,`banner_fileUrl`,`banner_thumbnail200Url`,`banner_thumbnail750Url`,`banner_contentType`,`banner_height`,`banner_width`,`banner_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // String and other object fields go through bindNull when they are null, because
      // SQLiteProgram rejects a null string passed to bindString. Primitive fields are bound
      // directly and never write NULL.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final EventDB value) {
        // Position 1 is event_id, bound as a long from the model's id. The delete and update
        // adapters match rows on this same value.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPlaceAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaceAddress());
        }
        if (value.getAccessModeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccessModeType());
        }
        // Booleans are stored as 1 or 0. The read paths below turn any non-zero stored value back
        // into true, so 1 gives true and 0 gives false.
        final int _tmp;
        _tmp = value.getAccessCodeRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The start and end timestamps are primitive longs, so rows written here always hold a
        // number in both columns. observeAllEvents sorts on the start value.
        stmt.bindLong(7, value.getStartDateTimestamp());
        stmt.bindLong(8, value.getEndDateTimestamp());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdatedAt());
        }
        if (value.getFormattedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFormattedDate());
        }
        // The ticket and user-tag flags follow the same 1/0 encoding as accessCodeRequired, each
        // held in its own int before it is bound.
        final int _tmp_1;
        _tmp_1 = value.isEntranceWithTicket() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasUserTags() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        // Latitude and longitude are bound as doubles with no null branch, so both columns always
        // hold a number for rows written through this adapter.
        stmt.bindDouble(13, value.getLat());
        stmt.bindDouble(14, value.getLon());
        if (value.getQrCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQrCode());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimezone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWebsite());
        }
        if (value.getFacebookProfile() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFacebookProfile());
        }
        if (value.getTwitterProfile() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTwitterProfile());
        }
        if (value.getLinkedInProfile() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLinkedInProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInstagramProfile());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getYoutubeProfile());
        }
        // The five colour fields are plain strings written as given. This code applies no format
        // check, so whatever text the model holds is stored.
        if (value.getMainColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMainColor());
        }
        if (value.getMainTextColor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMainTextColor());
        }
        if (value.getMenuItemTextColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMenuItemTextColor());
        }
        if (value.getSelectedMenuItemTextColor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSelectedMenuItemTextColor());
        }
        if (value.getSelectedMenuItemBackgroundColor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSelectedMenuItemBackgroundColor());
        }
        // The logo attachment is spread over eight logo_-prefixed columns, positions 28 to 35. A
        // null logo writes NULL into all eight, and that is what lets the read side rebuild it as
        // null.
        final Attachment _tmpLogo = value.getLogo();
        if (_tmpLogo != null) {
          // A present logo always gets a non-null logo_id. Reading that row back therefore yields
          // an Attachment even when every other logo field was null.
          stmt.bindLong(28, _tmpLogo.getId());
          if (_tmpLogo.getFileUrl() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpLogo.getFileUrl());
          }
          if (_tmpLogo.getThumbnail200Url() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpLogo.getThumbnail200Url());
          }
          if (_tmpLogo.getThumbnail750Url() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpLogo.getThumbnail750Url());
          }
          if (_tmpLogo.getContentType() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpLogo.getContentType());
          }
          // Height and width are bound as longs and size as a double. None of the three has a null
          // branch once a logo exists.
          stmt.bindLong(33, _tmpLogo.getHeight());
          stmt.bindLong(34, _tmpLogo.getWidth());
          stmt.bindDouble(35, _tmpLogo.getSize());
        } else {
          // All eight slots are bound on this branch too. The same compiled statement is reused
          // for each event in a list, so skipping these calls would leave the previous event's
          // logo values bound.
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // The banner uses the same eight-column layout as the logo, in positions 36 to 43, with
        // the same rule that all eight columns are NULL exactly when the banner is null.
        final Attachment _tmpBanner = value.getBanner();
        if (_tmpBanner != null) {
          stmt.bindLong(36, _tmpBanner.getId());
          if (_tmpBanner.getFileUrl() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpBanner.getFileUrl());
          }
          if (_tmpBanner.getThumbnail200Url() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpBanner.getThumbnail200Url());
          }
          if (_tmpBanner.getThumbnail750Url() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpBanner.getThumbnail750Url());
          }
          if (_tmpBanner.getContentType() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpBanner.getContentType());
          }
          stmt.bindLong(41, _tmpBanner.getHeight());
          stmt.bindLong(42, _tmpBanner.getWidth());
          stmt.bindDouble(43, _tmpBanner.getSize());
        } else {
          // Clearing every banner slot matters for the same reason as the logo branch: it keeps a
          // reused statement from carrying over the previous event's banner.
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
        }
      }
    };
    // The delete statement needs only the key. Calling it for an id with no row changes nothing
    // and raises no error.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EventDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `events` WHERE `event_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final EventDB value) {
        // The only binding is the id, which fills the single WHERE parameter.
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds the same 43 values in the same order as the insertion adapter, then binds the id once
    // more for the WHERE clause at position 44.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EventDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo just this statement. The calling
        // method then skips setTransactionSuccessful, so its whole transaction rolls back.
        return "UPDATE OR ABORT `events` SET `event_id` = ?,`title` = ?,`description` = ?,`placeAddress` = ?,`accessModeType` = ?,`accessCodeRequired` = ?,`startDateTimestamp` = ?,`endDateTimestamp` = ?,`updatedAt` = ?,`formattedDate` = ?,`entranceWithTicket` = ?,`hasUserTags` = ?,`lat` = ?,`lon` = ?,`qrCode` = ?,`timezone` = ?,`website` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`linkedInProfile` = ?,`instagramProfile` = ?,`youtubeProfile` = ?,`mainColor` = ?,`mainTextColor` = ?,`menuItemTextColor` = ?,`selectedMenuItemTextColor` = ?,`selectedMenuItemBackgroundColor` = ?,`logo_id` = ?,`logo_fileUrl` = ?,`logo_thumbnail200Url` = ?,`logo_thumbnail750Url` = ?,`logo_contentType` = ?,`logo_height` = ?,`logo_width` = ?,`logo_size` = ?,`banner_id` = ?,`banner_fileUrl` = ?,`banner_thumbnail200Url` = ?,`banner_thumbnail750Url` = ?,`banner_contentType` = ?,`banner_height` = ?,`banner_width` = ?,`banner_size` = ? WHERE `event_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final EventDB value) {
        // Position 1 sets event_id to the event's current id. Because position 44 matches on that
        // same id, an update never moves a row to another key.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPlaceAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlaceAddress());
        }
        if (value.getAccessModeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccessModeType());
        }
        // Same 1/0 boolean encoding as the insertion adapter, so rows written by either path read
        // back the same way.
        final int _tmp;
        _tmp = value.getAccessCodeRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getStartDateTimestamp());
        stmt.bindLong(8, value.getEndDateTimestamp());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdatedAt());
        }
        if (value.getFormattedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFormattedDate());
        }
        final int _tmp_1;
        _tmp_1 = value.isEntranceWithTicket() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasUserTags() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindDouble(13, value.getLat());
        stmt.bindDouble(14, value.getLon());
        if (value.getQrCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQrCode());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimezone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWebsite());
        }
        if (value.getFacebookProfile() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFacebookProfile());
        }
        if (value.getTwitterProfile() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTwitterProfile());
        }
        if (value.getLinkedInProfile() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLinkedInProfile());
        }
        if (value.getInstagramProfile() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInstagramProfile());
        }
        if (value.getYoutubeProfile() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getYoutubeProfile());
        }
        if (value.getMainColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMainColor());
        }
        if (value.getMainTextColor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMainTextColor());
        }
        if (value.getMenuItemTextColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMenuItemTextColor());
        }
        if (value.getSelectedMenuItemTextColor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSelectedMenuItemTextColor());
        }
        if (value.getSelectedMenuItemBackgroundColor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSelectedMenuItemBackgroundColor());
        }
        // Logo handling matches the insertion adapter exactly. A null logo clears all eight logo
        // columns of the existing row instead of leaving the old values in place.
        final Attachment _tmpLogo = value.getLogo();
        if (_tmpLogo != null) {
          stmt.bindLong(28, _tmpLogo.getId());
          if (_tmpLogo.getFileUrl() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpLogo.getFileUrl());
          }
          if (_tmpLogo.getThumbnail200Url() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpLogo.getThumbnail200Url());
          }
          if (_tmpLogo.getThumbnail750Url() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpLogo.getThumbnail750Url());
          }
          if (_tmpLogo.getContentType() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpLogo.getContentType());
          }
          stmt.bindLong(33, _tmpLogo.getHeight());
          stmt.bindLong(34, _tmpLogo.getWidth());
          stmt.bindDouble(35, _tmpLogo.getSize());
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // A null banner likewise NULLs out the stored banner columns, so an update fully replaces
        // the attachment and never merges it with the old one.
        final Attachment _tmpBanner = value.getBanner();
        if (_tmpBanner != null) {
          stmt.bindLong(36, _tmpBanner.getId());
          if (_tmpBanner.getFileUrl() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpBanner.getFileUrl());
          }
          if (_tmpBanner.getThumbnail200Url() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpBanner.getThumbnail200Url());
          }
          if (_tmpBanner.getThumbnail750Url() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpBanner.getThumbnail750Url());
          }
          if (_tmpBanner.getContentType() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpBanner.getContentType());
          }
          stmt.bindLong(41, _tmpBanner.getHeight());
          stmt.bindLong(42, _tmpBanner.getWidth());
          stmt.bindDouble(43, _tmpBanner.getSize());
        } else {
          // Binding every slot keeps a reused statement in handleMultiple from carrying one
          // event's banner into the next event.
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
        }
        // The WHERE parameter. An EventDB whose id has no row updates nothing and raises no error.
        stmt.bindLong(44, value.getId());
      }
    };
  }

  /**
   * Inserts one event in its own transaction. It returns the new row id, or -1 when OR IGNORE
   * skipped the event because its key is already stored.
   */
  @Override
  protected long insertAndReturnId(final EventDB event) {
    // Throws at once if the calling thread is inside a suspending transaction, which this blocking
    // call cannot join.
    this.database.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic and lets a failure in the adapter roll back cleanly
    // in the finally block.
    this.database.beginTransaction();
    try {
      final long _result = this.insertionAdapter.insertAndReturnId(event);
      // Marking success before endTransaction is what commits. If the adapter throws, this line is
      // skipped and endTransaction rolls the work back.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction never stays open after the method returns or
      // throws.
      this.database.endTransaction();
    }
  }

  /**
   * Inserts a list of events under a single transaction and returns one row id per event, in list
   * order.
   */
  @Override
  protected List<Long> insertEventsReturningIds(
      final List<? extends EventDB> eventList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Inserting events 5 and 9 when 5 is already stored gives -1 for the first entry and the new
      // row id for the second. An empty list gives an empty result.
      final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(eventList);
      // Every insert in the batch commits together. An exception from any of them skips this line
      // and undoes the rows already inserted in this call.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Rewrites one stored event in full inside a transaction. The number of changed rows that handle
   * reports is not passed back to the caller.
   */
  @Override
  protected void updateEvent(final EventDB eventDB) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle binds the event and runs the UPDATE OR ABORT statement once.
      this.updateAdapter.handle(eventDB);
      // Reached only when the update did not throw, so a constraint failure leaves the stored row
      // as it was.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Updates several events in one transaction. Either all of them are applied or, on an exception,
   * none are.
   */
  @Override
  protected void updateEvents(final List<? extends EventDB> events) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handleMultiple runs the compiled statement once per event. A constraint violation on any
      // event rolls back the updates already made earlier in this call.
      this.updateAdapter.handleMultiple(events);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the base class's insertEventList inside one transaction, so whatever it writes commits
   * together or, on an exception, not at all.
   */
  @Override
  public void insertEventList(final List<? extends EventDB> eventList) {
    // Begun before the super call so that any transactions opened inside it nest here. On Android
    // SQLite, nested transactions commit only when the outermost one ends successfully.
    this.database.beginTransaction();
    try {
      // If the base implementation calls the protected insert hooks above, their own transactions
      // nest inside this one, and a failure in any of them makes the outer transaction roll back.
      super.insertEventList(eventList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Single-event form of insertEventList: the base class's insertEvent runs inside one transaction
   * that commits only if it returns normally.
   */
  @Override
  public void insertEvent(final EventDB event) {
    this.database.beginTransaction();
    try {
      // An exception thrown here skips setTransactionSuccessful, so endTransaction rolls back
      // every write the base method made.
      super.insertEvent(event);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Emits the event with the given id together with its components. It queries again whenever the
   * events table or the components table changes.
   */
  @Override
  public Observable<EventWithComponentsDB> observeEventWithComponents(final int eventId) {
    // The statement is acquired once and reused by every run of the Callable. It goes back to
    // RoomSQLiteQuery's pool only in finalize, after the Callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id = ?", 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding to the single placeholder.
    _statement.bindLong(_argIndex, eventId);
    // true makes RxRoom use the database's transaction executor. Both tables are listed because a
    // change to either one alters the result, and a change to either triggers a fresh read.
    return RxRoom.createObservable(this.database, true, new String[] {"components","events"}, new Callable<EventWithComponentsDB>() {
      @Override
      public EventWithComponentsDB call() throws Exception {
        // The transaction keeps the event read and the components read consistent, so a write
        // landing between them cannot pair an event with a different version of its components.
        database.beginTransaction();
        try {
          // The third argument is true here and in observeEventsWithComponents, the two reads that
          // walk their cursor twice. The plain list reads pass false.
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            // getColumnIndexOrThrow throws if a named column is missing, so a table lacking any of
            // these columns fails before a single row is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "placeAddress");
            final int _cursorIndexOfAccessModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModeType");
            final int _cursorIndexOfAccessCodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCodeRequired");
            final int _cursorIndexOfStartDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimestamp");
            final int _cursorIndexOfEndDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimestamp");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
            final int _cursorIndexOfIsEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceWithTicket");
            final int _cursorIndexOfHasUserTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUserTags");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
            final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
            final int _cursorIndexOfLinkedInUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
            final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
            final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
            final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
            final int _cursorIndexOfMainTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTextColor");
            final int _cursorIndexOfMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemTextColor");
            final int _cursorIndexOfSelectedMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemTextColor");
            final int _cursorIndexOfSelectedMenuItemBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemBackgroundColor");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_id");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_fileUrl");
            final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail750Url");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_contentType");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_width");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_size");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
            final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_fileUrl");
            final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail750Url");
            final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_contentType");
            final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
            final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_width");
            final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_size");
            // Keys are event ids. Each maps to the list that will receive that event's components
            // and that ends up inside the result.
            final LongSparseArray<ArrayList<ComponentDB>> _collectionComponents = new LongSparseArray<ArrayList<ComponentDB>>();
            // The first pass only registers an empty list per distinct event id. A repeated id
            // finds its list already in the map and adds nothing.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // The list is looked up before one is created, so each id maps to exactly one list
              // object however many rows share it.
              ArrayList<ComponentDB> _tmpComponentsCollection = _collectionComponents.get(_tmpKey);
              if (_tmpComponentsCollection == null) {
                _tmpComponentsCollection = new ArrayList<ComponentDB>();
                _collectionComponents.put(_tmpKey, _tmpComponentsCollection);
              }
            }
            // Rewinds to before the first row so that moveToFirst and moveToNext can start over
            // once the components are loaded.
            _cursor.moveToPosition(-1);
            // Fills every list in the map in place. The same list objects are later handed to
            // EventWithComponentsDB, so no copying happens.
            _Room__ComponentRoomDao_loadComponentsForEvents(_collectionComponents);
            final EventWithComponentsDB _result;
            // Only the first row is used. When no row matches the id, the result is null.
            if(_cursor.moveToFirst()) {
              final EventDB _tmpEvent;
              // An EventDB is built unless all 43 event columns are NULL. Rows written by the
              // insertion adapter always have event_id set, so for them the event is never null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPlaceAddress) && _cursor.isNull(_cursorIndexOfAccessModeType) && _cursor.isNull(_cursorIndexOfAccessCodeRequired) && _cursor.isNull(_cursorIndexOfStartDateTimestamp) && _cursor.isNull(_cursorIndexOfEndDateTimestamp) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFormattedDate) && _cursor.isNull(_cursorIndexOfIsEntranceWithTicket) && _cursor.isNull(_cursorIndexOfHasUserTags) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfFacebookUrl) && _cursor.isNull(_cursorIndexOfTwitterUrl) && _cursor.isNull(_cursorIndexOfLinkedInUrl) && _cursor.isNull(_cursorIndexOfInstagramUrl) && _cursor.isNull(_cursorIndexOfYoutubeUrl) && _cursor.isNull(_cursorIndexOfMainColor) && _cursor.isNull(_cursorIndexOfMainTextColor) && _cursor.isNull(_cursorIndexOfMenuItemTextColor) && _cursor.isNull(_cursorIndexOfSelectedMenuItemTextColor) && _cursor.isNull(_cursorIndexOfSelectedMenuItemBackgroundColor) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpPlaceAddress;
                _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
                final String _tmpAccessModeType;
                _tmpAccessModeType = _cursor.getString(_cursorIndexOfAccessModeType);
                final boolean _tmpAccessCodeRequired;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAccessCodeRequired);
                // Any non-zero stored value reads back as true; a stored 1 gives true and a stored
                // 0 gives false.
                _tmpAccessCodeRequired = _tmp != 0;
                final long _tmpStartDateTimestamp;
                _tmpStartDateTimestamp = _cursor.getLong(_cursorIndexOfStartDateTimestamp);
                final long _tmpEndDateTimestamp;
                _tmpEndDateTimestamp = _cursor.getLong(_cursorIndexOfEndDateTimestamp);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                final String _tmpFormattedDate;
                _tmpFormattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
                final boolean _tmpIsEntranceWithTicket;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntranceWithTicket);
                _tmpIsEntranceWithTicket = _tmp_1 != 0;
                final boolean _tmpHasUserTags;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasUserTags);
                _tmpHasUserTags = _tmp_2 != 0;
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                final String _tmpQrCode;
                _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                final String _tmpTimezone;
                _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                final String _tmpWebsite;
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                final String _tmpFacebookUrl;
                _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
                final String _tmpTwitterUrl;
                _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
                final String _tmpLinkedInUrl;
                _tmpLinkedInUrl = _cursor.getString(_cursorIndexOfLinkedInUrl);
                final String _tmpInstagramUrl;
                _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
                final String _tmpYoutubeUrl;
                _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
                final String _tmpMainColor;
                _tmpMainColor = _cursor.getString(_cursorIndexOfMainColor);
                final String _tmpMainTextColor;
                _tmpMainTextColor = _cursor.getString(_cursorIndexOfMainTextColor);
                final String _tmpMenuItemTextColor;
                _tmpMenuItemTextColor = _cursor.getString(_cursorIndexOfMenuItemTextColor);
                final String _tmpSelectedMenuItemTextColor;
                _tmpSelectedMenuItemTextColor = _cursor.getString(_cursorIndexOfSelectedMenuItemTextColor);
                final String _tmpSelectedMenuItemBackgroundColor;
                _tmpSelectedMenuItemBackgroundColor = _cursor.getString(_cursorIndexOfSelectedMenuItemBackgroundColor);
                final Attachment _tmpLogo;
                // The logo is rebuilt if at least one of its eight columns is non-NULL. A row with
                // logo_id 12 and every other logo column NULL still yields an Attachment with id
                // 12 and null URLs.
                if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
                  final int _tmpId_1;
                  _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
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
                  _tmpLogo = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                }  else  {
                  // All eight columns NULL, as the insertion adapter writes for a missing logo,
                  // restores a null logo, so a null logo round-trips unchanged.
                  _tmpLogo = null;
                }
                final Attachment _tmpBanner;
                // The banner follows the same rule over its own eight banner_-prefixed columns,
                // independently of the logo.
                if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
                  final int _tmpId_2;
                  _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                  final String _tmpFileUrl_1;
                  _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfFileUrl_1);
                  final String _tmpThumbnail200Url_1;
                  _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfThumbnail200Url_1);
                  final String _tmpThumbnail750Url_1;
                  _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfThumbnail750Url_1);
                  final String _tmpContentType_1;
                  _tmpContentType_1 = _cursor.getString(_cursorIndexOfContentType_1);
                  final int _tmpHeight_1;
                  _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight_1);
                  final int _tmpWidth_1;
                  _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth_1);
                  final double _tmpSize_1;
                  _tmpSize_1 = _cursor.getDouble(_cursorIndexOfSize_1);
                  _tmpBanner = new Attachment(_tmpId_2,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
                }  else  {
                  // A missing banner reads back as null in the same way a missing logo does.
                  _tmpBanner = null;
                }
                // The constructor takes its arguments in a different order from the table columns:
                // logo and banner come right after hasUserTags and before lat and lon.
                _tmpEvent = new EventDB(_tmpId,_tmpTitle,_tmpDescription,_tmpPlaceAddress,_tmpAccessModeType,_tmpAccessCodeRequired,_tmpStartDateTimestamp,_tmpEndDateTimestamp,_tmpUpdatedAt,_tmpFormattedDate,_tmpIsEntranceWithTicket,_tmpHasUserTags,_tmpLogo,_tmpBanner,_tmpLat,_tmpLon,_tmpQrCode,_tmpTimezone,_tmpWebsite,_tmpFacebookUrl,_tmpTwitterUrl,_tmpLinkedInUrl,_tmpInstagramUrl,_tmpYoutubeUrl,_tmpMainColor,_tmpMainTextColor,_tmpMenuItemTextColor,_tmpSelectedMenuItemTextColor,_tmpSelectedMenuItemBackgroundColor);
              }  else  {
                _tmpEvent = null;
              }
              ArrayList<ComponentDB> _tmpComponentsCollection_1;
              // Looks up the list filled for this row's event_id. The fallback empty list below is
              // used only if the key is not in the map.
              _tmpComponentsCollection_1 = _collectionComponents.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpComponentsCollection_1 == null) {
                _tmpComponentsCollection_1 = new ArrayList<ComponentDB>();
              }
              // An event with no components still gets a non-null, empty list, so callers can
              // iterate it without a null check.
              _result = new EventWithComponentsDB(_tmpEvent,_tmpComponentsCollection_1);
            } else  {
              _result = null;
            }
            // The read-only transaction is marked successful so that endTransaction commits rather
            // than rolls back; nothing was written either way.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // The inner finally runs first, so the cursor is closed before the transaction ends,
            // on both the normal path and the exception path.
            _cursor.close();
          }
        } finally {
          // Ends the transaction even when a column lookup or the component loader throws.
          database.endTransaction();
        }
      }

      // Returns the shared statement to RoomSQLiteQuery's pool once the Callable is collected,
      // because every re-run of the Observable reuses it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every event, newest start first, and emits again after any change to the events table.
   * Changes to components alone do not trigger it.
   */
  @Override
  public Observable<List<EventDB>> observeAllEvents() {
    // DESC on startDateTimestamp puts the latest start first, so starts of 100, 300 and 200 come
    // out as 300, 200, 100. Events with equal starts have no defined order among themselves.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events ORDER BY startDateTimestamp DESC", 0);
    // false picks the ordinary query executor and runs the Callable without a transaction, which
    // is enough for a read of a single table.
    return RxRoom.createObservable(this.database, false, new String[] {"events"}, new Callable<List<EventDB>>() {
      @Override
      public List<EventDB> call() throws Exception {
        // No transaction is opened in this Callable, so each run sees the table as it is at that
        // moment.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "placeAddress");
          final int _cursorIndexOfAccessModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModeType");
          final int _cursorIndexOfAccessCodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCodeRequired");
          final int _cursorIndexOfStartDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimestamp");
          final int _cursorIndexOfEndDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimestamp");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
          final int _cursorIndexOfIsEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceWithTicket");
          final int _cursorIndexOfHasUserTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUserTags");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
          final int _cursorIndexOfLinkedInUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
          final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
          final int _cursorIndexOfMainTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTextColor");
          final int _cursorIndexOfMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemTextColor");
          final int _cursorIndexOfSelectedMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemTextColor");
          final int _cursorIndexOfSelectedMenuItemBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemBackgroundColor");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_id");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_fileUrl");
          final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail200Url");
          final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail750Url");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_contentType");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_width");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_size");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
          final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_fileUrl");
          final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail200Url");
          final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail750Url");
          final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_contentType");
          final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
          final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_width");
          final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_size");
          // Sized to the row count so the list does not need to grow while it is filled. With no
          // events it is returned empty, never null.
          final List<EventDB> _result = new ArrayList<EventDB>(_cursor.getCount());
          // Unlike the reads that join components, this loop makes no whole-row NULL check, so
          // every row becomes an EventDB.
          while (_cursor.moveToNext()) {
            final EventDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpPlaceAddress;
            _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
            final String _tmpAccessModeType;
            _tmpAccessModeType = _cursor.getString(_cursorIndexOfAccessModeType);
            final boolean _tmpAccessCodeRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAccessCodeRequired);
            // Same non-zero-means-true rule as the other reads, so the boolean fields agree across
            // every way of loading an event.
            _tmpAccessCodeRequired = _tmp != 0;
            final long _tmpStartDateTimestamp;
            _tmpStartDateTimestamp = _cursor.getLong(_cursorIndexOfStartDateTimestamp);
            final long _tmpEndDateTimestamp;
            _tmpEndDateTimestamp = _cursor.getLong(_cursorIndexOfEndDateTimestamp);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpFormattedDate;
            _tmpFormattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
            final boolean _tmpIsEntranceWithTicket;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntranceWithTicket);
            _tmpIsEntranceWithTicket = _tmp_1 != 0;
            final boolean _tmpHasUserTags;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasUserTags);
            _tmpHasUserTags = _tmp_2 != 0;
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final String _tmpQrCode;
            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            final String _tmpTimezone;
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            final String _tmpFacebookUrl;
            _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
            final String _tmpTwitterUrl;
            _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
            final String _tmpLinkedInUrl;
            _tmpLinkedInUrl = _cursor.getString(_cursorIndexOfLinkedInUrl);
            final String _tmpInstagramUrl;
            _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
            final String _tmpYoutubeUrl;
            _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
            final String _tmpMainColor;
            _tmpMainColor = _cursor.getString(_cursorIndexOfMainColor);
            final String _tmpMainTextColor;
            _tmpMainTextColor = _cursor.getString(_cursorIndexOfMainTextColor);
            final String _tmpMenuItemTextColor;
            _tmpMenuItemTextColor = _cursor.getString(_cursorIndexOfMenuItemTextColor);
            final String _tmpSelectedMenuItemTextColor;
            _tmpSelectedMenuItemTextColor = _cursor.getString(_cursorIndexOfSelectedMenuItemTextColor);
            final String _tmpSelectedMenuItemBackgroundColor;
            _tmpSelectedMenuItemBackgroundColor = _cursor.getString(_cursorIndexOfSelectedMenuItemBackgroundColor);
            final Attachment _tmpLogo;
            // Same rebuild rule as the joined read: the logo stays null only when all eight logo
            // columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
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
              _tmpLogo = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            }  else  {
              _tmpLogo = null;
            }
            final Attachment _tmpBanner;
            // Banner columns are checked on their own, so an event can come back with a logo and
            // no banner, or the other way round.
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpFileUrl_1;
              _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfFileUrl_1);
              final String _tmpThumbnail200Url_1;
              _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfThumbnail200Url_1);
              final String _tmpThumbnail750Url_1;
              _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfThumbnail750Url_1);
              final String _tmpContentType_1;
              _tmpContentType_1 = _cursor.getString(_cursorIndexOfContentType_1);
              final int _tmpHeight_1;
              _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight_1);
              final int _tmpWidth_1;
              _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth_1);
              final double _tmpSize_1;
              _tmpSize_1 = _cursor.getDouble(_cursorIndexOfSize_1);
              _tmpBanner = new Attachment(_tmpId_2,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
            }  else  {
              _tmpBanner = null;
            }
            // Argument order again places logo and banner before lat and lon, unlike the column
            // order.
            _item = new EventDB(_tmpId,_tmpTitle,_tmpDescription,_tmpPlaceAddress,_tmpAccessModeType,_tmpAccessCodeRequired,_tmpStartDateTimestamp,_tmpEndDateTimestamp,_tmpUpdatedAt,_tmpFormattedDate,_tmpIsEntranceWithTicket,_tmpHasUserTags,_tmpLogo,_tmpBanner,_tmpLat,_tmpLon,_tmpQrCode,_tmpTimezone,_tmpWebsite,_tmpFacebookUrl,_tmpTwitterUrl,_tmpLinkedInUrl,_tmpInstagramUrl,_tmpYoutubeUrl,_tmpMainColor,_tmpMainTextColor,_tmpMenuItemTextColor,_tmpSelectedMenuItemTextColor,_tmpSelectedMenuItemBackgroundColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws partway through.
          _cursor.close();
        }
      }

      // Releases the statement only after the Callable is collected, since the Observable may run
      // it many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and mapping as observeAllEvents, but the Single runs the query once per
   * subscription and does not watch the table for changes.
   */
  @Override
  public Single<List<EventDB>> observeAllEventsSingle() {
    // A separate statement is acquired for each call, so each returned Single owns its own
    // statement until its Callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events ORDER BY startDateTimestamp DESC", 0);
    // createSingle takes no table names, because nothing here invalidates or re-runs the query.
    return RxRoom.createSingle(new Callable<List<EventDB>>() {
      @Override
      public List<EventDB> call() throws Exception {
        // Runs when the Single is subscribed, not when the method is called, so the result
        // reflects the table at subscription time.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "placeAddress");
          final int _cursorIndexOfAccessModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModeType");
          final int _cursorIndexOfAccessCodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCodeRequired");
          final int _cursorIndexOfStartDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimestamp");
          final int _cursorIndexOfEndDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimestamp");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
          final int _cursorIndexOfIsEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceWithTicket");
          final int _cursorIndexOfHasUserTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUserTags");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
          final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
          final int _cursorIndexOfLinkedInUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
          final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
          final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
          final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
          final int _cursorIndexOfMainTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTextColor");
          final int _cursorIndexOfMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemTextColor");
          final int _cursorIndexOfSelectedMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemTextColor");
          final int _cursorIndexOfSelectedMenuItemBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemBackgroundColor");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_id");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_fileUrl");
          final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail200Url");
          final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail750Url");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_contentType");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_height");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_width");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_size");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
          final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_fileUrl");
          final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail200Url");
          final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail750Url");
          final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_contentType");
          final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
          final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_width");
          final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_size");
          // Each subscription builds a fresh list. With no stored events the Single emits an empty
          // list.
          final List<EventDB> _result = new ArrayList<EventDB>(_cursor.getCount());
          // Every row maps to one EventDB, in the DESC start order set by the query.
          while (_cursor.moveToNext()) {
            final EventDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpPlaceAddress;
            _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
            final String _tmpAccessModeType;
            _tmpAccessModeType = _cursor.getString(_cursorIndexOfAccessModeType);
            final boolean _tmpAccessCodeRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAccessCodeRequired);
            _tmpAccessCodeRequired = _tmp != 0;
            final long _tmpStartDateTimestamp;
            _tmpStartDateTimestamp = _cursor.getLong(_cursorIndexOfStartDateTimestamp);
            final long _tmpEndDateTimestamp;
            _tmpEndDateTimestamp = _cursor.getLong(_cursorIndexOfEndDateTimestamp);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpFormattedDate;
            _tmpFormattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
            final boolean _tmpIsEntranceWithTicket;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntranceWithTicket);
            _tmpIsEntranceWithTicket = _tmp_1 != 0;
            final boolean _tmpHasUserTags;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasUserTags);
            _tmpHasUserTags = _tmp_2 != 0;
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final String _tmpQrCode;
            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            final String _tmpTimezone;
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            final String _tmpFacebookUrl;
            _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
            final String _tmpTwitterUrl;
            _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
            final String _tmpLinkedInUrl;
            _tmpLinkedInUrl = _cursor.getString(_cursorIndexOfLinkedInUrl);
            final String _tmpInstagramUrl;
            _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
            final String _tmpYoutubeUrl;
            _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
            final String _tmpMainColor;
            _tmpMainColor = _cursor.getString(_cursorIndexOfMainColor);
            final String _tmpMainTextColor;
            _tmpMainTextColor = _cursor.getString(_cursorIndexOfMainTextColor);
            final String _tmpMenuItemTextColor;
            _tmpMenuItemTextColor = _cursor.getString(_cursorIndexOfMenuItemTextColor);
            final String _tmpSelectedMenuItemTextColor;
            _tmpSelectedMenuItemTextColor = _cursor.getString(_cursorIndexOfSelectedMenuItemTextColor);
            final String _tmpSelectedMenuItemBackgroundColor;
            _tmpSelectedMenuItemBackgroundColor = _cursor.getString(_cursorIndexOfSelectedMenuItemBackgroundColor);
            final Attachment _tmpLogo;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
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
              _tmpLogo = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
            }  else  {
              _tmpLogo = null;
            }
            final Attachment _tmpBanner;
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpFileUrl_1;
              _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfFileUrl_1);
              final String _tmpThumbnail200Url_1;
              _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfThumbnail200Url_1);
              final String _tmpThumbnail750Url_1;
              _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfThumbnail750Url_1);
              final String _tmpContentType_1;
              _tmpContentType_1 = _cursor.getString(_cursorIndexOfContentType_1);
              final int _tmpHeight_1;
              _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight_1);
              final int _tmpWidth_1;
              _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth_1);
              final double _tmpSize_1;
              _tmpSize_1 = _cursor.getDouble(_cursorIndexOfSize_1);
              _tmpBanner = new Attachment(_tmpId_2,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
            }  else  {
              _tmpBanner = null;
            }
            _item = new EventDB(_tmpId,_tmpTitle,_tmpDescription,_tmpPlaceAddress,_tmpAccessModeType,_tmpAccessCodeRequired,_tmpStartDateTimestamp,_tmpEndDateTimestamp,_tmpUpdatedAt,_tmpFormattedDate,_tmpIsEntranceWithTicket,_tmpHasUserTags,_tmpLogo,_tmpBanner,_tmpLat,_tmpLon,_tmpQrCode,_tmpTimezone,_tmpWebsite,_tmpFacebookUrl,_tmpTwitterUrl,_tmpLinkedInUrl,_tmpInstagramUrl,_tmpYoutubeUrl,_tmpMainColor,_tmpMainTextColor,_tmpMenuItemTextColor,_tmpSelectedMenuItemTextColor,_tmpSelectedMenuItemBackgroundColor);
            _result.add(_item);
          }
          return _result;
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

  /**
   * Blocking read on the caller's thread that returns the events whose event_id matches. The list
   * is empty when nothing matches.
   */
  @Override
  public List<EventDB> getEventsById(final int eventId) {
    // Same filter as observeEventsWithComponents, but this read loads no components.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id=?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // Checked after binding and before the query, so a caller inside a suspending transaction
    // fails before any cursor is opened.
    database.assertNotSuspendingTransaction();
    // false means the cursor is used as returned, with no copy made, since the rows are read in a
    // single pass.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "placeAddress");
      final int _cursorIndexOfAccessModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModeType");
      final int _cursorIndexOfAccessCodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCodeRequired");
      final int _cursorIndexOfStartDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimestamp");
      final int _cursorIndexOfEndDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimestamp");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
      final int _cursorIndexOfIsEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceWithTicket");
      final int _cursorIndexOfHasUserTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUserTags");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
      final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
      final int _cursorIndexOfLinkedInUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
      final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
      final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
      final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
      final int _cursorIndexOfMainTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTextColor");
      final int _cursorIndexOfMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemTextColor");
      final int _cursorIndexOfSelectedMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemTextColor");
      final int _cursorIndexOfSelectedMenuItemBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemBackgroundColor");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_fileUrl");
      final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail200Url");
      final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail750Url");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_contentType");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_width");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_size");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
      final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_fileUrl");
      final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail200Url");
      final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail750Url");
      final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_contentType");
      final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
      final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_width");
      final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_size");
      // Sized from the row count. With no match the loop never runs and an empty list is returned.
      final List<EventDB> _result = new ArrayList<EventDB>(_cursor.getCount());
      // One EventDB per row, mapped the same way as in observeAllEvents.
      while (_cursor.moveToNext()) {
        final EventDB _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpPlaceAddress;
        _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
        final String _tmpAccessModeType;
        _tmpAccessModeType = _cursor.getString(_cursorIndexOfAccessModeType);
        final boolean _tmpAccessCodeRequired;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAccessCodeRequired);
        _tmpAccessCodeRequired = _tmp != 0;
        final long _tmpStartDateTimestamp;
        _tmpStartDateTimestamp = _cursor.getLong(_cursorIndexOfStartDateTimestamp);
        final long _tmpEndDateTimestamp;
        _tmpEndDateTimestamp = _cursor.getLong(_cursorIndexOfEndDateTimestamp);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpFormattedDate;
        _tmpFormattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
        final boolean _tmpIsEntranceWithTicket;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntranceWithTicket);
        _tmpIsEntranceWithTicket = _tmp_1 != 0;
        final boolean _tmpHasUserTags;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasUserTags);
        _tmpHasUserTags = _tmp_2 != 0;
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        final String _tmpTimezone;
        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpFacebookUrl;
        _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        final String _tmpTwitterUrl;
        _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
        final String _tmpLinkedInUrl;
        _tmpLinkedInUrl = _cursor.getString(_cursorIndexOfLinkedInUrl);
        final String _tmpInstagramUrl;
        _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
        final String _tmpYoutubeUrl;
        _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
        final String _tmpMainColor;
        _tmpMainColor = _cursor.getString(_cursorIndexOfMainColor);
        final String _tmpMainTextColor;
        _tmpMainTextColor = _cursor.getString(_cursorIndexOfMainTextColor);
        final String _tmpMenuItemTextColor;
        _tmpMenuItemTextColor = _cursor.getString(_cursorIndexOfMenuItemTextColor);
        final String _tmpSelectedMenuItemTextColor;
        _tmpSelectedMenuItemTextColor = _cursor.getString(_cursorIndexOfSelectedMenuItemTextColor);
        final String _tmpSelectedMenuItemBackgroundColor;
        _tmpSelectedMenuItemBackgroundColor = _cursor.getString(_cursorIndexOfSelectedMenuItemBackgroundColor);
        final Attachment _tmpLogo;
        // The logo is rebuilt only if some logo column is non-NULL, so a null logo written by the
        // insertion adapter stays null here.
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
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
          _tmpLogo = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
        }  else  {
          _tmpLogo = null;
        }
        final Attachment _tmpBanner;
        if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
          final int _tmpId_2;
          _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
          final String _tmpFileUrl_1;
          _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfFileUrl_1);
          final String _tmpThumbnail200Url_1;
          _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfThumbnail200Url_1);
          final String _tmpThumbnail750Url_1;
          _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfThumbnail750Url_1);
          final String _tmpContentType_1;
          _tmpContentType_1 = _cursor.getString(_cursorIndexOfContentType_1);
          final int _tmpHeight_1;
          _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight_1);
          final int _tmpWidth_1;
          _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth_1);
          final double _tmpSize_1;
          _tmpSize_1 = _cursor.getDouble(_cursorIndexOfSize_1);
          _tmpBanner = new Attachment(_tmpId_2,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
        }  else  {
          _tmpBanner = null;
        }
        // Built with the same argument order as the other reads, so every method returns identical
        // objects for the same row.
        _item = new EventDB(_tmpId,_tmpTitle,_tmpDescription,_tmpPlaceAddress,_tmpAccessModeType,_tmpAccessCodeRequired,_tmpStartDateTimestamp,_tmpEndDateTimestamp,_tmpUpdatedAt,_tmpFormattedDate,_tmpIsEntranceWithTicket,_tmpHasUserTags,_tmpLogo,_tmpBanner,_tmpLat,_tmpLon,_tmpQrCode,_tmpTimezone,_tmpWebsite,_tmpFacebookUrl,_tmpTwitterUrl,_tmpLinkedInUrl,_tmpInstagramUrl,_tmpYoutubeUrl,_tmpMainColor,_tmpMainTextColor,_tmpMenuItemTextColor,_tmpSelectedMenuItemTextColor,_tmpSelectedMenuItemBackgroundColor);
        _result.add(_item);
      }
      // Returned after the whole cursor has been read, so the caller never holds the open cursor.
      return _result;
    } finally {
      _cursor.close();
      // Released right after use because, unlike the Rx reads, nothing keeps this statement for a
      // later run.
      _statement.release();
    }
  }

  /**
   * Single-shot counterpart of observeEventWithComponents. It returns every matching row as an
   * EventWithComponentsDB instead of only the first.
   */
  @Override
  public Single<List<EventWithComponentsDB>> observeEventsWithComponents(final int eventId) {
    // Bound once when the method is called, so every subscription to the returned Single queries
    // the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id=?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    // createSingle does not choose a transaction executor, so the Callable opens its own
    // transaction just below.
    return RxRoom.createSingle(new Callable<List<EventWithComponentsDB>>() {
      @Override
      public List<EventWithComponentsDB> call() throws Exception {
        // The transaction covers both the events read and the components read, keeping the two
        // consistent with each other.
        database.beginTransaction();
        try {
          // true here matches the other two-pass read; the cursor is walked once to collect keys
          // and once to build results.
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "placeAddress");
            final int _cursorIndexOfAccessModeType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessModeType");
            final int _cursorIndexOfAccessCodeRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCodeRequired");
            final int _cursorIndexOfStartDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTimestamp");
            final int _cursorIndexOfEndDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTimestamp");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
            final int _cursorIndexOfIsEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "entranceWithTicket");
            final int _cursorIndexOfHasUserTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUserTags");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
            final int _cursorIndexOfTwitterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
            final int _cursorIndexOfLinkedInUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
            final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
            final int _cursorIndexOfYoutubeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
            final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
            final int _cursorIndexOfMainTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainTextColor");
            final int _cursorIndexOfMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemTextColor");
            final int _cursorIndexOfSelectedMenuItemTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemTextColor");
            final int _cursorIndexOfSelectedMenuItemBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItemBackgroundColor");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_id");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_fileUrl");
            final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_thumbnail750Url");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_contentType");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_width");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_size");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
            final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_fileUrl");
            final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail200Url");
            final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_thumbnail750Url");
            final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_contentType");
            final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
            final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_width");
            final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_size");
            // Shared by both passes: the first pass fills its keys, the loader fills its lists,
            // and the second pass reads them.
            final LongSparseArray<ArrayList<ComponentDB>> _collectionComponents = new LongSparseArray<ArrayList<ComponentDB>>();
            // Collects distinct event ids. Two rows with id 4 leave one key 4 in the map and one
            // shared list.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<ComponentDB> _tmpComponentsCollection = _collectionComponents.get(_tmpKey);
              if (_tmpComponentsCollection == null) {
                _tmpComponentsCollection = new ArrayList<ComponentDB>();
                _collectionComponents.put(_tmpKey, _tmpComponentsCollection);
              }
            }
            // Rewinding lets the second moveToNext loop visit every row again from the start.
            _cursor.moveToPosition(-1);
            // Runs within the same transaction as the event query, so the components belong to the
            // same snapshot.
            _Room__ComponentRoomDao_loadComponentsForEvents(_collectionComponents);
            // One item per row. Rows repeating an id would share the same list object, since the
            // map holds one list per key.
            final List<EventWithComponentsDB> _result = new ArrayList<EventWithComponentsDB>(_cursor.getCount());
            // Second pass over the same rows, now that every list in the map has been filled.
            while (_cursor.moveToNext()) {
              final EventDB _tmpEvent;
              // The whole-row NULL check leaves the event null only when all 43 columns are NULL,
              // which rows written by the insertion adapter never are.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPlaceAddress) && _cursor.isNull(_cursorIndexOfAccessModeType) && _cursor.isNull(_cursorIndexOfAccessCodeRequired) && _cursor.isNull(_cursorIndexOfStartDateTimestamp) && _cursor.isNull(_cursorIndexOfEndDateTimestamp) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfFormattedDate) && _cursor.isNull(_cursorIndexOfIsEntranceWithTicket) && _cursor.isNull(_cursorIndexOfHasUserTags) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfFacebookUrl) && _cursor.isNull(_cursorIndexOfTwitterUrl) && _cursor.isNull(_cursorIndexOfLinkedInUrl) && _cursor.isNull(_cursorIndexOfInstagramUrl) && _cursor.isNull(_cursorIndexOfYoutubeUrl) && _cursor.isNull(_cursorIndexOfMainColor) && _cursor.isNull(_cursorIndexOfMainTextColor) && _cursor.isNull(_cursorIndexOfMenuItemTextColor) && _cursor.isNull(_cursorIndexOfSelectedMenuItemTextColor) && _cursor.isNull(_cursorIndexOfSelectedMenuItemBackgroundColor) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpPlaceAddress;
                _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
                final String _tmpAccessModeType;
                _tmpAccessModeType = _cursor.getString(_cursorIndexOfAccessModeType);
                final boolean _tmpAccessCodeRequired;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAccessCodeRequired);
                _tmpAccessCodeRequired = _tmp != 0;
                final long _tmpStartDateTimestamp;
                _tmpStartDateTimestamp = _cursor.getLong(_cursorIndexOfStartDateTimestamp);
                final long _tmpEndDateTimestamp;
                _tmpEndDateTimestamp = _cursor.getLong(_cursorIndexOfEndDateTimestamp);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                final String _tmpFormattedDate;
                _tmpFormattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
                final boolean _tmpIsEntranceWithTicket;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntranceWithTicket);
                _tmpIsEntranceWithTicket = _tmp_1 != 0;
                final boolean _tmpHasUserTags;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasUserTags);
                _tmpHasUserTags = _tmp_2 != 0;
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLon;
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                final String _tmpQrCode;
                _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                final String _tmpTimezone;
                _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                final String _tmpWebsite;
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                final String _tmpFacebookUrl;
                _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
                final String _tmpTwitterUrl;
                _tmpTwitterUrl = _cursor.getString(_cursorIndexOfTwitterUrl);
                final String _tmpLinkedInUrl;
                _tmpLinkedInUrl = _cursor.getString(_cursorIndexOfLinkedInUrl);
                final String _tmpInstagramUrl;
                _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
                final String _tmpYoutubeUrl;
                _tmpYoutubeUrl = _cursor.getString(_cursorIndexOfYoutubeUrl);
                final String _tmpMainColor;
                _tmpMainColor = _cursor.getString(_cursorIndexOfMainColor);
                final String _tmpMainTextColor;
                _tmpMainTextColor = _cursor.getString(_cursorIndexOfMainTextColor);
                final String _tmpMenuItemTextColor;
                _tmpMenuItemTextColor = _cursor.getString(_cursorIndexOfMenuItemTextColor);
                final String _tmpSelectedMenuItemTextColor;
                _tmpSelectedMenuItemTextColor = _cursor.getString(_cursorIndexOfSelectedMenuItemTextColor);
                final String _tmpSelectedMenuItemBackgroundColor;
                _tmpSelectedMenuItemBackgroundColor = _cursor.getString(_cursorIndexOfSelectedMenuItemBackgroundColor);
                final Attachment _tmpLogo;
                // Logo and banner are rebuilt by the same all-columns-NULL rule used in every
                // other read.
                if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
                  final int _tmpId_1;
                  _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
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
                  _tmpLogo = new Attachment(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                }  else  {
                  _tmpLogo = null;
                }
                final Attachment _tmpBanner;
                if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1))) {
                  final int _tmpId_2;
                  _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                  final String _tmpFileUrl_1;
                  _tmpFileUrl_1 = _cursor.getString(_cursorIndexOfFileUrl_1);
                  final String _tmpThumbnail200Url_1;
                  _tmpThumbnail200Url_1 = _cursor.getString(_cursorIndexOfThumbnail200Url_1);
                  final String _tmpThumbnail750Url_1;
                  _tmpThumbnail750Url_1 = _cursor.getString(_cursorIndexOfThumbnail750Url_1);
                  final String _tmpContentType_1;
                  _tmpContentType_1 = _cursor.getString(_cursorIndexOfContentType_1);
                  final int _tmpHeight_1;
                  _tmpHeight_1 = _cursor.getInt(_cursorIndexOfHeight_1);
                  final int _tmpWidth_1;
                  _tmpWidth_1 = _cursor.getInt(_cursorIndexOfWidth_1);
                  final double _tmpSize_1;
                  _tmpSize_1 = _cursor.getDouble(_cursorIndexOfSize_1);
                  _tmpBanner = new Attachment(_tmpId_2,_tmpFileUrl_1,_tmpThumbnail200Url_1,_tmpThumbnail750Url_1,_tmpContentType_1,_tmpHeight_1,_tmpWidth_1,_tmpSize_1);
                }  else  {
                  _tmpBanner = null;
                }
                // The finished EventDB takes its fields in constructor order, not in column order.
                _tmpEvent = new EventDB(_tmpId,_tmpTitle,_tmpDescription,_tmpPlaceAddress,_tmpAccessModeType,_tmpAccessCodeRequired,_tmpStartDateTimestamp,_tmpEndDateTimestamp,_tmpUpdatedAt,_tmpFormattedDate,_tmpIsEntranceWithTicket,_tmpHasUserTags,_tmpLogo,_tmpBanner,_tmpLat,_tmpLon,_tmpQrCode,_tmpTimezone,_tmpWebsite,_tmpFacebookUrl,_tmpTwitterUrl,_tmpLinkedInUrl,_tmpInstagramUrl,_tmpYoutubeUrl,_tmpMainColor,_tmpMainTextColor,_tmpMenuItemTextColor,_tmpSelectedMenuItemTextColor,_tmpSelectedMenuItemBackgroundColor);
              }  else  {
                _tmpEvent = null;
              }
              ArrayList<ComponentDB> _tmpComponentsCollection_1;
              // The map key is read as a long from the same event_id column that the first pass
              // used, so the lookup finds that pass's list.
              _tmpComponentsCollection_1 = _collectionComponents.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpComponentsCollection_1 == null) {
                _tmpComponentsCollection_1 = new ArrayList<ComponentDB>();
              }
              // Each item pairs the event with its list. An event without components gets an empty
              // list.
              final EventWithComponentsDB _item = new EventWithComponentsDB(_tmpEvent,_tmpComponentsCollection_1);
              _result.add(_item);
            }
            // Marks the read-only transaction successful so that ending it commits.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Always ends the transaction, even if building an item threw.
          database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Single that reads only the event_id column of every row. The query has no ORDER BY, so the ids
   * come in whatever order SQLite returns them.
   */
  @Override
  public Single<List<Integer>> observeEventIds() {
    // Selecting a single column makes index 0 below refer to event_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT event_id FROM events", 0);
    // Runs once per subscription and watches no tables, so later inserts or deletes are not
    // reported.
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Sized to the row count; an empty table gives an empty list.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // A NULL id is kept as a null Integer instead of being dropped, so the list length
            // always equals the row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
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

  /**
   * Blocking twin of observeEventIds with the same null handling. It runs on the caller's thread
   * and releases its statement as soon as the cursor is closed.
   */
  @Override
  public List<Integer> getEventIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT event_id FROM events", 0);
    // Fails before querying if called from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // One Integer per row, null where the stored id is NULL.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally together with the cursor, since this statement is not kept for later.
      _statement.release();
    }
  }

  /**
   * Deletes every row whose event_id is in ids, with one placeholder per id. For ids [3, 8, 12]
   * the statement is DELETE FROM events WHERE event_id IN (?,?,?), with 3, 8 and 12 bound in
   * order.
   */
  @Override
  public void deleteEventsByIds(final List<Integer> ids) {
    database.assertNotSuspendingTransaction();
    // The SQL is rebuilt on every call because the number of placeholders depends on the list's
    // size.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("DELETE FROM events WHERE event_id IN (");
    // Callers must keep ids within SQLite's limit on bound parameters, 999 in older builds. This
    // method does not split the list the way the component loader does.
    StringUtil.appendPlaceholders(_sb, ids.size());
    _sb.append(")");
    final String _sql = _sb.toString();
    // The statement is compiled before the transaction starts and run inside it; binding happens
    // in between.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id binds NULL, which never equals any event_id under IN, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs inside a transaction, so it commits only after setTransactionSuccessful; an
    // exception leaves the table as it was.
    database.beginTransaction();
    try {
      // The count of deleted rows is not passed back. Ids with no matching row are skipped without
      // error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Fills each event's list with its components, querying in batches of at most 999 event ids.
  private void _Room__ComponentRoomDao_loadComponentsForEvents(
      final LongSparseArray<ArrayList<ComponentDB>> componentsCollection) {
    // Nothing to load when no event ids were collected. This also avoids building an IN clause
    // with no placeholders.
    if (componentsCollection.isEmpty()) {
      return;
    }
    // 999 matches SQLite's long-standing default cap on bound parameters per statement. Larger
    // maps are split, and each part goes to a recursive call that takes the query path below.
    if (componentsCollection.size() > 999) {
      // The batch map holds the same list objects as the full map, so components added through a
      // batch land in the caller's lists.
      LongSparseArray<ArrayList<ComponentDB>> _tmpInnerComponentsCollection = new LongSparseArray<ArrayList<ComponentDB>>(999);
      int _tmpIndex = 0;
      int _tmpBatchSize = 0;
      int _tmpCollectionSize = componentsCollection.size();
      // Walks the keys in the map's ascending order. 2500 ids give recursive calls with 999, 999
      // and then 502 keys, the last one from the check after the loop.
      while (_tmpIndex < _tmpCollectionSize) {
        _tmpInnerComponentsCollection.put(componentsCollection.keyAt(_tmpIndex), componentsCollection.valueAt(_tmpIndex));
        _tmpIndex++;
        _tmpBatchSize++;
        // A full batch is sent at once, so no recursive call ever receives more than 999 keys.
        if (_tmpBatchSize == 999) {
          _Room__ComponentRoomDao_loadComponentsForEvents(_tmpInnerComponentsCollection);
          // A new map for each batch, so the next batch does not send again the keys already
          // queried.
          _tmpInnerComponentsCollection = new LongSparseArray<ArrayList<ComponentDB>>(999);
          _tmpBatchSize = 0;
        }
      }
      // Sends the remainder. When the size is an exact multiple of 999 the batch count is back at
      // 0 and nothing extra is sent.
      if (_tmpBatchSize > 0) {
        _Room__ComponentRoomDao_loadComponentsForEvents(_tmpInnerComponentsCollection);
      }
      // The split branch has done all its work through the recursive calls, so it must not fall
      // through to the single query.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // No ORDER BY, so components reach each list in the order SQLite returns them, not sorted by
    // the order column.
    _stringBuilder.append("SELECT `component_id`,`eventId`,`label`,`componentName`,`order`,`isDefault`,`isVisibleInApp`,`uuid`,`additionalInfoJson`,`icon_uuid`,`icon_url` FROM `components` WHERE `eventId` IN (");
    final int _inputSize = componentsCollection.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The parameter count is just the number of ids, since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    // At most 999 parameters reach this line, because larger inputs were split above.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt yields the ids in ascending order and they are bound to the placeholders in that
    // order; the IN match itself does not depend on the order.
    for (int i = 0; i < componentsCollection.size(); i++) {
      final long _item = componentsCollection.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Called only from the two readers that open a transaction, so this query sees the same
    // snapshot as the event rows.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // getColumnIndex returns -1 rather than throwing. A missing eventId column makes the method
      // return, leaving every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      if(_itemKeyIndex == -1) {
        return;
      }
      // The remaining lookups do throw, so a components table missing any of these columns fails
      // the whole read.
      final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "componentName");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfIsVisibleInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleInApp");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfAdditionalInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoJson");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_uuid");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      while (_cursor.moveToNext()) {
        // Picks the list for this row's eventId. Rows for ids absent from this map are skipped,
        // which the IN clause already rules out.
        final ArrayList<ComponentDB> _tmpComponentsCollection = componentsCollection.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpComponentsCollection != null) {
          final ComponentDB _item_1;
          final int _tmpComponentId;
          // Component id and event id are read as ints, although eventId also served as the long
          // map key above.
          _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
          final int _tmpEventId;
          _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
          final String _tmpLabel;
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          final String _tmpComponentName;
          _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final boolean _tmpIsDefault;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
          // isDefault and isVisibleInApp are stored as integers, and any non-zero value reads as
          // true.
          _tmpIsDefault = _tmp != 0;
          final boolean _tmpIsVisibleInApp;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisibleInApp);
          _tmpIsVisibleInApp = _tmp_1 != 0;
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpAdditionalInfoJson;
          _tmpAdditionalInfoJson = _cursor.getString(_cursorIndexOfAdditionalInfoJson);
          final ComponentIcon _tmpIcon;
          // An icon is built if either icon column is non-NULL. Both NULL gives a component with a
          // null icon.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIconUrl))) {
            final int _tmpId;
            // The icon's numeric field comes from the icon_uuid column, read with getInt.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfIconUrl);
            _tmpIcon = new ComponentIcon(_tmpId,_tmpUrl);
          }  else  {
            _tmpIcon = null;
          }
          // The argument order differs from the column order: the icon comes before
          // additionalInfoJson.
          _item_1 = new ComponentDB(_tmpComponentId,_tmpEventId,_tmpLabel,_tmpComponentName,_tmpOrder,_tmpIsDefault,_tmpIsVisibleInApp,_tmpUuid,_tmpIcon,_tmpAdditionalInfoJson);
          // Appends to the shared list, which is the same object the readers later wrap in
          // EventWithComponentsDB.
          _tmpComponentsCollection.add(_item_1);
        }
      }
    } finally {
      // Closed in finally so that a mapping error part way through does not leave the cursor open.
      _cursor.close();
    }
  }
}

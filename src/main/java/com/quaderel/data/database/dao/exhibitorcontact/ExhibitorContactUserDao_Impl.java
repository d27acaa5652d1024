/*
 * Stores, reads and deletes exhibitor contact user rows in the `exhibitor_contact_users` table
 * through Room. Entities are flattened to 27 columns: scalar fields, a 0/1 flag, a tags string
 * made by the shared converter, and eight `attachment_` columns for the embedded attachment. The
 * three adapters built in the constructor hold the bind order for insert, delete and update. The
 * write methods wrap those adapters in begin/success/end transactions. The queries either fill a
 * list directly (ids by exhibitor) or defer cursor reading into an RxJava `Single` (lookup by id).
 * Bulk lookups and deletes build `IN (...)` clauses with one placeholder per list element.
 */
package com.quaderel.data.database.dao.exhibitorcontact;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.Converters;
import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.exhibitor.ExhibitorContactUser;
import com.quaderel.data.database.model.user.UserTag;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Extends the abstract DAO and fills in its typed insert, update and query hooks; every database
 * call goes through the single `database` handed to the constructor.
 */
public final class ExhibitorContactUserDao_Impl extends com.quaderel.data.database.exhibitorcontact.ExhibitorContactUserDao {
    /**
     * Shared by all adapters and queries for thread checks, transactions, statement compilation
     * and cursors.
     */
    private final RoomDatabase database;
    /**
     * Built once in the constructor; it compiles its INSERT statement against `database` and
     * reuses it for every insert call.
     */
    private final EntityInsertionAdapter<ExhibitorContactUser> insertionAdapter;
    /**
     * Binds only the id for a DELETE by primary key column.
     */
    private final EntityDeletionOrUpdateAdapter<ExhibitorContactUser> deletionAdapter;
    /**
     * Binds all 27 column values plus the id again for the WHERE clause, 28 parameters in all.
     */
    private final EntityDeletionOrUpdateAdapter<ExhibitorContactUser> updateAdapter;
    /**
     * One instance serves both write adapters and the reader, so `tagsToString` and `stringToTags`
     * must stay inverses for tags to survive a write and read round trip.
     */
    private final Converters converters = new Converters();


	/**
	 * Untyped entry point: the argument is cast, so passing anything but an `ExhibitorContactUser`
	 * throws `ClassCastException`, and the work is routed to `insertInTransaction`.
	 */
	@Override
	public void insert(Object p1) {
		insertInTransaction((ExhibitorContactUser) p1);
	}

	/**
	 * Casts and delegates to `insertEntity`, which returns the SQLite rowid, not the string
	 * `exhibitor_contact_user_id`.
	 */
	@Override
	protected long insertAndReturnId(Object p1) {
		return insertEntity((ExhibitorContactUser) p1);
	}

	/**
	 * Casts and delegates to `updateEntity`, which runs the UPDATE inside its own transaction.
	 */
	@Override
	protected void update(Object p1) {
		updateEntity((ExhibitorContactUser) p1);
	}

    /**
     * Builds the three adapters up front. Each pairs a `createQuery` SQL string with a `bind`
     * method whose parameter indexes must follow that string's column order exactly.
     */
    public ExhibitorContactUserDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Insert binder: index N fills the Nth column in the INSERT column list below, so
        // reordering either side shifts every value into the wrong column.
        this.insertionAdapter = new EntityInsertionAdapter<ExhibitorContactUser>(roomDatabase){

            // Each nullable string is bound as SQL NULL when absent, because `bindString` does not
            // accept a null value.
            @Override
            public void bind(SupportSQLiteStatement statement, ExhibitorContactUser value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // The exhibitor id is a primitive and is bound directly with no null check.
                statement.bindLong(2, value.getExhibitorId());
                if (value.getFirstName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLastName());
                }
                if (value.getCompany() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCompany());
                }
                if (value.getPosition() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPosition());
                }
                if (value.getBiography() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getBiography());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPhone());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getEmail());
                }
                if (value.getCountry() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCountry());
                }
                if (value.getWhatIOffer() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getWhatIOffer());
                }
                if (value.getWhatINeed() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getWhatINeed());
                }
                if (value.getFacebookProfile() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getFacebookProfile());
                }
                if (value.getTwitterProfile() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getTwitterProfile());
                }
                if (value.getLinkedInProfile() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getLinkedInProfile());
                }
                if (value.getYoutubeProfile() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getYoutubeProfile());
                }
                if (value.getInstagramProfile() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getInstagramProfile());
                }
                // Booleans are stored as integers, 1 for true and 0 for false; the reader turns
                // any non-zero value back into true.
                statement.bindLong(18, (long)(value.isShowContactDetails() ? 1 : 0));
                // Tags are stored in one text column; when the converter returns null the column
                // is set to NULL.
                String serializedTags = ExhibitorContactUserDao_Impl.this.converters.tagsToString(value.getTags());
                if (serializedTags == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, serializedTags);
                }
                // The embedded attachment is spread over columns 20 to 27. A present attachment
                // writes all eight, with its id, height and width as integers and its size as a
                // real.
                Attachment attachment = value.getAttachment();
                if (attachment != null) {
                    statement.bindLong(20, attachment.getId());
                    if (attachment.getFileUrl() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, attachment.getFileUrl());
                    }
                    if (attachment.getThumbnail200Url() == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, attachment.getThumbnail200Url());
                    }
                    if (attachment.getThumbnail750Url() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, attachment.getThumbnail750Url());
                    }
                    if (attachment.getContentType() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, attachment.getContentType());
                    }
                    statement.bindLong(25, attachment.getHeight());
                    statement.bindLong(26, attachment.getWidth());
                    statement.bindDouble(27, attachment.getSize());
                } else {
                    // A missing attachment binds NULL to all eight columns. That all-NULL pattern
                    // is exactly what the reader checks to rebuild a null attachment.
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
            }

            @Override
            public String createQuery() {
                // With OR IGNORE, a row that conflicts with an existing key is skipped rather than
                // raising an error. The insert methods then report -1 for it instead of a rowid,
                // as the platform's `executeInsert` does when no row is inserted.
                return "INSERT OR IGNORE INTO `exhibitor_contact_users` (`exhibitor_contact_user_id`,`exhibitorId`,`firstName`,`lastName`,`company`,`position`,`biography`,`phone`,`email`,`country`,`whatIOffer`,`whatINeed`,`facebookProfile`,`twitterProfile`,`linkedInProfile`,`youtubeProfile`,`instagramProfile`,`showContactDetails`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Delete binder: its single parameter is the primary key, so only the id of the passed
        // entity matters.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ExhibitorContactUser>(roomDatabase){

            @Override
            public void bind(SupportSQLiteStatement statement, ExhibitorContactUser value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }

            @Override
            public String createQuery() {
                // A null id binds NULL, and `= NULL` never matches, so no row is deleted in that
                // case.
                return "DELETE FROM `exhibitor_contact_users` WHERE `exhibitor_contact_user_id` = ?";
            }
        };
        // Update binder: indexes 1 to 27 mirror the insert binder's layout for the SET list, and
        // index 28 is the key in the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ExhibitorContactUser>(roomDatabase){

            @Override
            public void bind(SupportSQLiteStatement statement, ExhibitorContactUser value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                statement.bindLong(2, value.getExhibitorId());
                if (value.getFirstName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLastName());
                }
                if (value.getCompany() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCompany());
                }
                if (value.getPosition() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPosition());
                }
                if (value.getBiography() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getBiography());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPhone());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getEmail());
                }
                if (value.getCountry() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCountry());
                }
                if (value.getWhatIOffer() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getWhatIOffer());
                }
                if (value.getWhatINeed() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getWhatINeed());
                }
                if (value.getFacebookProfile() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getFacebookProfile());
                }
                if (value.getTwitterProfile() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getTwitterProfile());
                }
                if (value.getLinkedInProfile() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getLinkedInProfile());
                }
                if (value.getYoutubeProfile() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getYoutubeProfile());
                }
                if (value.getInstagramProfile() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getInstagramProfile());
                }
                // Same 0/1 encoding as the insert binder, so rows written by either path read back
                // the same way.
                statement.bindLong(18, (long)(value.isShowContactDetails() ? 1 : 0));
                String serializedTags = ExhibitorContactUserDao_Impl.this.converters.tagsToString(value.getTags());
                if (serializedTags == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, serializedTags);
                }
                // Attachment columns follow the same all-or-nothing NULL rule as the insert
                // binder, so an update can clear an attachment by setting it to null.
                Attachment attachment = value.getAttachment();
                if (attachment != null) {
                    statement.bindLong(20, attachment.getId());
                    if (attachment.getFileUrl() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, attachment.getFileUrl());
                    }
                    if (attachment.getThumbnail200Url() == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, attachment.getThumbnail200Url());
                    }
                    if (attachment.getThumbnail750Url() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, attachment.getThumbnail750Url());
                    }
                    if (attachment.getContentType() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, attachment.getContentType());
                    }
                    statement.bindLong(25, attachment.getHeight());
                    statement.bindLong(26, attachment.getWidth());
                    statement.bindDouble(27, attachment.getSize());
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                // WHERE clause parameter
                if (value.getId() == null) {
                    // With a null id the WHERE clause compares against NULL, which matches
                    // nothing, so the update changes no row.
                    statement.bindNull(28);
                    return;
                }
                // Column 1 is set to the same id used in the WHERE clause, so the key of the
                // matched row keeps its value.
                statement.bindString(28, value.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception,
                // which then stops `setTransactionSuccessful` in the calling method from running.
                return "UPDATE OR ABORT `exhibitor_contact_users` SET `exhibitor_contact_user_id` = ?,`exhibitorId` = ?,`firstName` = ?,`lastName` = ?,`company` = ?,`position` = ?,`biography` = ?,`phone` = ?,`email` = ?,`country` = ?,`whatIOffer` = ?,`whatINeed` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`linkedInProfile` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`showContactDetails` = ?,`tags` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `exhibitor_contact_user_id` = ?";
            }
        };
    }

    /**
     * Returns the rowid of the inserted row, or -1 when OR IGNORE skipped it because the key
     * already exists.
     */
    protected long insertEntity(ExhibitorContactUser exhibitorContactUser) {
        long id;
        // Room's guard throws when called on the main thread, unless the database was built to
        // allow main-thread queries.
        this.database.assertNotMainThread();
        // Commit happens only if `setTransactionSuccessful` is reached; an exception from the
        // adapter skips it, and `endTransaction` then rolls back.
        this.database.beginTransaction();
        try {
            id = this.insertionAdapter.insertAndReturnId(exhibitorContactUser);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
        return id;
    }

    /**
     * All rows go in one transaction, so either every insert commits or none does. The returned
     * list follows input order, one entry per element, with -1 for each row that was ignored.
     */
    @Override
    protected List<Long> insertAndReturnIds(List<? extends ExhibitorContactUser> list) {
        List<Long> ids;
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            ids = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
        return ids;
    }

    /**
     * Runs a single UPDATE matched by id. A row missing from the table leaves the database
     * unchanged, and no error is raised for it.
     */
    protected void updateEntity(ExhibitorContactUser exhibitorContactUser) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The affected-row count returned by `handle` is discarded, so callers cannot tell
            // whether a row matched.
            this.updateAdapter.handle(exhibitorContactUser);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Updates every entity in one transaction, so a constraint failure on any element rolls back
     * the updates already made for the earlier ones.
     */
    @Override
    protected void updateAll(List<? extends ExhibitorContactUser> list) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Reuses the one compiled UPDATE statement, rebinding it for each element in list
            // order.
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the superclass's insert logic in a transaction, so any inserts and updates it performs
     * commit or roll back together.
     */
    public void insertInTransaction(ExhibitorContactUser exhibitorContactUser) {
        this.database.beginTransaction();
        try {
            // Calls the superclass implementation directly. The overriding `insert(Object)` above
            // is what routes into this method.
            super.insert(exhibitorContactUser);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same pattern as `insertInTransaction`: the superclass's bulk insert logic runs in one
     * transaction, so the whole list commits or rolls back as a unit.
     */
    @Override
    public void insertAll(List<? extends ExhibitorContactUser> list) {
        this.database.beginTransaction();
        try {
            super.insertAll(list);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the contact user ids whose exhibitor is in the given list, in cursor order. There is
     * no de-duplication beyond what the rows themselves contain.
     */
    @Override
    public List<String> findIdsByExhibitorIds(List<Integer> list) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT exhibitor_contact_user_id FROM exhibitor_contact_users WHERE exhibitorId IN (");
        int size = list.size();
        // Adds one `?` per element. For the list [4, 7] the SQL becomes `... IN (?,?)`, and then 4
        // is bound to index 1 and 7 to index 2. An empty list gives `IN ()`, which SQLite treats
        // as matching no rows.
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(")");
        // The argument count must equal the number of placeholders, so each element has a slot to
        // bind to.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(stringBuilder.toString(), 0 + size);
        Iterator<Integer> iterator = list.iterator();
        int index = 1;
        while (iterator.hasNext()) {
            Integer exhibitorId = iterator.next();
            // A null element binds NULL, and that placeholder never matches any row in an IN test.
            if (exhibitorId == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, exhibitorId.intValue());
            }
            ++index;
        }
        // Checked only after binding, just before the query actually runs.
        this.database.assertNotMainThread();
        // The query runs with no cancellation signal and outside any explicit transaction.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // The row count sets the list's initial capacity; column 0 is the only selected
            // column.
            ArrayList<String> arrayList = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            List<String> result = arrayList;
            return result;
        }
        finally {
            // Closes the cursor before releasing the query, and does both whether reading
            // succeeded or threw.
            cursor.close();
            query.release();
        }
    }

    /**
     * The query is acquired and bound at call time. The database is read only when the returned
     * `Single` is subscribed, and again on each new subscription.
     */
    @Override
    public Single<ExhibitorContactUser> findById(String exhibitorContactUserId) {
        // `SELECT *` means column positions are not fixed, so the reader below looks up each index
        // by name.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exhibitor_contact_users WHERE exhibitor_contact_user_id = ?", 1);
        if (exhibitorContactUserId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, exhibitorContactUserId);
        }
        // `RxRoom.createSingle` runs the callable when subscribed and delivers a thrown exception,
        // including the empty-result one, as an error to the subscriber.
        return RxRoom.createSingle(new Callable<ExhibitorContactUser>(){

            @Override
            public ExhibitorContactUser call() {
                return loadEntity();
            }

            // The bound query is released only when this callable is garbage-collected, so
            // repeated subscriptions can reuse it until then.
            @Override
            protected void finalize() {
                query.release();
            }

            // Maps at most the first row to an entity. No match throws rather than returning null,
            // because a `Single` cannot emit null.
            public ExhibitorContactUser loadEntity() {
                ExhibitorContactUser exhibitorContactUser;
                Cursor cursor = DBUtil.query(ExhibitorContactUserDao_Impl.this.database, query, false, null);
                try {
                    // `getColumnIndexOrThrow` fails right away if the table lacks any expected
                    // column, before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exhibitor_contact_user_id");
                    int exhibitorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exhibitorId");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int companyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int biographyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "biography");
                    int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int whatIOfferIndex = CursorUtil.getColumnIndexOrThrow(cursor, "whatIOffer");
                    int whatINeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "whatINeed");
                    int facebookProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebookProfile");
                    int twitterProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "twitterProfile");
                    int linkedInProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkedInProfile");
                    int youtubeProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeProfile");
                    int instagramProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instagramProfile");
                    int showContactDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showContactDetails");
                    int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    int attachmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                    int attachmentFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                    int attachmentThumbnail200UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                    int attachmentThumbnail750UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                    int attachmentContentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                    int attachmentHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                    int attachmentWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                    int attachmentSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
                    // Only the first row is read; `exhibitor_contact_user_id` is compared for
                    // equality, and any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        ExhibitorContactUser entity;
                        String id = cursor.getString(idIndex);
                        int exhibitorId = cursor.getInt(exhibitorIdIndex);
                        String firstName = cursor.getString(firstNameIndex);
                        String lastName = cursor.getString(lastNameIndex);
                        String company = cursor.getString(companyIndex);
                        String position = cursor.getString(positionIndex);
                        String biography = cursor.getString(biographyIndex);
                        String phone = cursor.getString(phoneIndex);
                        String email = cursor.getString(emailIndex);
                        String country = cursor.getString(countryIndex);
                        String whatIOffer = cursor.getString(whatIOfferIndex);
                        String whatINeed = cursor.getString(whatINeedIndex);
                        String facebookProfile = cursor.getString(facebookProfileIndex);
                        String twitterProfile = cursor.getString(twitterProfileIndex);
                        String linkedInProfile = cursor.getString(linkedInProfileIndex);
                        String youtubeProfile = cursor.getString(youtubeProfileIndex);
                        String instagramProfile = cursor.getString(instagramProfileIndex);
                        // Any non-zero stored value reads as true, which matches the 1/0 written
                        // by both binders.
                        boolean showContactDetails = cursor.getInt(showContactDetailsIndex) != 0;
                        // The tags text, or NULL, is handed straight to the converter, which
                        // rebuilds the list written by `tagsToString`.
                        List<UserTag> tags = ExhibitorContactUserDao_Impl.this.converters.stringToTags(cursor.getString(tagsIndex));
                        // The embedded attachment is absent only when all of its columns are NULL
                        Attachment attachment = cursor.isNull(attachmentIdIndex) && cursor.isNull(attachmentFileUrlIndex) && cursor.isNull(attachmentThumbnail200UrlIndex) && cursor.isNull(attachmentThumbnail750UrlIndex) && cursor.isNull(attachmentContentTypeIndex) && cursor.isNull(attachmentHeightIndex) && cursor.isNull(attachmentWidthIndex) && cursor.isNull(attachmentSizeIndex) ? null : new Attachment(cursor.getInt(attachmentIdIndex), cursor.getString(attachmentFileUrlIndex), cursor.getString(attachmentThumbnail200UrlIndex), cursor.getString(attachmentThumbnail750UrlIndex), cursor.getString(attachmentContentTypeIndex), cursor.getInt(attachmentHeightIndex), cursor.getInt(attachmentWidthIndex), cursor.getDouble(attachmentSizeIndex));
                        // The constructor takes the attachment before the tags, which is a
                        // different order from the columns; the arguments are matched by position,
                        // not by name.
                        entity = new ExhibitorContactUser(id, exhibitorId, firstName, lastName, company, position, biography, phone, email, country, whatIOffer, whatINeed, facebookProfile, twitterProfile, linkedInProfile, youtubeProfile, instagramProfile, showContactDetails, attachment, tags);
                        exhibitorContactUser = entity;
                    } else {
                        exhibitorContactUser = null;
                    }
                    // The null check catches the no-row branch above and turns it into Room's
                    // `EmptyResultSetException`, with the SQL in its message.
                    if (exhibitorContactUser == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                    return exhibitorContactUser;
                }
                finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Deletes every row whose id is in the list, using one placeholder per id. For ["a", "b"] the
     * SQL is `... IN (?,?)`. An empty list builds `IN ()` and deletes nothing.
     */
    @Override
    public void deleteByIds(List<String> list) {
        this.database.assertNotMainThread();
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("DELETE FROM exhibitor_contact_users WHERE exhibitor_contact_user_id IN (");
        // The placeholder count is taken from the list size, and the loop below must bind exactly
        // that many values.
        StringUtil.appendPlaceholders(stringBuilder, list.size());
        stringBuilder.append(")");
        // The statement is compiled and bound outside the transaction; only its execution runs
        // inside it.
        SupportSQLiteStatement statement = this.database.compileStatement(stringBuilder.toString());
        int index = 1;
        for (String id : list) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
            ++index;
        }
        // The DELETE runs inside a transaction; if it throws, `setTransactionSuccessful` is
        // skipped and the deletion rolls back.
        this.database.beginTransaction();
        try {
            // The number of deleted rows is not passed back to the caller.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

}

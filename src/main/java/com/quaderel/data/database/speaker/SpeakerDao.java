/*
 * Stores speakers and their details in SQLite through Room, and reads them back as Speaker,
 * SpeakerDetails and SpeakerWithDetails objects. The constructor builds adapters that hold the
 * write SQL and bind each entity's fields by placeholder position. The embedded Attachment is
 * flattened into attachment_* columns, and tags become text through a shared Converters instance.
 * Each write runs inside a database transaction that commits only when the adapter or parent-class
 * call returns normally. Most reads bind their query when the method is called and run it later
 * inside a Callable that RxRoom executes: once per subscription for a Single, and again after
 * every change to the named tables for an Observable.
 */
package com.quaderel.data.database.speaker;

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
import com.quaderel.data.database.model.Tag;
import com.quaderel.data.database.model.speaker.Speaker;
import com.quaderel.data.database.model.speaker.SpeakerDetails;
import com.quaderel.data.database.model.speaker.SpeakerWithDetails;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of the speaker DAO.
 */
public final class SpeakerDao extends com.quaderel.data.database.dao.speaker.SpeakerDao {

    /**
     * Shared by every adapter, query and transaction below. The Rx callables reach it through the
     * enclosing instance, so reads query the same database the writes go to.
     */
    private final RoomDatabase database;
    /**
     * One converter instance serves both directions. The details insert adapter turns the tag list
     * into a string for the tags column, and each details-reading callable turns that string back
     * into a List<Tag>, so changing one direction without the other breaks the round trip.
     */
    private final Converters converters = new Converters();
    /**
     * Writes full speaker rows with INSERT OR IGNORE. A row whose key already exists is left
     * untouched rather than overwritten, and the id-returning methods below report which entities
     * were actually inserted.
     */
    private final EntityInsertionAdapter<Speaker> speakerInsertionAdapter;
    /**
     * Writes speaker_details rows with INSERT OR REPLACE, so storing details for a speaker that
     * already has them swaps the old row for the new one instead of failing.
     */
    private final EntityInsertionAdapter<SpeakerDetails> speakerDetailsInsertionAdapter;
    /**
     * Binds only the speaker id for a delete keyed on speaker_id; every other field of the passed
     * Speaker is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<Speaker> speakerDeletionAdapter;
    /**
     * Rewrites every speakers column of the row whose speaker_id matches the entity. It binds 18
     * values: the 17 columns in insert order, then the id again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<Speaker> speakerUpdateAdapter;

    /**
     * All four adapters are created up front against the same database. Each wraps one SQL string
     * and reuses a compiled statement for it, so the bind methods set every placeholder afresh for
     * each entity passed in.
     */
    public SpeakerDao(RoomDatabase database) {
        this.database = database;
        // Placeholder numbers in bind follow the column order in createQuery: 1 speaker_id, 2
        // speakerComponentId, 3 uuid, 4 order, 5 firstName, 6 lastName, 7 vip, 8 position, 9
        // company, and 10 to 17 the attachment columns. Reordering either side stores values in
        // the wrong columns without any error.
        this.speakerInsertionAdapter = new EntityInsertionAdapter<Speaker>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Speaker speaker) {
                // Android's bindString does not accept null, so each nullable string is checked
                // first and takes the bindNull branch; a null speaker id is stored as SQL NULL.
                if (speaker.getSpeakerId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, speaker.getSpeakerId());
                }
                // speakerComponentId and order have no null branch and are bound directly as
                // numbers; the readers get them back with getInt.
                statement.bindLong(2, speaker.getSpeakerComponentId());
                if (speaker.getUuid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, speaker.getUuid());
                }

                statement.bindLong(4, speaker.getOrder());
                if (speaker.getFirstName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, speaker.getFirstName());
                }

                if (speaker.getLastName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, speaker.getLastName());
                }

                // The vip flag is stored as 1 or 0. The readers rebuild it as getInt(...) != 0, so
                // any non-zero value in the column reads back as true.
                statement.bindLong(7, (long) (speaker.isVip() ? 1 : 0));
                if (speaker.getPosition() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, speaker.getPosition());
                }

                if (speaker.getCompany() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, speaker.getCompany());
                }

                // The attachment lives in the speaker row rather than its own table. A present
                // Attachment fills placeholders 10 to 17, and an absent one sets all eight to
                // NULL; on reading, an all-NULL group becomes a null Attachment, so both cases
                // round-trip.
                Attachment attachment = speaker.getAttachment();
                if (attachment != null) {
                    statement.bindLong(10, attachment.getId());
                    if (attachment.getFileUrl() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, attachment.getFileUrl());
                    }

                    if (attachment.getThumbnail200Url() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, attachment.getThumbnail200Url());
                    }

                    if (attachment.getThumbnail750Url() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, attachment.getThumbnail750Url());
                    }

                    if (attachment.getContentType() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, attachment.getContentType());
                    }

                    // Height, width and size have no null branch, so an attachment written by this
                    // adapter always has numeric values. Together with the id at 10, this keeps at
                    // least one attachment column non-NULL, which is what makes the readers
                    // rebuild a non-null Attachment.
                    statement.bindLong(15, attachment.getHeight());
                    statement.bindLong(16, attachment.getWidth());
                    statement.bindDouble(17, attachment.getSize());
                } else {
                    // The readers test for every attachment column being NULL. Leaving even one of
                    // these set would make them build an Attachment with defaults in its other
                    // fields.
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }

            }

            @Override
            public String createQuery() {
                // OR IGNORE makes a conflicting insert change nothing and raise no error, so an
                // existing speaker keeps its stored values until an update rewrites them.
                return "INSERT OR IGNORE INTO `speakers` (`speaker_id`,`speakerComponentId`,`uuid`,`order`,`firstName`,`lastName`,`vip`,`position`,`company`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Placeholder order: 1 speakerId, 2 description, 3 country, 4 showPublicData, 5 phone, 6
        // email, 7 biography, 8 phoneNumber, 9 to 13 the five profile columns in createQuery
        // order, and 14 tags.
        this.speakerDetailsInsertionAdapter = new EntityInsertionAdapter<SpeakerDetails>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SpeakerDetails speakerDetails) {
                if (speakerDetails.getSpeakerId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, speakerDetails.getSpeakerId());
                }

                if (speakerDetails.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, speakerDetails.getDescription());
                }

                if (speakerDetails.getCountry() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, speakerDetails.getCountry());
                }



                // showPublicData has no null branch and is always written as 1 or 0. The readers
                // depend on this to tell a real details row from a missing one.
                statement.bindLong(4, (long) (speakerDetails.isShowPublicData() ? 1 : 0));
                if (speakerDetails.getPhone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, speakerDetails.getPhone());
                }

                if (speakerDetails.getEmail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, speakerDetails.getEmail());
                }

                if (speakerDetails.getBiography() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, speakerDetails.getBiography());
                }

                if (speakerDetails.getPhoneNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, speakerDetails.getPhoneNumber());
                }

                if (speakerDetails.getFacebookProfile() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, speakerDetails.getFacebookProfile());
                }

                if (speakerDetails.getLinkedInProfile() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, speakerDetails.getLinkedInProfile());
                }

                if (speakerDetails.getTwitterProfile() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, speakerDetails.getTwitterProfile());
                }

                if (speakerDetails.getYoutubeProfile() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, speakerDetails.getYoutubeProfile());
                }

                if (speakerDetails.getInstagramProfile() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, speakerDetails.getInstagramProfile());
                }

                // The tag list is serialised by the shared converter, and a null result becomes a
                // NULL column. The readers pass whatever string the column holds back through
                // stringToTagList.
                String _tmp = converters.tagListToString(speakerDetails.getTags());
                if (_tmp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp);
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a uniqueness constraint is deleted
                // before the new row is inserted. The whole details record is replaced, including
                // fields the new object leaves null.
                return "INSERT OR REPLACE INTO `speaker_details` (`speakerId`,`description`,`country`,`showPublicData`,`phone`,`email`,`biography`,`phoneNumber`,`facebookProfile`,`linkedInProfile`,`twitterProfile`,`youtubeProfile`,`instagramProfile`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // The single placeholder is the speaker id, matched against speaker_id. A Speaker whose id
        // is null binds NULL, and because NULL = NULL is not true in SQL, that delete removes no
        // row.
        this.speakerDeletionAdapter = new EntityDeletionOrUpdateAdapter<Speaker>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Speaker speaker) {
                if (speaker.getSpeakerId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, speaker.getSpeakerId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `speakers` WHERE `speaker_id` = ?";
            }
        };
        // Placeholders 1 to 17 are bound in the same order as the insert adapter, and the id is
        // repeated at 18 for the WHERE clause. The row is located by the entity's own id, and its
        // speaker_id is set to that same value.
        this.speakerUpdateAdapter = new EntityDeletionOrUpdateAdapter<Speaker>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Speaker speaker) {
                if (speaker.getSpeakerId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, speaker.getSpeakerId());
                }

                statement.bindLong(2, speaker.getSpeakerComponentId());
                if (speaker.getUuid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, speaker.getUuid());
                }

                statement.bindLong(4, speaker.getOrder());
                if (speaker.getFirstName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, speaker.getFirstName());
                }

                if (speaker.getLastName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, speaker.getLastName());
                }

                statement.bindLong(7, (long) (speaker.isVip() ? 1 : 0));
                if (speaker.getPosition() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, speaker.getPosition());
                }

                if (speaker.getCompany() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, speaker.getCompany());
                }

                // This uses the same flattening as the insert adapter, so updating a speaker whose
                // attachment is null clears all eight attachment columns of the stored row.
                Attachment attachment = speaker.getAttachment();
                if (attachment != null) {
                    statement.bindLong(10, attachment.getId());
                    if (attachment.getFileUrl() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, attachment.getFileUrl());
                    }

                    if (attachment.getThumbnail200Url() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, attachment.getThumbnail200Url());
                    }

                    if (attachment.getThumbnail750Url() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, attachment.getThumbnail750Url());
                    }

                    if (attachment.getContentType() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, attachment.getContentType());
                    }

                    statement.bindLong(15, attachment.getHeight());
                    statement.bindLong(16, attachment.getWidth());
                    statement.bindDouble(17, attachment.getSize());
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }

                // WHERE `speaker_id` = ?
                if (speaker.getSpeakerId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, speaker.getSpeakerId());
                }

            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw out of handle. The caller's finally
                // block then ends the transaction without marking it successful, which rolls the
                // update back. A Speaker with no matching row updates nothing and raises no error.
                return "UPDATE OR ABORT `speakers` SET `speaker_id` = ?,`speakerComponentId` = ?,`uuid` = ?,`order` = ?,`firstName` = ?,`lastName` = ?,`vip` = ?,`position` = ?,`company` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `speaker_id` = ?";
            }
        };
    }

    /**
     * Inserts one speaker with INSERT OR IGNORE and returns the row id reported for the insert.
     * Android reports -1 when the row was ignored because its key already existed, so a caller can
     * tell a new speaker from an existing one.
     */
    @Override
    protected long insertAndGetId(Speaker entity) {
        // This is Room's check against blocking calls made from inside a suspending transaction.
        // It runs before beginTransaction, so a misuse fails without opening a transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        long id;

        try {
            // id is assigned only when the insert returns. If the insert throws,
            // setTransactionSuccessful is skipped, the transaction rolls back in finally, and the
            // exception propagates instead of a value.
            id = this.speakerInsertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
        } finally {
            // Running endTransaction in finally means the transaction is always closed. It commits
            // only if setTransactionSuccessful was reached.
            this.database.endTransaction();
        }

        return id;
    }

    /**
     * Batch form of insertAndGetId, with one transaction for the whole list. The returned list
     * holds one id per input speaker, in the same order, with -1 wherever a row was ignored:
     * inserting [new, existing, new] gives something like [41, -1, 42]. A failure on any row rolls
     * back the whole batch.
     */
    @Override
    protected List<Long> insertSpeakersAndGetIds(List<? extends Speaker> speakers) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        List<Long> ids;
        try {
            ids = this.speakerInsertionAdapter.insertAndReturnIdsList(speakers);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return ids;
    }

    /**
     * Writes one details row with INSERT OR REPLACE inside its own transaction. If another
     * transaction is already open on the same thread, this one nests inside it and commits only
     * when the outer one does.
     */
    @Override
    public void insertSpeakerDetails(SpeakerDetails speakerDetails) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.speakerDetailsInsertionAdapter.insert(speakerDetails);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Updates one speaker row by id. handle returns the number of changed rows, which is discarded
     * here, so a speaker that is missing from the table is skipped without notice.
     */
    @Override
    protected void updateSpeaker(Speaker speaker) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.speakerUpdateAdapter.handle(speaker);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Runs the update for each speaker in turn within one transaction. A constraint failure on any
     * speaker stops the loop and rolls back the updates already made for the earlier ones.
     */
    @Override
    protected void updateSpeakers(List<? extends Speaker> speakers) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.speakerUpdateAdapter.handleMultiple(speakers);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * The parent class supplies the body. Wrapping it here makes every statement it issues commit
     * together, or roll back together if any of them throws.
     */
    @Override
    public void insertAll(List<? extends Speaker> speakers) {
        this.database.beginTransaction();
        try {
            super.insertAll(speakers);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Applies the same wrapping as insertAll to the parent's single-speaker insert, so the
     * statements it issues form one atomic unit.
     */
    @Override
    public void insert(Speaker speaker) {
        this.database.beginTransaction();
        try {
            super.insert(speaker);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the parent's combined write of a speaker and its details in one transaction. A failure
     * partway leaves neither part of this call committed.
     */
    @Override
    public void insertSpeakerWithDetails(SpeakerWithDetails speakerWithDetails) {
        this.database.beginTransaction();
        try {
            super.insertSpeakerWithDetails(speakerWithDetails);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Loads one speaker by id together with its details, once per subscription. The query is bound
     * now, when the method is called, and run later on the Rx subscription thread. An id with no
     * speaker row ends the Single with EmptyResultSetException instead of a value.
     */
    @Override
    public Single<SpeakerWithDetails> findSpeakerWithDetails(final String speakerId) {
        // The LEFT JOIN keeps the speaker even when it has no details row, filling the
        // speaker_details columns with NULL. LIMIT 1 caps the result, and the second argument of
        // acquire is the placeholder count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT speakers.*, speaker_details.* from speakers LEFT JOIN speaker_details ON speakers.speaker_id = speaker_details.speakerId WHERE speaker_id=? LIMIT 1", 1);

        // A null id binds NULL. Because speaker_id=NULL is never true in SQL, no row matches and
        // the Single fails with EmptyResultSetException.
        if (speakerId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, speakerId);
        }

        // createSingle runs call() each time the Single is subscribed and reuses the statement
        // bound above, so each subscription sees the table contents at that moment.
        return RxRoom.createSingle(new Callable<SpeakerWithDetails>() {
            @Override
            public SpeakerWithDetails call() {
                // The false flag leaves the cursor uncopied. The cursor is closed in the finally
                // block below whether mapping succeeds or throws.
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                SpeakerWithDetails speakerWithDetails;

                try {
                    // Column positions are looked up by name once per run, not once per row. The
                    // names are unambiguous because the two tables share none: the speakers key is
                    // speaker_id and the details key is speakerId. A missing column makes
                    // getColumnIndexOrThrow throw, and the Single delivers that as an error.
                    int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
                    int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    int _cursorIndexOfSpeakerId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerId");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    int _cursorIndexOfShowPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "showPublicData");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                    int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
                    int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                    int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                    int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                    int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");

                    SpeakerWithDetails _result;
                    // With LIMIT 1 there is at most one row. moveToFirst returns false on an empty
                    // result, leaving _result null for the check made after the cursor is closed.
                    if (_cursor.moveToFirst()) {

                        Speaker _tmpSpeaker;

                        // A Speaker is built unless all seventeen speakers columns, attachment
                        // included, are NULL. If any one of them holds a value, the whole Speaker
                        // is rebuilt from the row.
                        if (_cursor.isNull(_cursorIndexOfSpeakerId) && _cursor.isNull(_cursorIndexOfSpeakerComponentId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfIsVip) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
                            _tmpSpeaker = null;
                        } else {
                            String _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                            int _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                            String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            // vip comes back true for any non-zero stored value, which matches the
                            // 1 or 0 written by the adapters.
                            boolean _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
                            String _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                            String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);

                            Attachment _tmpAttachment;

                            // The attachment is null only when all eight attachment columns are
                            // NULL. If any of them is set, the rest are read as they stand: a NULL
                            // string stays null, and a NULL numeric column reads as 0.
                            if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
                                _tmpAttachment = null;
                            } else {
                                int _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
                                String _tmpAttachmentFileUrl = _cursor.getString(_cursorIndexOfAttachmentFileUrl);
                                String _tmpAttachmentThumbnail200Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
                                String _tmpAttachmentThumbnail750Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
                                String _tmpAttachmentContentType = _cursor.getString(_cursorIndexOfAttachmentContentType);
                                int _tmpAttachmentHeight = _cursor.getInt(_cursorIndexOfAttachmentHeight);
                                int _tmpAttachmentWidth = _cursor.getInt(_cursorIndexOfAttachmentWidth);
                                // Size is read as a double to match bindDouble on the write side;
                                // height and width are ints.
                                double _tmpAttachmentSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
                                _tmpAttachment = new Attachment(_tmpAttachmentId, _tmpAttachmentFileUrl, _tmpAttachmentThumbnail200Url, _tmpAttachmentThumbnail750Url, _tmpAttachmentContentType, _tmpAttachmentHeight, _tmpAttachmentWidth, _tmpAttachmentSize);
                            }

                            // The constructor arguments follow the speakers column order. Adding a
                            // column means changing the adapters, the index lookups and every copy
                            // of this call together.
                            _tmpSpeaker = new Speaker(_tmpSpeakerId, _tmpSpeakerComponentId, _tmpUuid, _tmpOrder, _tmpFirstName, _tmpLastName, _tmpIsVip, _tmpPosition, _tmpCompany, _tmpAttachment);
                        }

                        SpeakerDetails _tmpDetails;

                        // Every joined speaker_details column is null when the LEFT JOIN found no details row.
                        if (_cursor.isNull(_cursorIndexOfSpeakerId2) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfShowPublicData) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBiography) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFacebookProfile) && _cursor.isNull(_cursorIndexOfLinkedInProfile) && _cursor.isNull(_cursorIndexOfTwitterProfile) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfTags)) {
                            _tmpDetails = null;
                        } else {
                            // This branch is reached whenever the LEFT JOIN matched a details row,
                            // because the adapter here always writes showPublicData as 0 or 1, so
                            // that column is non-NULL.
                            String _tmpSpeakerId2 = _cursor.getString(_cursorIndexOfSpeakerId2);
                            String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            String _tmpCountry = _cursor.getString(_cursorIndexOfCountry);

                            boolean _tmpShowPublicData = _cursor.getInt(_cursorIndexOfShowPublicData) != 0;
                            String _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            String _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
                            String _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                            String _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                            String _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
                            String _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                            String _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                            String _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                            String _tmp = _cursor.getString(_cursorIndexOfTags);

                            // The tags text goes back through the same converter that serialised
                            // it on insert. The enclosing instance is named explicitly because the
                            // call is made from inside the anonymous Callable.
                            List<Tag> _tmpTags = SpeakerDao.this.converters.stringToTagList(_tmp);
                            _tmpDetails = new SpeakerDetails(_tmpSpeakerId2, _tmpDescription, _tmpCountry, _tmpShowPublicData, _tmpPhone, _tmpEmail, _tmpBiography, _tmpPhoneNumber, _tmpFacebookProfile, _tmpLinkedInProfile, _tmpTwitterProfile, _tmpYoutubeProfile, _tmpInstagramProfile, _tmpTags);
                        }

                        // Either half may be null; details is null for a speaker with no details
                        // row.
                        _result = new SpeakerWithDetails(_tmpSpeaker, _tmpDetails);
                    } else {
                        _result = null;
                    }

                    speakerWithDetails = _result;
                } finally {
                    _cursor.close();
                }

                // The cursor is already closed at this point, so throwing here does not leave it
                // open. A Single cannot emit null, so an empty result becomes
                // EmptyResultSetException, whose message carries the SQL text but not the bound
                // id.
                if (speakerWithDetails == null) {
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } else {
                    return speakerWithDetails;
                }
            }

            // Returns the query to Room's pool once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams all speakers of one component, each paired with its details or null. The list is
     * re-queried and emitted again whenever the speakers or speaker_details table changes, and a
     * component with no speakers yields an empty list.
     */
    @Override
    public Observable<List<SpeakerWithDetails>> observeSpeakersByComponent(final int speakerComponentId) {
        // This is the same join as the single-speaker lookup, without LIMIT and filtered on the
        // component column. There is no ORDER BY, so rows arrive in whatever order SQLite produces
        // them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT speakers.*, speaker_details.* from speakers LEFT JOIN speaker_details ON speakers.speaker_id = speaker_details.speakerId WHERE speakerComponentId=?", 1);

        _statement.bindLong(1, speakerComponentId);
        // The false flag runs call() outside a transaction. The string array names the tables
        // whose invalidation triggers a new run, so a change to a details row alone also re-emits
        // the list.
        return RxRoom.createObservable(this.database, false, new String[]{"speakers", "speaker_details"}, new Callable<List<SpeakerWithDetails>>() {
            @Override
            public List<SpeakerWithDetails> call() {
                // This runs again after every change to the watched tables, and each run opens and
                // closes its own cursor.
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                List<SpeakerWithDetails> speakersWithDetails;
                try {
                    int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
                    int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    int _cursorIndexOfSpeakerId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerId");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    int _cursorIndexOfShowPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "showPublicData");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                    int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
                    int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                    int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                    int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                    int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    // The list is pre-sized to the cursor's row count, so adding items never has
                    // to grow it.
                    List<SpeakerWithDetails> _result = new ArrayList(_cursor.getCount());

                    // moveToNext starts before the first row, so the loop visits every row once,
                    // and an empty result leaves an empty list rather than null.
                    while (_cursor.moveToNext()) {

                        Speaker _tmpSpeaker;

                        // Each row is mapped as in findSpeakerWithDetails: all-NULL speaker
                        // columns give a null Speaker, and all-NULL attachment columns give a null
                        // Attachment.
                        if (_cursor.isNull(_cursorIndexOfSpeakerId) && _cursor.isNull(_cursorIndexOfSpeakerComponentId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfIsVip) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
                            _tmpSpeaker = null;
                        } else {
                            String _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                            int _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                            String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            boolean _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
                            String _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                            String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);

                            Attachment _tmpAttachment;

                            if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
                                _tmpAttachment = null;
                            } else {
                                int _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
                                String _tmpAttachmentFileUrl = _cursor.getString(_cursorIndexOfAttachmentFileUrl);
                                String _tmpAttachmentThumbnail200Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
                                String _tmpAttachmentThumbnail750Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
                                String _tmpAttachmentContentType = _cursor.getString(_cursorIndexOfAttachmentContentType);
                                int _tmpAttachmentHeight = _cursor.getInt(_cursorIndexOfAttachmentHeight);
                                int _tmpAttachmentWidth = _cursor.getInt(_cursorIndexOfAttachmentWidth);
                                double _tmpAttachmentSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
                                _tmpAttachment = new Attachment(_tmpAttachmentId, _tmpAttachmentFileUrl, _tmpAttachmentThumbnail200Url, _tmpAttachmentThumbnail750Url, _tmpAttachmentContentType, _tmpAttachmentHeight, _tmpAttachmentWidth, _tmpAttachmentSize);
                            }

                            _tmpSpeaker = new Speaker(_tmpSpeakerId, _tmpSpeakerComponentId, _tmpUuid, _tmpOrder, _tmpFirstName, _tmpLastName, _tmpIsVip, _tmpPosition, _tmpCompany, _tmpAttachment);
                        }

                        SpeakerDetails _tmpDetails;

                        // A speaker without a details row has NULL in all fourteen details
                        // columns, which gives a null SpeakerDetails in the pair. A matched row
                        // written by this class has showPublicData set, so it is not mistaken for
                        // a missing one.
                        if (_cursor.isNull(_cursorIndexOfSpeakerId2) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfShowPublicData) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBiography) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFacebookProfile) && _cursor.isNull(_cursorIndexOfLinkedInProfile) && _cursor.isNull(_cursorIndexOfTwitterProfile) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfTags)) {
                            _tmpDetails = null;
                        } else {
                            String _tmpSpeakerId2 = _cursor.getString(_cursorIndexOfSpeakerId2);
                            String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            String _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            boolean _tmpShowPublicData = _cursor.getInt(_cursorIndexOfShowPublicData) != 0;
                            String _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            String _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
                            String _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                            String _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                            String _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
                            String _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                            String _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                            String _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                            String _tmp = _cursor.getString(_cursorIndexOfTags);
                            List<Tag> _tmpTags = SpeakerDao.this.converters.stringToTagList(_tmp);
                            _tmpDetails = new SpeakerDetails(_tmpSpeakerId2, _tmpDescription, _tmpCountry, _tmpShowPublicData, _tmpPhone, _tmpEmail, _tmpBiography, _tmpPhoneNumber, _tmpFacebookProfile, _tmpLinkedInProfile, _tmpTwitterProfile, _tmpYoutubeProfile, _tmpInstagramProfile, _tmpTags);
                        }

                        // One pair is added per result row, in cursor order, so a speaker appears
                        // once for each details row the join matches.
                        SpeakerWithDetails _item = new SpeakerWithDetails(_tmpSpeaker, _tmpDetails);
                        _result.add(_item);
                    }

                    speakersWithDetails = _result;
                } finally {
                    _cursor.close();
                }

                return speakersWithDetails;
            }

            // The statement cannot be released at the end of call(), because every table change
            // runs call() again with these same bindings. It is held until the Callable itself
            // becomes unreachable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the speaker with details for one id, then emits again after each change to either
     * table. When no row matches, call() returns null, which RxRoom skips rather than emitting, so
     * subscribers receive nothing until the speaker exists.
     */
    @Override
    public Observable<SpeakerWithDetails> observeSpeakerWithDetails(final String speakerId) {
        // The id is bound once here, and every later run of call() reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT speakers.*, speaker_details.* from speakers LEFT JOIN speaker_details ON speakers.speaker_id = speaker_details.speakerId WHERE speaker_id=? LIMIT 1", 1);
        if (speakerId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, speakerId);
        }

        // Both tables are watched, so editing only the details row still refreshes the emitted
        // pair.
        return RxRoom.createObservable(this.database, false, new String[]{"speakers", "speaker_details"}, new Callable<SpeakerWithDetails>() {
            @Override
            public SpeakerWithDetails call() {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                SpeakerWithDetails speakerWithDetails;
                try {
                    int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
                    int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    int _cursorIndexOfSpeakerId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerId");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    int _cursorIndexOfShowPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "showPublicData");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                    int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
                    int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                    int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                    int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                    int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");

                    SpeakerWithDetails _result;
                    // A false moveToFirst means there is no speaker with this id. _result stays
                    // null and, unlike the Single lookup, no exception is thrown.
                    if (_cursor.moveToFirst()) {

                        Speaker _tmpSpeaker;

                        // Row mapping here repeats findSpeakerWithDetails. A change to the schema
                        // or to the model constructors has to be made in every copy of this block.
                        if (_cursor.isNull(_cursorIndexOfSpeakerId) && _cursor.isNull(_cursorIndexOfSpeakerComponentId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfIsVip) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
                            _tmpSpeaker = null;
                        } else {
                            String _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                            int _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                            String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            boolean _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
                            String _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                            String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);

                            Attachment _tmpAttachment;

                            if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
                                _tmpAttachment = null;
                            } else {
                                int _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
                                String _tmpAttachmentFileUrl = _cursor.getString(_cursorIndexOfAttachmentFileUrl);
                                String _tmpAttachmentThumbnail200Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
                                String _tmpAttachmentThumbnail750Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
                                String _tmpAttachmentContentType = _cursor.getString(_cursorIndexOfAttachmentContentType);
                                int _tmpAttachmentHeight = _cursor.getInt(_cursorIndexOfAttachmentHeight);
                                int _tmpAttachmentWidth = _cursor.getInt(_cursorIndexOfAttachmentWidth);
                                double _tmpAttachmentSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
                                _tmpAttachment = new Attachment(_tmpAttachmentId, _tmpAttachmentFileUrl, _tmpAttachmentThumbnail200Url, _tmpAttachmentThumbnail750Url, _tmpAttachmentContentType, _tmpAttachmentHeight, _tmpAttachmentWidth, _tmpAttachmentSize);
                            }

                            _tmpSpeaker = new Speaker(_tmpSpeakerId, _tmpSpeakerComponentId, _tmpUuid, _tmpOrder, _tmpFirstName, _tmpLastName, _tmpIsVip, _tmpPosition, _tmpCompany, _tmpAttachment);
                        }

                        SpeakerDetails _tmpDetails;

                        if (_cursor.isNull(_cursorIndexOfSpeakerId2) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfShowPublicData) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBiography) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFacebookProfile) && _cursor.isNull(_cursorIndexOfLinkedInProfile) && _cursor.isNull(_cursorIndexOfTwitterProfile) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfTags)) {
                            _tmpDetails = null;
                        } else {
                            String _tmpSpeakerId2 = _cursor.getString(_cursorIndexOfSpeakerId2);
                            String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            String _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            boolean _tmpShowPublicData = _cursor.getInt(_cursorIndexOfShowPublicData) != 0;
                            String _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            String _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
                            String _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                            String _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                            String _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
                            String _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                            String _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                            String _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                            String _tmp = _cursor.getString(_cursorIndexOfTags);
                            List<Tag> _tmpTags = SpeakerDao.this.converters.stringToTagList(_tmp);
                            _tmpDetails = new SpeakerDetails(_tmpSpeakerId2, _tmpDescription, _tmpCountry, _tmpShowPublicData, _tmpPhone, _tmpEmail, _tmpBiography, _tmpPhoneNumber, _tmpFacebookProfile, _tmpLinkedInProfile, _tmpTwitterProfile, _tmpYoutubeProfile, _tmpInstagramProfile, _tmpTags);
                        }

                        _result = new SpeakerWithDetails(_tmpSpeaker, _tmpDetails);
                    } else {
                        _result = null;
                    }

                    speakerWithDetails = _result;
                } finally {
                    _cursor.close();
                }

                // This may be null; see the method comment for how the observable treats that.
                return speakerWithDetails;
            }

            // The statement is held until collection for the same reason as in
            // observeSpeakersByComponent: each run after a table change reuses the bound speaker
            // id.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * One-shot form of observeSpeakersByComponent. The same query and mapping run once per
     * subscription, and a component without speakers yields an empty list rather than an error.
     */
    @Override
    public Single<List<SpeakerWithDetails>> getSpeakersByComponent(final int speakerComponentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT speakers.*, speaker_details.* from speakers LEFT JOIN speaker_details ON speakers.speaker_id = speaker_details.speakerId WHERE speakerComponentId=?", 1);
        _statement.bindLong(1, speakerComponentId);

        // The component id was bound before subscription, so every subscription to this Single
        // queries the value passed to this call.
        return RxRoom.createSingle(new Callable<List<SpeakerWithDetails>>() {
            @Override
            public List<SpeakerWithDetails> call() {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                List<SpeakerWithDetails> speakersWithDetails;

                try {
                    int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
                    int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    int _cursorIndexOfSpeakerId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerId");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    int _cursorIndexOfShowPublicData = CursorUtil.getColumnIndexOrThrow(_cursor, "showPublicData");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                    int _cursorIndexOfLinkedInProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInProfile");
                    int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                    int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                    int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                    int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    List<SpeakerWithDetails> _result = new ArrayList(_cursor.getCount());

                    // The rows are iterated in cursor order, and nothing here sorts the list
                    // afterwards.
                    while (_cursor.moveToNext()) {

                        Speaker _tmpSpeaker;

                        if (_cursor.isNull(_cursorIndexOfSpeakerId) && _cursor.isNull(_cursorIndexOfSpeakerComponentId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfIsVip) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
                            _tmpSpeaker = null;
                        } else {
                            String _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                            int _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                            String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            boolean _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
                            String _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                            String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);

                            Attachment _tmpAttachment;

                            if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
                                _tmpAttachment = null;
                            } else {
                                int _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
                                String _tmpAttachmentFileUrl = _cursor.getString(_cursorIndexOfAttachmentFileUrl);
                                String _tmpAttachmentThumbnail200Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
                                String _tmpAttachmentThumbnail750Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
                                String _tmpAttachmentContentType = _cursor.getString(_cursorIndexOfAttachmentContentType);
                                int _tmpAttachmentHeight = _cursor.getInt(_cursorIndexOfAttachmentHeight);
                                int _tmpAttachmentWidth = _cursor.getInt(_cursorIndexOfAttachmentWidth);
                                double _tmpAttachmentSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
                                _tmpAttachment = new Attachment(_tmpAttachmentId, _tmpAttachmentFileUrl, _tmpAttachmentThumbnail200Url, _tmpAttachmentThumbnail750Url, _tmpAttachmentContentType, _tmpAttachmentHeight, _tmpAttachmentWidth, _tmpAttachmentSize);
                            }

                            _tmpSpeaker = new Speaker(_tmpSpeakerId, _tmpSpeakerComponentId, _tmpUuid, _tmpOrder, _tmpFirstName, _tmpLastName, _tmpIsVip, _tmpPosition, _tmpCompany, _tmpAttachment);
                        }

                        SpeakerDetails _tmpDetails;

                        // A speaker with no details row still produces a SpeakerWithDetails, with
                        // a null details half, rather than being dropped.
                        if (_cursor.isNull(_cursorIndexOfSpeakerId2) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfShowPublicData) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfBiography) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfFacebookProfile) && _cursor.isNull(_cursorIndexOfLinkedInProfile) && _cursor.isNull(_cursorIndexOfTwitterProfile) && _cursor.isNull(_cursorIndexOfYoutubeProfile) && _cursor.isNull(_cursorIndexOfInstagramProfile) && _cursor.isNull(_cursorIndexOfTags)) {
                            _tmpDetails = null;
                        } else {
                            String _tmpSpeakerId2 = _cursor.getString(_cursorIndexOfSpeakerId2);
                            String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            String _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            boolean _tmpShowPublicData = _cursor.getInt(_cursorIndexOfShowPublicData) != 0;
                            String _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            String _tmpBiography = _cursor.getString(_cursorIndexOfBiography);
                            String _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                            String _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                            String _tmpLinkedInProfile = _cursor.getString(_cursorIndexOfLinkedInProfile);
                            String _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                            String _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                            String _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                            String _tmp = _cursor.getString(_cursorIndexOfTags);
                            List<Tag> _tmpTags = SpeakerDao.this.converters.stringToTagList(_tmp);
                            _tmpDetails = new SpeakerDetails(_tmpSpeakerId2, _tmpDescription, _tmpCountry, _tmpShowPublicData, _tmpPhone, _tmpEmail, _tmpBiography, _tmpPhoneNumber, _tmpFacebookProfile, _tmpLinkedInProfile, _tmpTwitterProfile, _tmpYoutubeProfile, _tmpInstagramProfile, _tmpTags);
                        }

                        SpeakerWithDetails _item = new SpeakerWithDetails(_tmpSpeaker, _tmpDetails);
                        _result.add(_item);
                    }

                    speakersWithDetails = _result;
                } finally {
                    _cursor.close();
                }

                return speakersWithDetails;
            }

            // Released only when the Callable is collected, because the Single may be subscribed
            // again and would rerun the bound query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists the speakers linked to one session through session_speaker_join, sorted by last name,
     * once per subscription. Only speakers columns are selected, so the result holds plain Speaker
     * objects without details.
     */
    @Override
    public Single<List<Speaker>> getSessionSpeakers(final int sessionId) {
        // The INNER JOIN drops speakers with no link to the session. COLLATE NOCASE compares ASCII
        // letters without case, so "adams" sorts before "Baker", although in plain byte order the
        // lowercase 'a' follows 'B'.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT speakers.* FROM speakers INNER JOIN session_speaker_join ON speakers.speaker_id=session_speaker_join.speakerId WHERE session_speaker_join.sessionId=? ORDER BY lastName COLLATE NOCASE", 1);
        _statement.bindLong(1, sessionId);

        return RxRoom.createSingle(new Callable<List<Speaker>>() {
            @Override
            public List<Speaker> call() {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                List<Speaker> speakers;
                try {
                    int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
                    int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    // The list is pre-sized from the row count, and a session with no linked
                    // speakers yields an empty list.
                    List<Speaker> _result = new ArrayList(_cursor.getCount());

                    // There is no all-NULL test on the speaker columns here. Every row comes from
                    // the speakers table through the inner join, so a Speaker is always built and
                    // only the attachment may be null.
                    while (_cursor.moveToNext()) {
                        String _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                        int _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                        String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        boolean _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
                        String _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                        String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);

                        Attachment _tmpAttachment;

                        // The embedded attachment follows the same all-NULL rule as in the other
                        // readers.
                        if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
                            _tmpAttachment = null;
                        } else {
                            int _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
                            String _tmpAttachmentFileUrl = _cursor.getString(_cursorIndexOfAttachmentFileUrl);
                            String _tmpAttachmentThumbnail200Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
                            String _tmpAttachmentThumbnail750Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
                            String _tmpAttachmentContentType = _cursor.getString(_cursorIndexOfAttachmentContentType);
                            int _tmpAttachmentHeight = _cursor.getInt(_cursorIndexOfAttachmentHeight);
                            int _tmpAttachmentWidth = _cursor.getInt(_cursorIndexOfAttachmentWidth);
                            double _tmpAttachmentSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
                            _tmpAttachment = new Attachment(_tmpAttachmentId, _tmpAttachmentFileUrl, _tmpAttachmentThumbnail200Url, _tmpAttachmentThumbnail750Url, _tmpAttachmentContentType, _tmpAttachmentHeight, _tmpAttachmentWidth, _tmpAttachmentSize);
                        }

                        // Items are added in cursor order, which the ORDER BY has already sorted
                        // by last name.
                        Speaker _item = new Speaker(_tmpSpeakerId, _tmpSpeakerComponentId, _tmpUuid, _tmpOrder, _tmpFirstName, _tmpLastName, _tmpIsVip, _tmpPosition, _tmpCompany, _tmpAttachment);
                        _result.add(_item);
                    }

                    speakers = _result;
                } finally {
                    _cursor.close();
                }

                return speakers;
            }

            // The statement is held until the Callable is collected, so a new subscription reruns
            // the bound session query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Finds the speakers of one component whose first name, last name, position or company
     * contains the search text, once per subscription. There is no join, so the results are plain
     * Speaker objects without details.
     */
    @Override
    public Single<List<Speaker>> searchSpeakers(final String search, final int speakerComponentId) {

        // Each LIKE wraps the argument in % on both sides, which makes it a substring test, and
        // SQLite's LIKE ignores ASCII case by default: searching "ann" matches a first name
        // "Joanna" and a company "Annex". The 5 is the placeholder count: one component id plus
        // four copies of the search text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM speakers WHERE speakerComponentId=? AND (firstName LIKE '%' || ? || '%' OR lastName LIKE '%' || ? || '%' OR position LIKE '%' || ? || '%' OR company LIKE '%' || ? || '%')", 5);
        // Placeholder 1 is the component; placeholders 2 to 5 take the same search string, one per
        // LIKE.
        _statement.bindLong(1, speakerComponentId);

        // A null search binds NULL. Since '%' || NULL || '%' is NULL in SQLite, no LIKE matches
        // and the result is an empty list.
        if (search == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, search);
        }

        if (search == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, search);
        }

        if (search == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, search);
        }

        if (search == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, search);
        }

        // The mapping below reads only speakers columns, because the query selects * from that one
        // table.
        return RxRoom.createSingle(new Callable<List<Speaker>>() {
            @Override
            public List<Speaker> call() {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                List<Speaker> speakers;
                try {
                    int _cursorIndexOfSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker_id");
                    int _cursorIndexOfSpeakerComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerComponentId");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    int _cursorIndexOfAttachmentFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_fileUrl");
                    int _cursorIndexOfAttachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail200Url");
                    int _cursorIndexOfAttachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_thumbnail750Url");
                    int _cursorIndexOfAttachmentContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_contentType");
                    int _cursorIndexOfAttachmentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_height");
                    int _cursorIndexOfAttachmentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_width");
                    int _cursorIndexOfAttachmentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    List<Speaker> _result = new ArrayList(_cursor.getCount());

                    // Every row is a real speaker row, so a Speaker is always created; the
                    // attachment is null only when all eight attachment columns are NULL.
                    while (_cursor.moveToNext()) {
                        String _tmpSpeakerId = _cursor.getString(_cursorIndexOfSpeakerId);
                        int _tmpSpeakerComponentId = _cursor.getInt(_cursorIndexOfSpeakerComponentId);
                        String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        boolean _tmpIsVip = _cursor.getInt(_cursorIndexOfIsVip) != 0;
                        String _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                        String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);

                        Attachment _tmpAttachment;

                        if (_cursor.isNull(_cursorIndexOfAttachmentId) && _cursor.isNull(_cursorIndexOfAttachmentFileUrl) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail200Url) && _cursor.isNull(_cursorIndexOfAttachmentThumbnail750Url) && _cursor.isNull(_cursorIndexOfAttachmentContentType) && _cursor.isNull(_cursorIndexOfAttachmentHeight) && _cursor.isNull(_cursorIndexOfAttachmentWidth) && _cursor.isNull(_cursorIndexOfAttachmentSize)) {
                            _tmpAttachment = null;
                        } else {
                            int _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
                            String _tmpAttachmentFileUrl = _cursor.getString(_cursorIndexOfAttachmentFileUrl);
                            String _tmpAttachmentThumbnail200Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail200Url);
                            String _tmpAttachmentThumbnail750Url = _cursor.getString(_cursorIndexOfAttachmentThumbnail750Url);
                            String _tmpAttachmentContentType = _cursor.getString(_cursorIndexOfAttachmentContentType);
                            int _tmpAttachmentHeight = _cursor.getInt(_cursorIndexOfAttachmentHeight);
                            int _tmpAttachmentWidth = _cursor.getInt(_cursorIndexOfAttachmentWidth);
                            double _tmpAttachmentSize = _cursor.getDouble(_cursorIndexOfAttachmentSize);
                            _tmpAttachment = new Attachment(_tmpAttachmentId, _tmpAttachmentFileUrl, _tmpAttachmentThumbnail200Url, _tmpAttachmentThumbnail750Url, _tmpAttachmentContentType, _tmpAttachmentHeight, _tmpAttachmentWidth, _tmpAttachmentSize);
                        }

                        Speaker _item = new Speaker(_tmpSpeakerId, _tmpSpeakerComponentId, _tmpUuid, _tmpOrder, _tmpFirstName, _tmpLastName, _tmpIsVip, _tmpPosition, _tmpCompany, _tmpAttachment);
                        _result.add(_item);
                    }

                    speakers = _result;
                } finally {
                    _cursor.close();
                }

                return speakers;
            }

            // Released on collection, so a new subscription can rerun the bound search.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the ids of one component's speakers synchronously on the calling thread, with no Rx
     * wrapper. A component with no speakers gives an empty list.
     */
    @Override
    public List<String> getSpeakerIdsByComponent(int speakerComponentId) {
        List<String> speakerIds;
        String _sql = "SELECT speaker_id FROM speakers WHERE speakerComponentId=?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, speakerComponentId);
        // The blocking query first checks that it is not running inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        try {
            speakerIds = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                // Column 0 is read directly because the query selects speaker_id alone; a NULL id
                // is added to the list as null.
                speakerIds.add(_cursor.getString(0));
            }
        } finally {
            _cursor.close();
            // The statement is released as soon as the cursor closes, since nothing runs this
            // query again. Both steps are in finally, so they also run when reading fails.
            _statement.release();
        }

        return speakerIds;
    }

    /**
     * Deletes every speaker whose id is in the list, using one statement inside a transaction. The
     * SQL is built per call because the number of placeholders depends on the list size.
     */
    @Override
    public void deleteSpeakers(List<String> speakerIds) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM speakers WHERE speaker_id IN (");
        // Appends one ? per id, separated by commas: three ids give DELETE FROM speakers WHERE
        // speaker_id IN (?,?,?). An empty list gives IN (), which SQLite accepts and which matches
        // no row.
        StringUtil.appendPlaceholders(_stringBuilder, speakerIds.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();

        // The statement is compiled before the transaction begins and is created fresh for each
        // call, not taken from a shared adapter.
        SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);

        // Bind indices start at 1 and follow list order. A duplicate id binds the same value twice
        // and still deletes the row only once; a null entry binds NULL, which matches no
        // speaker_id.
        int _argIndex = 1;
        for (String _item : speakerIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }

            ++_argIndex;
        }

        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, which is discarded here. If
            // it throws, the transaction ends without success and the delete is rolled back.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }
}

/*
 * Reads and writes exhibitor contact person rows in the exhibitor_contact_persons table through a
 * Room database, filling in the persistence operations the base DAO declares. The constructor
 * builds three statement adapters that map an entity's fields and its embedded attachment onto
 * numbered SQL parameters. Insert and update go through those adapters. Every write runs inside a
 * transaction that is marked successful only after the statement finishes, so an exception rolls
 * it back. The untyped insert and update overrides cast their argument and forward to typed
 * methods. Two list operations build IN clauses with one placeholder per element, and all methods
 * share the one database handle passed to the constructor.
 */
package com.quaderel.data.database.exhibitorcontact;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.Attachment;
import com.quaderel.data.database.model.exhibitor.ExhibitorContactPerson;

import java.util.ArrayList;
import java.util.List;

public final class ExhibitorContactPersonDao2 extends ExhibitorContactPersonDao {
    /**
     * Single handle used for every transaction, query and compiled statement here; each adapter
     * built in the constructor is tied to this same instance.
     */
    private final RoomDatabase database;
    /**
     * Binds all twenty columns for INSERT OR IGNORE, so a row whose primary key already exists is
     * skipped rather than replaced or raising an error.
     */
    private final EntityInsertionAdapter<ExhibitorContactPerson> insertionAdapter;

    /**
     * Binds only the primary key for a DELETE by id.
     */
    private final EntityDeletionOrUpdateAdapter<ExhibitorContactPerson> deletionAdapter;

    /**
     * Binds twenty SET values plus the entity's own id as a twenty-first parameter for the WHERE
     * clause, so each entity changes only the row with its primary key.
     */
    private final EntityDeletionOrUpdateAdapter<ExhibitorContactPerson> updateAdapter;

    @Override
    public void insert(Object obj) {
        // The cast throws ClassCastException for any argument that is not an
        // ExhibitorContactPerson; the typed method adds the transaction.
        insertEntity((ExhibitorContactPerson) obj);
    }

    @Override
    protected long insertAndGetId(Object obj) {
        return insertEntityAndGetId((ExhibitorContactPerson) obj);
    }

    @Override
    protected void update(Object obj) {
        updateEntity((ExhibitorContactPerson) obj);
    }

    protected long insertEntityAndGetId(ExhibitorContactPerson exhibitorContactPerson) {
        // Throws if called from inside a suspending coroutine transaction, where this blocking
        // access is not allowed; the check runs before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        long id;
        try {
            // Yields the new row id, or -1 when OR IGNORE skipped the row because its id already
            // exists.
            id = this.insertionAdapter.insertAndReturnId(exhibitorContactPerson);
            // Marking success before endTransaction commits the insert; if the insert throws, the
            // finally block ends the transaction unmarked and SQLite rolls it back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return id;
    }

    @Override
    protected List<Long> insertAllAndGetIds(List<? extends ExhibitorContactPerson> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        List<Long> ids;
        try {
            // Ids come back in input order, one per entity, with -1 for each ignored row; an empty
            // input list yields an empty result.
            ids = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return ids;
    }

    protected void updateEntity(ExhibitorContactPerson exhibitorContactPerson) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The affected-row count is dropped, so an entity whose id has no row changes nothing
            // and raises no error; a constraint failure aborts under OR ABORT and its exception
            // skips setTransactionSuccessful.
            this.updateAdapter.handle(exhibitorContactPerson);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void updateAll(List<? extends ExhibitorContactPerson> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entities share one transaction, so a failure on any of them also rolls back the
            // updates already applied to earlier ones.
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends ExhibitorContactPerson> list) {
        // Wraps the base implementation in one transaction so everything it writes commits
        // together or not at all; a transaction opened inside it nests in this one, and if a
        // nested one ends unmarked SQLite rolls back the whole outer transaction.
        this.database.beginTransaction();
        try {
            super.insertAll(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Runs the base class insert logic inside a single transaction. */
    public void insertEntity(ExhibitorContactPerson exhibitorContactPerson) {
        // Same transaction wrapping as insertAll, for a single entity.
        this.database.beginTransaction();
        try {
            super.insert(exhibitorContactPerson);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public ExhibitorContactPersonDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ExhibitorContactPerson>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, ExhibitorContactPerson exhibitorContactPerson) {
                // Parameter indexes follow the column order in createQuery: 1 to 3 are the numeric
                // fields, 4 to 12 the nullable strings, 13 to 20 the embedded attachment.
                statement.bindLong(1, exhibitorContactPerson.getId());
                statement.bindLong(2, exhibitorContactPerson.getExhibitorId());
                statement.bindLong(3, exhibitorContactPerson.getOrder());
                // Each nullable string is bound with bindNull when absent, because bindString does
                // not accept null.
                if (exhibitorContactPerson.getFirstName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, exhibitorContactPerson.getFirstName());
                }
                if (exhibitorContactPerson.getLastName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, exhibitorContactPerson.getLastName());
                }
                if (exhibitorContactPerson.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, exhibitorContactPerson.getDescription());
                }
                if (exhibitorContactPerson.getPhone() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, exhibitorContactPerson.getPhone());
                }
                if (exhibitorContactPerson.getEmail() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, exhibitorContactPerson.getEmail());
                }
                if (exhibitorContactPerson.getFacebookProfile() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, exhibitorContactPerson.getFacebookProfile());
                }
                if (exhibitorContactPerson.getTwitterProfile() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, exhibitorContactPerson.getTwitterProfile());
                }
                if (exhibitorContactPerson.getGoogleProfile() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, exhibitorContactPerson.getGoogleProfile());
                }
                if (exhibitorContactPerson.getLinkedProfile() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, exhibitorContactPerson.getLinkedProfile());
                }
                // The attachment is stored flattened into the attachment_ columns of the same row;
                // without one, all eight of those columns are NULL.
                Attachment attachment = exhibitorContactPerson.getAttachment();
                if (attachment != null) {
                    statement.bindLong(13, attachment.getId());
                    if (attachment.getFileUrl() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, attachment.getFileUrl());
                    }
                    if (attachment.getThumbnail200Url() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, attachment.getThumbnail200Url());
                    }
                    if (attachment.getThumbnail750Url() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, attachment.getThumbnail750Url());
                    }
                    if (attachment.getContentType() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, attachment.getContentType());
                    }
                    // Height and width are stored as integers and size as a floating-point value.
                    statement.bindLong(18, attachment.getHeight());
                    statement.bindLong(19, attachment.getWidth());
                    statement.bindDouble(20, attachment.getSize());
                    // Returning here means the NULL bindings below run only when there is no
                    // attachment.
                    return;
                }
                statement.bindNull(13);
                statement.bindNull(14);
                statement.bindNull(15);
                statement.bindNull(16);
                statement.bindNull(17);
                statement.bindNull(18);
                statement.bindNull(19);
                statement.bindNull(20);
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `exhibitor_contact_persons` (`id`,`exhibitorId`,`order`,`firstName`,`lastName`,`description`,`phone`,`email`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ExhibitorContactPerson>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, ExhibitorContactPerson exhibitorContactPerson) {
                // The entity's other fields play no part in the delete.
                statement.bindLong(1, exhibitorContactPerson.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `exhibitor_contact_persons` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ExhibitorContactPerson>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, ExhibitorContactPerson exhibitorContactPerson) {
                // Index 1 sets id to the same value matched in the WHERE clause, so the primary
                // key never changes through this update.
                statement.bindLong(1, exhibitorContactPerson.getId());
                statement.bindLong(2, exhibitorContactPerson.getExhibitorId());
                statement.bindLong(3, exhibitorContactPerson.getOrder());
                if (exhibitorContactPerson.getFirstName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, exhibitorContactPerson.getFirstName());
                }
                if (exhibitorContactPerson.getLastName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, exhibitorContactPerson.getLastName());
                }
                if (exhibitorContactPerson.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, exhibitorContactPerson.getDescription());
                }
                if (exhibitorContactPerson.getPhone() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, exhibitorContactPerson.getPhone());
                }
                if (exhibitorContactPerson.getEmail() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, exhibitorContactPerson.getEmail());
                }
                if (exhibitorContactPerson.getFacebookProfile() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, exhibitorContactPerson.getFacebookProfile());
                }
                if (exhibitorContactPerson.getTwitterProfile() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, exhibitorContactPerson.getTwitterProfile());
                }
                if (exhibitorContactPerson.getGoogleProfile() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, exhibitorContactPerson.getGoogleProfile());
                }
                if (exhibitorContactPerson.getLinkedProfile() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, exhibitorContactPerson.getLinkedProfile());
                }
                Attachment attachment = exhibitorContactPerson.getAttachment();
                if (attachment != null) {
                    statement.bindLong(13, attachment.getId());
                    if (attachment.getFileUrl() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, attachment.getFileUrl());
                    }
                    if (attachment.getThumbnail200Url() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, attachment.getThumbnail200Url());
                    }
                    if (attachment.getThumbnail750Url() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, attachment.getThumbnail750Url());
                    }
                    if (attachment.getContentType() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, attachment.getContentType());
                    }
                    statement.bindLong(18, attachment.getHeight());
                    statement.bindLong(19, attachment.getWidth());
                    statement.bindDouble(20, attachment.getSize());
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                }
                // For example, an entity with id 42 binds 42 at both index 1 and index 21, so the
                // statement ends in WHERE id = 42 and rewrites that row only.
                statement.bindLong(21, exhibitorContactPerson.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `exhibitor_contact_persons` SET `id` = ?,`exhibitorId` = ?,`order` = ?,`firstName` = ?,`lastName` = ?,`description` = ?,`phone` = ?,`email` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public List<Integer> findIdsByExhibitorIds(List<Integer> list) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT id FROM exhibitor_contact_persons WHERE exhibitorId IN (");
        int size = list.size();
        // For a list [4, 7] this yields IN (?,?), and the pooled query is acquired with an
        // argument count equal to the list size so every placeholder has a slot.
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
        // SQLite parameters are 1-based and each element is bound at its list position; a null
        // element binds NULL, which matches no row in an IN test.
        int index = 1;
        for (Integer exhibitorId : list) {
            if (exhibitorId == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, exhibitorId.intValue());
            }
            index++;
        }
        this.database.assertNotSuspendingTransaction();
        // The query runs outside any transaction and without a cancellation signal; false asks
        // DBUtil not to copy the cursor into memory.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        List<Integer> ids;
        try {
            // The list is pre-sized to the row count and holds one id per matching row in the
            // order the database returns them, empty when nothing matches.
            ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is the only selected column; a NULL id becomes a null element rather
                // than 0.
                ids.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            // Closing the cursor and releasing the query in finally returns the query to Room's
            // pool even if reading fails; it must not be used after release.
            cursor.close();
            query.release();
        }
        return ids;
    }

    @Override
    public void deleteByIds(List<Integer> list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        // Builds the same one-placeholder-per-element IN clause as findIdsByExhibitorIds, but
        // matches the primary key instead of exhibitorId.
        builder.append("DELETE FROM exhibitor_contact_persons WHERE id IN (");
        StringUtil.appendPlaceholders(builder, list.size());
        String sql = builder.append(")").toString();
        // The statement is compiled and bound before the transaction begins; only its execution
        // runs inside it.
        SupportSQLiteStatement statement = this.database.compileStatement(sql);
        int index = 1;
        // An id list of [3, 9] binds 3 at index 1 and 9 at index 2, deleting rows 3 and 9; a null
        // element matches nothing.
        for (Integer id : list) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id.intValue());
            }
            index++;
        }
        this.database.beginTransaction();
        try {
            // The deleted-row count is dropped, so ids with no row are skipped without error; if
            // execution throws, the transaction ends unmarked and nothing is deleted.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}

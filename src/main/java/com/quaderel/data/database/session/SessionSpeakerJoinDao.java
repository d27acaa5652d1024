/*
 * Maintains session_speaker_join, whose rows link a speaker id to a session and carry a
 * componentId. Entity updates and deletes locate a row by the speakerId and sessionId pair, while
 * the bulk deletes clear every link of one session or of one component. Each method runs its
 * statement in its own transaction on the RoomDatabase given to the constructor. insertOrUpdate
 * wraps the superclass logic in an outer transaction so the writes made inside it nest into one.
 */
package com.quaderel.data.database.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.speaker.SessionSpeakerJoinEntity;

import java.util.List;

public final class SessionSpeakerJoinDao extends AbstractSpeakerJoinDao {

    /**
     * Every adapter and statement below is bound to this database, and each method opens its
     * transactions on it.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<SessionSpeakerJoinEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<SessionSpeakerJoinEntity> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<SessionSpeakerJoinEntity> updateAdapter;

    private final SharedSQLiteStatement deleteBySessionQuery;

    /**
     * Targets componentId only, so a single call can remove links belonging to several sessions.
     */
    private final SharedSQLiteStatement deleteByComponentQuery;

    public SessionSpeakerJoinDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<SessionSpeakerJoinEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a link whose key already exists, so the stored componentId is
                // kept.
                return "INSERT OR IGNORE INTO `session_speaker_join` (`speakerId`,`sessionId`,`componentId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionSpeakerJoinEntity value) {
                // speakerId is text and may be null; a null needs bindNull rather than bindString.
                if (value.getSpeakerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSpeakerId());
                }
                stmt.bindLong(2, value.getSessionId());
                stmt.bindLong(3, value.getComponentId());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SessionSpeakerJoinEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `session_speaker_join` WHERE `speakerId` = ? AND `sessionId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionSpeakerJoinEntity value) {
                if (value.getSpeakerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSpeakerId());
                }
                stmt.bindLong(2, value.getSessionId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SessionSpeakerJoinEntity>(__db) {
            @Override
            public String createQuery() {
                // Positions 1 to 3 set the new values and positions 4 and 5 find the row by the
                // key taken from the same entity. The key therefore stays as it was, and only
                // componentId can actually change.
                return "UPDATE OR ABORT `session_speaker_join` SET `speakerId` = ?,`sessionId` = ?,`componentId` = ? WHERE `speakerId` = ? AND `sessionId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionSpeakerJoinEntity value) {
                if (value.getSpeakerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSpeakerId());
                }
                stmt.bindLong(2, value.getSessionId());
                stmt.bindLong(3, value.getComponentId());
                if (value.getSpeakerId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSpeakerId());
                }
                stmt.bindLong(5, value.getSessionId());
            }
        };
        this.deleteBySessionQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM session_speaker_join WHERE sessionId =?";
            }
        };
        this.deleteByComponentQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM session_speaker_join WHERE componentId = ?";
            }
        };
    }

    /**
     * Returns the new rowid, or -1 when the speaker and session pair was already stored and the
     * insert was ignored.
     */
    @Override
    protected long insert(SessionSpeakerJoinEntity sessionSpeakerJoin) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long id = this.insertionAdapter.insertAndReturnId(sessionSpeakerJoin);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected List<Long> insert(List<? extends SessionSpeakerJoinEntity> sessionSpeakerJoins) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(sessionSpeakerJoins);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void update(SessionSpeakerJoinEntity sessionSpeakerJoin) {
        // An entity whose key pair is not stored changes zero rows and raises no error.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(sessionSpeakerJoin);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The whole batch runs in one transaction, so an OR ABORT failure on any row rolls back all of
     * them.
     */
    @Override
    protected void update(List<? extends SessionSpeakerJoinEntity> sessionSpeakerJoins) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(sessionSpeakerJoins);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Outer transaction, so every write made during the superclass call commits or rolls back as
     * one.
     */
    @Override
    public void insertOrUpdate(List<? extends SessionSpeakerJoinEntity> values) {
        this.database.beginTransaction();
        try {
            super.insertOrUpdate(values);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Single-value form of the same outer-transaction wrapping.
     */
    @Override
    public void insertOrUpdate(SessionSpeakerJoinEntity value) {
        this.database.beginTransaction();
        try {
            super.insertOrUpdate(value);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes every speaker link of one session; an unknown sessionId deletes nothing.
     */
    @Override
    public void deleteBySessionId(int sessionId) {
        this.database.assertNotSuspendingTransaction();
        // Bound before the transaction starts. The statement is released in finally, after
        // endTransaction, so the shared statement can be reused even after a failure.
        SupportSQLiteStatement acquire = this.deleteBySessionQuery.acquire();
        acquire.bindLong(1, sessionId);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteBySessionQuery.release(acquire);
        }
    }

    @Override
    public void deleteByComponentId(int componentId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByComponentQuery.acquire();
        // Bound before the transaction, with the same release order as deleteBySessionId.
        acquire.bindLong(1, componentId);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByComponentQuery.release(acquire);
        }
    }
}

/*
 * Stores, changes and removes session ticket rows in a SQLite table through Room, one ticket or a
 * list at a time. The constructor builds the prepared SQL adapters that the write methods reuse.
 * Each write runs inside a database transaction that is marked successful only after its statement
 * finishes, so a thrown error rolls it back. The base class passes in untyped objects through the
 * Object overrides, which cast them and forward them to the typed insert, update and upsert.
 * Deletes keyed by agenda session or by ticket ids, and the id lookup by component, build or bind
 * their own statements on each call.
 */
package com.quaderel.data.database.session;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.session.SessionTicket;

import java.util.ArrayList;
import java.util.List;

public final class SessionTicketDao extends com.quaderel.data.database.dao.session.SessionTicketDao {
    /**
     * Every adapter, statement and transaction in this DAO runs against this one database.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<SessionTicket> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<SessionTicket> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<SessionTicket> updateAdapter;

    /**
     * Compiled SQL reused across calls to deleteByAgendaSessionId; each acquire must be matched by
     * a release so the next call can take it.
     */
    private final SharedSQLiteStatement deleteByAgendaSessionStatement;

    /**
     * An argument of any other type throws ClassCastException here, before any database work; the
     * two overrides below cast the same way.
     */
    @Override
    public void upsertObject(Object object) {
        this.upsert((SessionTicket) object);
    }

    @Override
    protected long insertObject(Object object) {
        return this.insert((SessionTicket) object);
    }

    @Override
    protected void updateObject(Object object) {
        this.update((SessionTicket) object);
    }


    public SessionTicketDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<SessionTicket>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means a ticket whose key already exists leaves the stored row
                // untouched, and the insert reports an id of -1 instead of throwing.
                return "INSERT OR IGNORE INTO `session_tickets` (`session_ticket_id`,`agendaSessionId`,`name`,`description`,`price`,`quantity`,`ticketsLeft`,`currency`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionTicket value) {
                stmt.bindLong(1, value.getSessionTicketId());
                stmt.bindLong(2, value.getAgendaSessionId());
                // Nullable text fields bind SQL NULL; the numeric fields are bound as longs with
                // no null check.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                stmt.bindLong(5, value.getPrice());
                stmt.bindLong(6, value.getQuantity());
                stmt.bindLong(7, value.getTicketsLeft());
                if (value.getCurrency() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCurrency());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SessionTicket>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `session_tickets` WHERE `session_ticket_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionTicket value) {
                stmt.bindLong(1, value.getSessionTicketId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SessionTicket>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT turns a constraint violation into an exception, which skips
                // setTransactionSuccessful in update and rolls the change back.
                return "UPDATE OR ABORT `session_tickets` SET `session_ticket_id` = ?,`agendaSessionId` = ?,`name` = ?,`description` = ?,`price` = ?,`quantity` = ?,`ticketsLeft` = ?,`currency` = ? WHERE `session_ticket_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SessionTicket value) {
                // Position 1 rewrites the key with its own value and position 9 repeats it for the
                // WHERE clause, so a ticket with no stored row updates nothing.
                stmt.bindLong(1, value.getSessionTicketId());
                stmt.bindLong(2, value.getAgendaSessionId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                stmt.bindLong(5, value.getPrice());
                stmt.bindLong(6, value.getQuantity());
                stmt.bindLong(7, value.getTicketsLeft());
                if (value.getCurrency() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCurrency());
                }
                stmt.bindLong(9, value.getSessionTicketId());
            }
        };
        this.deleteByAgendaSessionStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM session_tickets WHERE agendaSessionId =?";
            }
        };
    }

    /**
     * Returns the new row id, or -1 when OR IGNORE skipped the ticket because its key was already
     * present.
     */
    protected long insert(SessionTicket item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long i = this.insertionAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
            return i;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected List<Long> insertList(List<? extends SessionTicket> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Ids come back in the list's order, with -1 in the slot of each ignored ticket; an
            // exception on any item rolls back the whole list.
            List<Long> l = this.insertionAdapter.insertAndReturnIdsList(items);
            this.database.setTransactionSuccessful();
            return l;
        } finally {
            this.database.endTransaction();
        }
    }

    protected void update(SessionTicket item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of affected rows that handle returns is dropped, so a caller cannot tell
            // an update that matched no row from one that did.
            this.updateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected void updateList(List<? extends SessionTicket> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void upsertList(List<? extends SessionTicket> st) {
        // Transactions opened by the inherited upsert code nest inside this one, so the list is
        // committed or rolled back as a whole.
        this.database.beginTransaction();
        try {
            super.upsertList(st);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Runs the inherited upsert inside a single transaction.
    public void upsert(SessionTicket item) {
        this.database.beginTransaction();
        try {
            super.upsertObject(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByAgendaSessionId(int agendaSessionId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteByAgendaSessionStatement.acquire();
        // The agenda session id is bound before the transaction opens; the finally block releases
        // the shared statement even when the delete throws.
        stmt.bindLong(1, agendaSessionId);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByAgendaSessionStatement.release(stmt);
        }
    }

    @Override
    public List<Integer> findIdsByComponentId(int componentId) {
        // The WHERE clause filters on a column from sessions, so a ticket with no matching session
        // is dropped even though the join is a LEFT JOIN.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT session_ticket_id FROM session_tickets LEFT JOIN sessions ON sessions.session_id = session_tickets.agendaSessionId WHERE agendaComponentId = ?", 1);
        _statement.bindLong(1, (long) componentId);
        this.database.assertNotSuspendingTransaction();
        // The cursor is read in place without a copy; it is closed first, then the query is
        // released back to Room.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            List<Integer> result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _item;
                // A NULL id is added to the list as null rather than being skipped, so the result
                // size matches the row count.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                result.add(_item);
            }
            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByIds(List<Integer> ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM session_tickets WHERE session_ticket_id IN (");
        // The number of placeholders follows the list size: ids [4, 7, 9] give IN (?,?,?), bound
        // at positions 1, 2 and 3. The statement is compiled on each call because its text changes
        // with that size.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null id binds SQL NULL, which an IN test never matches, so that entry deletes
            // nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, (long) _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}

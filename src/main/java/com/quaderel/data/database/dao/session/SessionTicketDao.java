/*
 * Session tickets are upserted one at a time or as a list, each by inserting first and updating
 * what the insert leaves behind. Stored tickets can be removed by agenda session, or by ids found
 * for a component and then passed to deleteByIds.
 */
package com.quaderel.data.database.dao.session;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.session.SessionTicket;
import java.util.List;

/** Tickets of agenda sessions (session_tickets); SessionTicketDao is the generated implementation. */
public abstract class SessionTicketDao {

    /**
     * An insert result of -1L, meaning Room added no row, sends the same object to updateObject.
     * Any other id skips the update.
     */
    public void upsertObject(Object object) {
        if (insertObject(object) == -1L) {
            updateObject(object);
        }
    }

    protected abstract long insertObject(Object object);

    protected abstract void updateObject(Object object);

    protected abstract List<Long> insertList(List<? extends SessionTicket> items);

    protected abstract void updateList(List<? extends SessionTicket> items);

    public void upsertList(List<? extends SessionTicket> st) {
        // The whole list is inserted first, and Upserts.ignored is given the items with their
        // returned ids. updateList runs only when its result is non-empty.
        List<SessionTicket> stored = Upserts.ignored(st, insertList(st));
        if (!stored.isEmpty()) {
            updateList(stored);
        }
    }

    public abstract void deleteByAgendaSessionId(int agendaSessionId);

    /**
     * Together with deleteByIds, this lets a caller delete a component's tickets in two steps:
     * first collect the ids, then remove them.
     */
    public abstract List<Integer> findIdsByComponentId(int componentId);

    public abstract void deleteByIds(List<Integer> ids);
}

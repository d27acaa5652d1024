/*
 * Agenda sessions are upserted in bulk, and stored ones are removed per agenda component. Reads
 * return sessions with their related data: as live Observables for one session or one component,
 * as one-shot Singles per event or speaker, and as a blocking count per component.
 */
package com.quaderel.data.database.dao.session;

import com.quaderel.data.database.model.session.SessionDB;
import com.quaderel.data.database.model.session.SessionWithFullDataDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/** Agenda sessions (sessions); SessionDao is the generated implementation. Reads come in start-time order. */
public abstract class SessionDao {

    public abstract void upsertAll(List<? extends SessionDB> sessions);

    public abstract void deleteByComponentId(int agendaComponentId);

    public abstract Observable<List<SessionWithFullDataDB>> observeSession(int sessionId);

    public abstract Observable<List<SessionWithFullDataDB>> observeSessionsFromComponent(int agendaComponentId);

    public abstract Single<List<SessionWithFullDataDB>> getSessionsFromEvent(int eventId);

    public abstract Single<List<SessionWithFullDataDB>> getSessionsForSpeaker(String speakerId);

    /**
     * This count runs synchronously on the calling thread, unlike the reactive reads above.
     */
    public abstract int countSessionsFromComponent(int agendaComponentId);
}

package com.quaderel.data.database.session;

import com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB;

import io.reactivex.Single;

import java.util.List;

/**
 * The user's answers to session rating questions (agenda_session_rating_responses);
 * AgendaSessionRatingResponseDaoImpl is the generated implementation.
 */
public abstract class AgendaSessionRatingResponseDao {

    /** Stores the answers, replacing stored ones with the same id. */
    public abstract void insertResponses(List<AgendaSessionRatingResponseDB> responses);

    public abstract Single<List<AgendaSessionRatingResponseDB>> getResponses(int agendaSessionId);
}

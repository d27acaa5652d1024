package com.quaderel.data.database.session;

/** The user's answers to session rating questions (agenda_session_rating_responses); AgendaSessionRatingResponseDaoImpl is the generated implementation. */
public abstract class AgendaSessionRatingResponseDao {
}

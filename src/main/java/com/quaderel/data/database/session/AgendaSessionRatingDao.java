package com.quaderel.data.database.session;

/** Average ratings of sessions (session_ratings); SessionRatingDao is the generated implementation. */
public abstract class AgendaSessionRatingDao {
}

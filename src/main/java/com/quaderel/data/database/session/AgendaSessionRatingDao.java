package com.quaderel.data.database.session;

import com.quaderel.data.database.model.session.SessionRatingDB;

import io.reactivex.Observable;

/** Average ratings of sessions (session_ratings); SessionRatingDao is the generated implementation. */
public abstract class AgendaSessionRatingDao {

    /** Stores the rating, replacing the one stored for the same session. */
    public abstract void insertSessionRating(SessionRatingDB rating);

    /** Emits the session's rating now and after each change; nothing while none is stored. */
    public abstract Observable<SessionRatingDB> observeSessionRating(int sessionId);
}

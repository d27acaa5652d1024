package com.quaderel.data.database.dao.session;

/** Agenda sessions (sessions); SessionDao is the generated implementation. */
public abstract class SessionDao {
}

package com.quaderel.data.database.dao.session;

/** Schedule changes not yet sent to the server (sessions_attendances); SessionAttendanceDao is the generated implementation. */
public abstract class SessionAttendanceDao {
}

package com.quaderel.data.database.dao.session;

import com.quaderel.data.database.model.attendance.SessionAttendance;

import java.util.List;

/** Schedule changes not yet sent to the server (sessions_attendances); SessionAttendanceDao is the generated implementation. */
public abstract class SessionAttendanceDao {

    /** A later change of the same session replaces the earlier one. */
    public abstract void upsertAll(List<? extends SessionAttendance> attendances);

    public abstract List<SessionAttendance> getAttendancesFromEvent(int eventId);

    public abstract void deleteFromEvent(int eventId);

    /** Changes made before sign-in get the signed-in user. */
    public abstract void assignUnassigned(String userId);
}

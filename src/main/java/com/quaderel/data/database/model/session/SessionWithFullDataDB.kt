package com.quaderel.data.database.model.session

import androidx.room.Embedded
import androidx.room.Relation
import com.quaderel.data.database.model.attendance.SessionAttendance
import com.quaderel.data.database.model.event.EventDay

/** A session with its day, tickets, whether it is in the user's schedule and its pending change. */
data class SessionWithFullDataDB(
    @Embedded val session: SessionDB,
    @Relation(parentColumn = "eventDayId", entityColumn = "event_day_id") val eventDay: EventDay?,
    @Relation(parentColumn = "session_id", entityColumn = "agendaSessionId") val tickets: List<SessionTicket>,
    @Relation(parentColumn = "session_id", entityColumn = "sessionId") val mySession: MySession?,
    @Relation(parentColumn = "session_id", entityColumn = "agendaSessionId") val attendance: SessionAttendance?
)

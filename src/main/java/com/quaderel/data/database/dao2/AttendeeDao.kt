/*
 * Stores the links between users and three kinds of parent (an agenda session, a component and an
 * event), each in its own join table, and reads the linked users back as Room observables. Each
 * parent has a query that joins users to its table, an insert that turns a user list into join
 * rows, and a delete that clears all rows for that parent. Inserting never removes existing links,
 * so replacing a parent's attendee set means calling the matching delete before the insert.
 */
package com.quaderel.data.database.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quaderel.data.database.model.attendee.ComponentUserJoinDB
import com.quaderel.data.database.model.attendee.EventUserJoinDB
import com.quaderel.data.database.model.session.SessionUserJoinDB
import com.quaderel.data.database.model.user.User
import io.reactivex.Observable

@Dao
abstract class AttendeeDao {

    /**
     * Emits the users linked to the session and emits again whenever the joined tables change; an
     * unknown id yields an empty list.
     */
    @Query(
        "SELECT u.* FROM users AS u " +
                "INNER JOIN agendas_session_user_join AS es " +
                "ON u.id = es.userId " +
                "WHERE es.sessionLocalId = :agendaSessionId"
    )
    abstract fun observeAttendeesFromAgendaSession(agendaSessionId: Int): Observable<List<User>>

    @Query(
        "DELETE FROM agendas_session_user_join " +
                "WHERE sessionLocalId = :agendaSessionId"
    )
    abstract fun deleteAttendeesFromAgendaSession(agendaSessionId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAgendaSessionUserJoins(joins: List<SessionUserJoinDB>)

    /**
     * Builds one join row per user, holding that user's id and the given session id; an empty list
     * writes no rows, and a conflicting row is replaced.
     */
    open fun insertAttendeesForAgendaSession(sessionId: Int, attendeeList: List<User>) {
        attendeeList.map {
            SessionUserJoinDB(
                userId = it.id,
                sessionId = sessionId
            )
        }.also { insertAgendaSessionUserJoins(it) }
    }

    /**
     * The componentId argument is compared against the partnerId column of the join table.
     */
    @Query(
        "SELECT u.* FROM users AS u " +
                "INNER JOIN partner_user_join AS pu " +
                "ON u.id = pu.userId " +
                "WHERE pu.partnerId = :componentId"
    )
    abstract fun observeAttendeesFromComponent(componentId: Int): Observable<List<User>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertComponentUserJoins(joins: List<ComponentUserJoinDB>)

    open fun insertAttendeesForComponent(componentId: Int, attendeeList: List<User>) {
        attendeeList.map {
            ComponentUserJoinDB(
                userId = it.id,
                componentId = componentId
            )
        }.also { insertComponentUserJoins(it) }
    }

    @Query(
        "DELETE FROM partner_user_join " +
                "WHERE partnerId = :componentId"
    )
    abstract fun deleteAttendeesFromComponent(componentId: Int)

    /**
     * Reaches events through agendas, so a join row counts only when its agenda belongs to the
     * event; because the WHERE clause tests a.eventId, join rows with no matching agenda are
     * dropped despite the LEFT JOIN.
     */
    @Query(
        "SELECT u.* FROM users AS u " +
                "INNER JOIN agendas_user_join AS e " +
                "ON u.id = e.userId " +
                "LEFT JOIN agendas AS a ON a.id = e.agendaLocalId " +
                "WHERE a.eventId  = :eventId"
    )
    abstract fun observeAttendeesFromEvent(eventId: Int): Observable<List<User>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEventUserJoins(joins: List<EventUserJoinDB>)

    open fun insertAttendeesForEvent(eventId: Int, attendeeList: List<User>) {
        attendeeList.map {
            EventUserJoinDB(it.id, eventId)
        }.also { insertEventUserJoins(it) }
    }

    /**
     * Removes the join rows of every agenda in the event and leaves the agendas themselves in
     * place.
     */
    @Query(
        "DELETE FROM agendas_user_join WHERE agendaLocalId IN " +
                "(SELECT id FROM agendas WHERE eventId = :eventId)"
    )
    abstract fun deleteAttendeesFromEvent(eventId: Int)
}

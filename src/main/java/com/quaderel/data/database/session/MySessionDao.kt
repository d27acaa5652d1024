/*
 * Keeps the sessions the user has put in a personal schedule as rows that refer to sessions by id,
 * and reads them back joined with full session data. Writes either replace a whole event's set or
 * apply insert and delete commands one session at a time.
 */
package com.quaderel.data.database.session

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.quaderel.data.database.dao.GenericDao
import com.quaderel.data.database.model.session.MySession
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.database.model.session.SessionWithFullDataDB
import com.quaderel.domain.agenda.assembly.SessionAttendanceDomainModel
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class MySessionDao : GenericDao<MySession>() {

    /**
     * Runs the same query as observeMySessions but reads it once instead of emitting again on each
     * table change.
     */
    @Transaction
    @Query("SELECT * FROM mySessions m INNER JOIN sessions s ON m.sessionId = s.sessionLocalId WHERE eventId = :eventId")
    abstract fun getMySchedule(eventId: Int): Single<List<SessionWithFullDataDB>>

    @Transaction
    @Query("SELECT * FROM mySessions m INNER JOIN sessions s ON m.sessionId = s.sessionLocalId WHERE eventId = :eventId")
    abstract fun observeMySessions(eventId: Int): Observable<List<SessionWithFullDataDB>>

    @Query("DELETE FROM mySessions WHERE sessionId = :sessionId")
    abstract fun removeMySession(sessionId: Int)

    /**
     * Deleting first makes any session missing from the new list drop out; the upsert then adds
     * one row per session id in the list.
     */
    open fun updateMySessions(eventId: Int, sessions: List<SessionDB>) {
        removeMySessionsFromEvent(eventId)
        upsertAll(sessions.map { MySession(it.id) })
    }

    @Query("SELECT sessionId FROM mySessions WHERE eventId = :eventId")
    abstract fun getMySessionIdsFromEvent(eventId: Int) : List<Int>

    /**
     * Emits 0 while the session is not saved and emits again as rows are added or removed.
     */
    @Query("SELECT COUNT(*) FROM mySessions WHERE sessionId = :sessionId")
    abstract fun getSessionInMyScheduleCount(sessionId: Int): LiveData<Int>

    /**
     * Commands run in list order, so a later entry for the same session wins; any command other
     * than "delete" or "insert" is ignored.
     */
    open fun changeMySchedule(attendances: List<SessionAttendanceDomainModel>) {
        attendances.forEach { attendance ->
            when (attendance.command) {
                "delete" -> removeMySession(attendance.sessionId)
                "insert" -> upsert(MySession(attendance.sessionId))
            }
        }
    }

    @Query("DELETE FROM mySessions WHERE eventId = :eventId")
    abstract fun removeMySessionsFromEvent(eventId: Int)
}

/*
 * Checks AssignUnassignedSessionsAttendancesUseCase with fakes: FakeStorage supplies the signed-in
 * user id u1, a SessionsRepository fake records the id it is asked to assign to, and any other
 * repository call fails through unused. The test expects the use case to emit true and to have
 * passed u1 exactly once.
 */
package com.quaderel.domain.agenda

import com.quaderel.domain.FakeStorage
import com.quaderel.domain.agenda.assembly.AssignUnassignedSessionsAttendancesUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.testSchedulers
import com.quaderel.domain.unused
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test

/** After signing in, the sessions a guest added to the schedule become the user's. */
class AssignAttendancesTest {

    private class Sessions : SessionsRepository by unused() {
        val assignedTo = mutableListOf<String>()
        /**
         * fromAction defers the record until subscription, so assignedTo holding u1 shows the use
         * case subscribed to the Completable and did not merely call the method.
         */
        override fun assignUnassignedSessionsAttendances(userId: String) = Completable.fromAction { assignedTo += userId }
    }

    @Test
    fun `the guest's attendances are assigned to the signed-in user before true is emitted`() {
        val sessions = Sessions()
        AssignUnassignedSessionsAttendancesUseCase(FakeStorage(userId = "u1"), sessions, testSchedulers).execute()
            .test().assertValue(true)
        assertEquals(listOf("u1"), sessions.assignedTo)
    }
}

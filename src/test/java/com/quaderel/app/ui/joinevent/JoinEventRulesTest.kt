/*
 * Drives JoinEventViewModel directly, with no screens. next clears joinEventLiveData, runs one
 * call and waits for a new state, so each assertion sees only the state that call produced. The
 * tests step through a closed event's access code and an open event's sign-in requirement.
 * app.event looks each event up by its title.
 */
package com.quaderel.app.ui.joinevent

import com.quaderel.app.ui.AppViewModels
import com.quaderel.app.ui.global.joinevent.JoinEventUIState
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Join event: the access-code and authorization branches of JoinEventViewModel. */
@RunWith(RobolectricTestRunner::class)
class JoinEventRulesTest {
    private val app = AppViewModels()

    @After
    fun stop() = app.stop()

    private fun JoinEventViewModel.next(what: String, act: JoinEventViewModel.() -> Unit): JoinEventUIState {
        // Clearing first matters when a call repeats the previous state, such as
        // ShowAccessCodeInput(false) twice. Without it the wait would pass at once on the old
        // value.
        joinEventLiveData.value = null
        act()
        app.waitUntil(what) { joinEventLiveData.value != null }
        // The value cannot be null here, because the wait above returned only once it was set.
        return joinEventLiveData.value!!
    }

    @Test
    fun accessCodeIsKeptOnlyOnceTheServerAcceptsIt() {
        val event = app.event("Closed Workshop")
        val join = app.get(JoinEventViewModel::class.java)
        assertEquals(JoinEventUIState.ShowAccessCodeInput(false), join.next("asked for a code") { joinEvent(event, false, false) })
        // The flag is false when the code is first asked for and true after a wrong code.
        assertEquals(JoinEventUIState.ShowAccessCodeInput(true), join.next("wrong code refused") { validateAccessCode(2, "0000") })
        // Asking again after the refusal gives false once more, so the wrong code was not kept.
        assertEquals(JoinEventUIState.ShowAccessCodeInput(false), join.next("still asked for a code") { joinEvent(event, false, false) })
        assertEquals(JoinEventUIState.AccessCodeValidated, join.next("code accepted") { validateAccessCode(2, "4321") })
        // With the code kept, the next step is signing in (the event needs a login).
        assertEquals(JoinEventUIState.AuthorizationRequired, join.next("code passes") { joinEvent(event, false, false) })
    }

    @Test
    fun anonymousUserJoinsAnOpenEventOnlyAfterTheSignInScreenWasShown() {
        val open = app.event("Tech Summit")
        val login = app.event("Partners Day")
        val join = app.get(JoinEventViewModel::class.java)
        assertEquals(JoinEventUIState.AuthorizationRequired, join.next("open, sign-in not shown") { joinEvent(open, false, false) })
        assertEquals(JoinEventUIState.AuthorizationRequired, join.next("login event") { joinEvent(login, false, true) })
        // app.joined completes the join with the same view model; the event it returns must be the
        // open one.
        assertEquals(open.id, app.joined(open, join).event.id)
    }
}

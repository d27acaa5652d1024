/*
 * Tests the exhibitors component of event 1: exhibitors() opens the event and the component on a
 * fresh harness and returns the list fragment, and the tests tap through to one exhibitor's
 * details. The last test follows a tap on a contact user out of the app. It reads the started
 * activities until the first ACTION_VIEW intent, then checks the intent's target and that the
 * details screen is still on top.
 */
package com.quaderel.app.ui.event.exhibitors

import android.content.Intent
import com.quaderel.app.ui.event.EventApp
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragment
import com.quaderel.app.ui.event.openComponent
import com.quaderel.app.ui.event.openEvent
import com.quaderel.app.ui.event.screen
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import com.quaderel.app.ui.event.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The exhibitors of event 1 and one exhibitor's details. */
@RunWith(RobolectricTestRunner::class)
class ExhibitorsJobsTest {

    private val app = EventApp()

    @After
    fun stop() = app.stop()

    private fun exhibitors(): ExhibitorsFragment {
        app.activity.openEvent(1)
        app.activity.openComponent("Exhibitors")
        return app.activity.waitForScreen()
    }

    @Test
    fun `the exhibitors are listed, VIP and regular`() {
        val list = exhibitors().requireView()
        list.waitForText("Initech")
        list.waitForText("Umbrella")
    }

    @Test
    fun `a tapped exhibitor shows its details`() {
        exhibitors().requireView().clickText("Umbrella")
        app.activity.waitForScreen<ExhibitorDetailsFragment>().requireView().waitForText("Umbrella shows its products.")
    }

    @Test
    fun `a tapped contact user joins the video call room of the two users`() {
        exhibitors().requireView().clickText("Umbrella")
        app.activity.waitForScreen<ExhibitorDetailsFragment>().requireView().clickText("Bob")
        var call: Intent? = null
        waitUntil("the call started") {
            // generateSequence stops at the first null from nextStartedActivity, so any intents
            // that are not ACTION_VIEW are skipped over; the surrounding wait repeats the read
            // until a matching intent turns up.
            call = generateSequence { shadowOf(app.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            call != null
        }
        // The room address is built from both users' ids, so the check fixes which pair of users
        // is joined.
        assertEquals("https://meet.jit.si/users_u1_u2", call!!.dataString)
        // The call opens outside the app, so the exhibitor details must remain the current screen.
        assertTrue(app.activity.screen is ExhibitorDetailsFragment)
    }
}

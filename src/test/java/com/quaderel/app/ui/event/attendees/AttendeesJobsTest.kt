package com.quaderel.app.ui.event.attendees

import com.quaderel.app.ui.event.EventApp
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.destination
import com.quaderel.app.ui.event.openComponent
import com.quaderel.app.ui.event.openEvent
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.letsmanageit.events.R

/** E13: the attendees of event 1, reached from the side menu by a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class AttendeesJobsTest {

    private val app = EventApp()

    @After
    fun stop() = app.stop()

    @Test
    fun `E13 the event's attendees are listed and one opens their profile`() = with(app) {
        activity.openEvent(1)
        activity.openComponent("Attendees")
        val list = activity.waitForScreen<AttendeesFragment>().requireView()
        list.clickText("Carla")
        waitUntil("Carla's profile") { activity.destination == R.id.userProfileFragment }
    }
}

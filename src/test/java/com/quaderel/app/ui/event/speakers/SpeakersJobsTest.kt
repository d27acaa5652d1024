/*
 * Tests the speakers component on an EventApp instead of the EventComponentJobsBase helpers.
 * Extension functions on the activity and on views open event 1, switch components and wait for
 * screens and text. speakers returns the SpeakersFragment once it is the shown screen. The tests
 * then read the list, search from the app bar, and open one speaker's profile.
 */
package com.quaderel.app.ui.event.speakers

import android.view.View
import com.quaderel.app.ui.event.EventApp
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.openComponent
import com.quaderel.app.ui.event.openEvent
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.letsmanageit.events.R

/** The speakers of event 1 and a speaker's profile with her sessions. */
@RunWith(RobolectricTestRunner::class)
class SpeakersJobsTest {

    private val app = EventApp()

    /**
     * JUnit runs this after every test, including failed ones, so the app is always stopped.
     */
    @After
    fun stop() = app.stop()

    private fun speakers(): SpeakersFragment {
        app.activity.openEvent(1)
        app.activity.openComponent("Speakers")
        // The screen type to wait for is taken from the function's return type, SpeakersFragment.
        return app.activity.waitForScreen()
    }

    @Test
    fun `the speakers are listed`() {
        val list = speakers().requireView()
        list.waitForText("Eva")
        list.waitForText("Frank")
        // The search looks in this speaker component.
        app.activity.findViewById<View>(R.id.appbar_search_button).performClick()
        // The search button starts another activity; startNext returns it so the test can type
        // into it and read from it.
        val search = app.support.startNext(app.activity)
        app.support.type(search, R.id.search_edit_text, "Frank")
        // Searching by the first name and waiting for the surname shows that the result lists the
        // whole speaker entry.
        app.support.waitForText(search, "Moore")
    }

    @Test
    fun `a speaker's profile shows her bio and sessions`() {
        speakers().requireView().clickText("Eva")
        val profile = app.activity.waitForScreen<SpeakerProfileFragment>().requireView()
        profile.waitForText("Eva talks about apps.")
        profile.waitForText("Opening keynote")
    }
}

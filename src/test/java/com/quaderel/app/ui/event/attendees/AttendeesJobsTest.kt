/*
 * Drives the attendees screen of event 1 through the shared component harness: each test opens the
 * screen, then taps views and waits for text to appear or vanish. attendees() pairs the activity
 * with the current fragment's root view. Toolbar and dialog lookups go through the activity, while
 * list checks stay within the fragment. The third test reaches the same screen from a session's
 * details instead, so its list holds only that session's attendees.
 */
package com.quaderel.app.ui.event.attendees

import android.view.View
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.event.agenda.AgendaFragment
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment
import com.quaderel.app.ui.event.agenda.session.SessionFragment
import com.quaderel.app.ui.event.page
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.click
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.waitForText
import org.junit.Test
import pl.letsmanageit.events.R

/** The attendees of event 1, reached from the side menu by a signed-in user, narrowed by a tag. */
class AttendeesJobsTest : EventComponentJobsBase() {

    /**
     * The fragment is read right after component() returns, and the !! fails the test at once if
     * app.fragment gives null.
     */
    private fun attendees() = component("Attendees", R.id.attendeesFragment).let { it to app.fragment(it)!!.requireView() }

    @Test
    fun `the event's attendees are listed`() {
        val list = attendees().second
        list.waitForText("Carla")
        list.waitForText("Bob")
    }

    @Test
    fun `the tag filter keeps the attendees holding the tag`() {
        val (main, list) = attendees()
        list.waitForText("Bob")
        // The filter button sits in the activity's toolbar, not in the fragment's view, so it is
        // found through the activity.
        main.findViewById<View>(R.id.main_toolbar).click(R.id.appbar_filter_button)
        waitFor(main, R.id.filterDialogFragment)
        val popup = app.latestDialog()!!.window!!.decorView
        popup.clickText("Investor")
        popup.click(R.id.filter_apply_button)
        // Absence is polled rather than asserted once, because the list may update some time after
        // the apply tap; textIn returning null means the name is not in the list.
        app.waitUntil("only Carla listed") { textIn(list, "Bob") == null }
        list.waitForText("Carla")
    }

    @Test
    fun `a session's attendees open from its details`() {
        val main = openEvent()
        main.waitForScreen<AgendaFragment>().page<GeneralScheduleFragment>().requireView().clickText("Opening keynote")
        val description = main.waitForScreen<SessionFragment>().page<SessionDescriptionFragment>().requireView()
        // The row takes a tap once it shows the attendees (Bob Smith's initials)
        description.waitForText("BS")
        description.click(R.id.session_desc_attendees_view)
        waitFor(main, R.id.attendeesFragment)
        val list = app.fragment(main)!!.requireView()
        list.waitForText("Bob")
        check(textIn(list, "Carla") == null) { "Carla doesn't attend the keynote" }
    }
}

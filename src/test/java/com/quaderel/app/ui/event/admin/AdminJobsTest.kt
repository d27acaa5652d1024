package com.quaderel.app.ui.event.admin

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.letsmanageit.events.R

/** The admin panel of event 1 (component 27; Anna is an organiser): event check-in and a session's check-in. */
class AdminJobsTest : EventComponentJobsBase() {

    private fun panel(): MainActivity = component("Admin", R.id.adminPanelFragment)

    /** Taps the check mark in Bob's row of the check-in list. */
    private fun checkInBob(main: MainActivity) {
        waitFor(main, R.id.checkInFragment)
        // row() waits for the matching row, so the check-in list may still be loading when this is
        // called.
        val bob = row(app.view(main, R.id.check_in_recycler_view), "Bob")
        bob.findViewById<View>(R.id.item_user_check_in_state_icon_image_view).performClick()
    }

    /**
     * Looked up again on every call instead of held, because a list row's views can be rebound
     * once the list refreshes.
     */
    private fun icon(main: MainActivity): ImageView =
        row(app.view(main, R.id.check_in_recycler_view), "Bob").findViewById(R.id.item_user_check_in_state_icon_image_view)

    /**
     * Asks the server, as the organiser, for the users matching the query under the given path
     * prefix; true if any of them has checkedIn set. For example, "events/1/" gives
     * events/1/check_in/users?query=Bob.
     */
    private fun bobCheckedIn(at: String) =
        app.api(ANNA, "${at}check_in/users?query=Bob").asJsonObject["users"].asJsonArray.any { it.asJsonObject["checkedIn"].asBoolean }

    @Test
    fun thePanelOffersEventAndAgendaCheckIn() {
        val main = panel()
        assertTrue(app.view<View>(main, R.id.admin_panel_event_check_in_button).isShown)
        assertTrue(app.view<View>(main, R.id.admin_panel_agenda_check_in_button).isShown)
        // Both buttons say what they do.
        assertTrue(app.view<TextView>(main, R.id.admin_panel_event_check_in_button).text.isNotBlank())
        assertTrue(app.view<TextView>(main, R.id.admin_panel_agenda_check_in_button).text.isNotBlank())
    }

    @Test
    fun anAttendeeIsCheckedInToTheEventAndOut() {
        val main = panel()
        app.click(main, R.id.admin_panel_event_check_in_button)
        checkInBob(main)
        // The server is polled until the tap's request has gone through.
        app.waitUntil("the server has Bob checked in") { bobCheckedIn("events/1/") }
        // A second tap checks him out again.
        val checkedColor = main.getColor(R.color.snackbar_green_background_color)
        // Waits for the green tint so the second tap acts on a row that already shows the
        // checked-in state.
        app.waitUntil("Bob's row shows him checked in") { icon(main).imageTintList?.defaultColor == checkedColor }
        icon(main).performClick()
        app.waitUntil("the server has Bob checked out") { !bobCheckedIn("events/1/") }
    }

    @Test
    fun anAttendeeIsCheckedInToAPickedSession() {
        val main = panel()
        app.click(main, R.id.admin_panel_agenda_check_in_button)
        waitFor(main, R.id.agendaCheckInFragment)
        tapText(app.view<RecyclerView>(main, R.id.agenda_check_in_recycler_view), "Opening keynote")
        checkInBob(main)
        app.waitUntil("the server has Bob checked in to the session") { bobCheckedIn("components/11/sessions/1/") }
        // A session check-in leaves the event-level check-in unset.
        assertTrue(!bobCheckedIn("events/1/"))
    }
}

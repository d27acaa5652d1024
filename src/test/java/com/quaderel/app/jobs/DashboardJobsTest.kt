/*
 * Checks the dashboard in MainActivity and the JoinEventActivity it starts, against the server's
 * seeded events. dashboardShowing launches the launcher and waits for given titles. openJoinScreen
 * taps an event card and starts the activity the tap asked for. myEventIds reads a user's events
 * straight from the API, so joins are checked on the server rather than on screen. Tests sign in
 * where joining or My events need a user; the anonymous test instead expects the create-account
 * block to be visible.
 */
package com.quaderel.app.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.AppTestSupport.Companion.DAN
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.letsmanageit.events.R

/** The dashboard, "see all", joining an event (open, and with an access code). */
class DashboardJobsTest : JobsTestBase() {

    /**
     * Titles are waited for in the order given; the activity is returned only after every title
     * has shown.
     */
    private fun dashboardShowing(vararg titles: String): MainActivity =
        app.launchMain().also { main -> titles.forEach { app.waitForText(main, it) } }

    /**
     * Maps each object of the users/me/events JSON array to its integer id field, giving the list
     * that the join checks test membership in.
     */
    private fun myEventIds(email: String) = app.api(email, "users/me/events").asJsonArray.map { it.asJsonObject["id"].asInt }

    private fun openJoinScreen(main: MainActivity, title: String): JoinEventActivity {
        app.clickText(main, title)
        app.waitUntil("the event details open") { app.startedClass(main) == JoinEventActivity::class.java.name }
        // startNext launches the activity that the click recorded. The cast fails if the card
        // opened anything else, though the wait above already checks the class name.
        return app.startNext(main) as JoinEventActivity
    }

    @Test
    fun dashboardListsTheServersEventGroups() {
        val main = dashboardShowing("Upcoming events", "Featured", "Tech Summit")
        assertEquals(View.VISIBLE, app.view<View>(main, R.id.dashboard_create_account_layout).visibility)
    }

    @Test
    fun seeAllListsEveryEventOfTheGroup() {
        app.signIn(ANNA)
        val main = dashboardShowing("Upcoming events")
        val container = app.view<android.view.ViewGroup>(main, R.id.dashboard_remote_events_container_layout)
        // Only EventHorizontalListLayout children are searched, and the row is picked by its title
        // text, so the order of groups in the container does not matter.
        val upcoming = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<EventHorizontalListLayout>()
            .first { it.findViewById<TextView>(R.id.event_horizontal_list_title_text_view).text == "Upcoming events" }
        upcoming.findViewById<View>(R.id.event_horizontal_list_see_all_button).performClick()
        app.waitUntil("see-all shows") { app.destination(main) == R.id.seeAllEventsFragment }
        app.waitUntil("all three events are listed") {
            app.rows(main, R.id.see_all_events_recycler_view).flatten().containsAll(listOf("Tech Summit", "Closed Workshop", "Partners Day"))
        }
        // My events' "see all" lists the signed-in user's events (Anna attends 1 and 3).
        app.nav(main).popBackStack()
        // The row's "see all" takes a tap once the recreated dashboard has set up My events (their list with it)
        app.waitUntil("my events show") { main.findViewById<View>(R.id.dashboard_my_events_layout)?.findViewById<RecyclerView>(R.id.event_horizontal_list_recycler_view)?.adapter != null }
        // The button is looked up inside the My events layout, because every horizontal list
        // carries a see-all button with the same id.
        app.view<View>(main, R.id.dashboard_my_events_layout).findViewById<View>(R.id.event_horizontal_list_see_all_button).performClick()
        app.waitUntil("see-all shows") { app.destination(main) == R.id.seeAllEventsFragment }
        app.waitUntil("my events are listed") { app.rows(main, R.id.see_all_events_recycler_view).flatten().containsAll(listOf("Tech Summit", "Partners Day")) }
    }

    @Test
    fun joiningAnOpenEventAttendsIt() {
        app.signIn(DAN)
        val main = dashboardShowing("Tech Summit")
        val join = openJoinScreen(main, "Tech Summit")
        app.waitForText(join, "Tech Summit")
        // A hidden progress bar shows the event details have loaded before the join button is
        // pressed.
        assertNotEquals(View.VISIBLE, app.view<View>(join, R.id.join_event_progress_bar).visibility)
        app.click(join, R.id.join_event_join_button)
        app.waitUntil("the join finishes") { join.isFinishing }
        assertTrue(1 in myEventIds(DAN))
        // Back on the launcher the joined event opens, with no second tap on its card.
        app.returnTo(main, join)
        // Any destination other than the dashboard counts, so the check does not depend on which
        // screen the joined event opens to.
        app.waitUntil("the joined event opens") { app.destination(main) != R.id.dashboardFragment }
    }

    @Test
    fun accessCodeIsRequiredAndCheckedBeforeJoining() {
        app.signIn(DAN)
        val join = openJoinScreen(dashboardShowing("Closed Workshop"), "Closed Workshop")
        app.click(join, R.id.join_event_join_button)
        app.waitUntil("the access-code popup shows") { app.popup() != null }
        // A wrong code keeps the popup open with its error shown, and a check on the server
        // confirms that event 2 is still not among DAN's events.
        app.type(join, R.id.access_code_edit_text, "0000")
        app.click(join, R.id.access_code_join_button)
        app.waitUntil("the wrong code is refused") { app.view<View>(join, R.id.access_code_error_text_view).visibility == View.VISIBLE }
        assertTrue(2 !in myEventIds(DAN))
        // This second code is the one the event accepts, so only now does the join finish and
        // event 2 appear in DAN's events.
        app.type(join, R.id.access_code_edit_text, "4321")
        app.click(join, R.id.access_code_join_button)
        app.waitUntil("the join finishes") { join.isFinishing }
        assertTrue(2 in myEventIds(DAN))
    }

    @Test
    fun whiteListDialogSurvivesRecreationAndStillAsksForTheEvent() {
        app.signIn(DAN)
        val main = dashboardShowing("Upcoming events")
        // Partners Day is the third upcoming event, past the screen's edge: scroll the row to it.
        app.view<View>(main, R.id.dashboard_remote_events_container_layout)
            .findViewById<RecyclerView>(R.id.event_horizontal_list_recycler_view).scrollToPosition(2)
        app.waitForText(main, "Partners Day")
        val join = openJoinScreen(main, "Partners Day")
        app.click(join, R.id.join_event_join_button)
        app.waitUntil("the white-list dialog shows") { app.latestDialog()?.findViewById<View>(R.id.white_list_send_request_button) != null }
        // The first dialog is kept so it can be told apart from the one restored after recreate,
        // which must be a different instance.
        val shown = app.latestDialog()
        // Turning the device recreates the screen; the dialog is restored with it.
        join.recreate()
        app.waitUntil("the restored dialog shows") {
            app.latestDialog().let { it != null && it !== shown && it.findViewById<View>(R.id.white_list_send_request_button) != null }
        }
        app.click(join, R.id.white_list_send_request_button)
        app.waitUntil("the dialog closes") { app.latestDialog() == null }
        // Exactly one POST to this path shows that the restored dialog sent the white-list request
        // for event 3 once.
        assertEquals(1, app.server.calls("POST events/3/whitelist_requests"))
    }
}

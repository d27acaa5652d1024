/*
 * Exercises the meetings component of event 1 end to end: the test drives the UI through EventApp
 * and checks the outcome by fetching the meetings or unavailability resources from the server as a
 * given user. host() opens the event and the component and returns the tabbed host fragment.
 * accepted(), pending() and choosePerson() build on host(), so each test that uses them starts by
 * navigating from the event. The two form tests skip the views and call the meeting view model
 * directly, in this order: setup, loadMeetingSessions, a wait for a selected day, then time,
 * duration and place, then the request. The availability tests set range bars and parse the
 * server's ranges back into instants.
 */
package com.quaderel.app.ui.event.businessmatching

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaderel.app.ui.event.EventApp
import com.quaderel.app.ui.event.availability.AvailabilityFragment
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragment
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingViewModel
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragmentArgs
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragmentType
import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonFragment
import com.quaderel.app.ui.event.click
import com.quaderel.app.ui.event.destination
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.openComponent
import com.quaderel.app.ui.event.openEvent
import com.quaderel.app.ui.event.page
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import com.quaderel.app.ui.event.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.letsmanageit.events.R
import java.time.Instant
import java.time.OffsetDateTime
import com.jaygoo.widget.RangeSeekBar

/**
 * The meetings component of event 1 (semi mode) for Anna: Bob's accepted meeting, Carla's
 * pending request, a new meeting with Bob, and her availability (seeded unavailable 12:00–13:00 UTC).
 */
@RunWith(RobolectricTestRunner::class)
class BusinessMatchingJobsTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own harness, and
     * stop() ends it after the test.
     */
    private val app = EventApp()

    @After
    fun stop() = app.stop()

    /**
     * This is the server path of the meetings list, which is fetched per user so that each side of
     * an invitation can be checked.
     */
    private val meetings = "events/1/components/25/meetings"

    private fun host(): BusinessMatchingFragment {
        app.activity.openEvent(1)
        app.activity.openComponent("Meetings")
        return app.activity.waitForScreen()
    }

    private fun accepted() = host().page<BusinessMatchingAcceptedFragment>().requireView()

    private fun pending(): View {
        val host = host()
        // The tabs are in the activity's toolbar, so the pending tab is chosen there by its label;
        // the string resource must match the text the tab shows.
        app.activity.findViewById<View>(R.id.main_toolbar).clickText(app.activity.getString(R.string.business_matching_pending_tab))
        return host.page<BusinessMatchingPendingFragment>().requireView()
    }

    /**
     * The add button is on the accepted tab, so the person chooser is reached through it.
     */
    private fun choosePerson(): View {
        accepted().click(R.id.bm_accepted_add_meeting_button)
        return app.activity.waitForScreen<BusinessMatchingChoosePersonFragment>().requireView()
    }

    @Test
    fun `the meetings open with accepted and pending tabs`() {
        host()
        val toolbar = app.activity.findViewById<View>(R.id.main_toolbar)
        toolbar.waitForText(app.activity.getString(R.string.business_matching_accepted_tab))
        toolbar.waitForText(app.activity.getString(R.string.business_matching_pending_tab))
    }

    @Test
    fun `accepted meetings are listed with the partner and message`() {
        val list = accepted()
        list.waitForText("Bob")
        list.waitForText("Coffee at the stand")
    }

    @Test
    fun `a meeting opened for rescheduling names the partner once`() {
        // rowOf climbs from the matched text to its list row, so the tapped reschedule button is
        // the one in that meeting's row.
        rowOf(accepted().waitForText("Coffee at the stand")).click(R.id.item_bm_accepted_reschedule_button)
        val form = app.activity.waitForScreen<BusinessMatchingMeetingFragment>().requireView()
        val info = form.findViewById<TextView>(R.id.bm_meeting_time_description_text_view).text.toString()
        // To pass, the description must contain the partner's full name and must not contain the
        // surname twice; on failure, the message is the description text itself.
        check("Bob Smith" in info && "Smith Smith" !in info) { info }
    }

    @Test
    fun `a received request is declined and leaves the server`() {
        val list = pending()
        val row = rowOf(list.waitForText("Let's talk"))
        row.click(R.id.item_bm_pending_decline_button)
        // Declining is checked on the requester's side: the wait ends only once the request's
        // message is gone from what the server returns for that user.
        waitUntil("Carla's request gone from the server") { "Let's talk" !in app.get(meetings, "carla@example.com") }
    }

    @Test
    fun `the person chooser lists attendees and opens the meeting form for one`() {
        choosePerson().clickText("Bob")
        app.activity.waitForScreen<BusinessMatchingMeetingFragment>()
    }

    @Test
    fun `pulling the person chooser to refresh stops the spinner and says it refreshed`() {
        val view = choosePerson()
        view.waitForText("Bob")
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.bm_attendees_swipe_container)
        // isRefreshing is forced on first, so the final check proves the refresh handler turned it
        // off. The handler is read from the layout's private listener field by reflection and
        // called directly, in place of a pull gesture.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        app.activity.window.decorView.waitForText(app.activity.getString(R.string.connection_refreshed_successfully))
        check(!swipe.isRefreshing) { "still refreshing" }
    }

    @Test
    fun `a meeting proposed in a suggested slot reaches the invitee`() {
        choosePerson().clickText("Bob")
        val form = app.activity.waitForScreen<BusinessMatchingMeetingFragment>().requireView()
        val slots = form.findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view)
        // The slots may fill in after the form opens, so the tap waits until the list is shown and
        // has at least one child.
        waitUntil("a suggested slot") { slots.isShown && slots.childCount > 0 }
        // The row's root may have no click listener, so clickable() finds the first view inside it
        // that has one.
        slots.getChildAt(0).clickable().performClick()
        form.click(R.id.bm_meeting_send_button)
        // The check works on the JSON text: an ingoing list that begins with an object means the
        // invitee now has at least one incoming meeting.
        waitUntil("Bob invited") { "\"ingoing\":[{" in app.get(meetings, "bob@example.com") }
        // After sending, the app must be back on the meetings host, which is checked through the
        // navigation destination.
        waitUntil("back to the meetings") { app.activity.destination == R.id.businessMatchingFragment }
    }

    @Test
    fun `the ranges set on the bars are sent as unavailability`() {
        // 9:00-17:00 in the event's timezone (Warsaw, UTC+2) on its first day
        availability().acceptRange("2031-06-10T07:00:00Z", "2031-06-10T15:00:00Z")
        // The range set is the time the user is available, so the server should hold
        // unavailability that ends at the range's start and unavailability that begins at its end.
        serverHoldsUnavailable(until = "2031-06-10T07:00:00Z", from = "2031-06-10T15:00:00Z")
    }

    @Test
    fun `the ranges set after the screen was paused and resumed are sent`() {
        val view = availability()
        // Pausing and resuming between opening the screen and setting the bars checks that the
        // bars and the accept button still reach the server afterwards.
        app.support.pauseAndResume(app.activity)
        view.acceptRange("2031-06-10T07:00:00Z", "2031-06-10T15:00:00Z")
        serverHoldsUnavailable(until = "2031-06-10T07:00:00Z", from = "2031-06-10T15:00:00Z")
    }

    @Test
    fun `quarter-hour ranges are sent to the exact minute`() {
        // 9:15-17:45 in Warsaw
        availability().acceptRange("2031-06-10T07:15:00Z", "2031-06-10T15:45:00Z")
        serverHoldsUnavailable(until = "2031-06-10T07:15:00Z", from = "2031-06-10T15:45:00Z")
    }

    @Test
    fun `a free-time meeting request carries the custom place typed in the form`() {
        // The component is taken from the host fragment's navigation arguments, so the view model
        // is set up for the same component the screen shows.
        val component = BusinessMatchingFragmentArgs.fromBundle(host().requireArguments()).component
        // The view model is built straight from the activity's factory and is not tied to the form
        // fragment, so the test drives the form logic without its views.
        val form = app.activity.viewModelFactory.create(BusinessMatchingMeetingViewModel::class.java)
        form.setup(component, "u2")
        form.loadMeetingSessions()
        // Waiting for a selected day orders the steps: the days from loadMeetingSessions must be
        // in place before time, duration and place are set.
        waitUntil("the meeting days") { form.selectedDayLiveData.value != null }
        form.updateTime(15, 30) // 13:30 UTC, in the lunch meetings session
        // The duration is in milliseconds: 30 * 60 * 1000 = 1,800,000, which is half an hour.
        form.updateDuration(30 * 60 * 1000L)
        // No listed place is chosen; the wait below checks that the custom place passed to
        // createInvitation reaches the invitee.
        form.selectPlace(null)
        form.createInvitation("u2", "Hello", "Lobby bar")
        waitUntil("Bob invited to the lobby bar") { "Lobby bar" in app.get(meetings, "bob@example.com") }
    }

    @Test
    fun `a rescheduled meeting carries the message and custom place typed in the form`() {
        rowOf(accepted().waitForText("Coffee at the stand")).click(R.id.item_bm_accepted_reschedule_button)
        // The form's own arguments supply the component, the partner and the meeting to
        // reschedule, so the view model matches the opened screen.
        val args = BusinessMatchingMeetingFragmentArgs.fromBundle(app.activity.waitForScreen<BusinessMatchingMeetingFragment>().requireArguments())
        val form = app.activity.viewModelFactory.create(BusinessMatchingMeetingViewModel::class.java)
        form.setup(args.component, args.user.id)
        form.loadMeetingSessions()
        waitUntil("the meeting days") { form.selectedDayLiveData.value != null }
        form.updateTime(15, 30)
        form.updateDuration(30 * 60 * 1000L)
        form.selectPlace(null)
        // The cast holds because the form was opened from a reschedule button; any other type
        // would throw ClassCastException here.
        form.rescheduleInvitation((args.type as BusinessMatchingMeetingFragmentType.Reschedule).meeting, "Tea instead", "Lobby bar")
        waitUntil("Bob sees the new message and place") { app.get(meetings, "bob@example.com").let { "Tea instead" in it && "Lobby bar" in it } }
    }

    /** The Availability screen, reached as the side menu offers it once the event (with its meetings) is open. */
    private fun availability(): View {
        app.activity.openEvent(1)
        app.activity.navigationManager.expandSideMenu()
        app.activity.window.decorView.click(R.id.side_menu_availability_button)
        val view = app.activity.waitForScreen<AvailabilityFragment>().requireView()
        // The bars appear once the day's ranges have loaded; returning earlier would leave
        // acceptRange nothing to set.
        waitUntil("the day's ranges") { view.findViewById<ViewGroup>(R.id.availability_seek_bars_container_linear_layout).childCount > 0 }
        return view
    }

    /** Keeps only the first bar, sets it to the range (instants on the event's first day) as its thumbs are dragged, and accepts. */
    private fun View.acceptRange(from: String, to: String) {
        val bars = findViewById<ViewGroup>(R.id.availability_seek_bars_container_linear_layout)
        // The second child is deleted until one remains; each delete shrinks the container, so
        // index 1 moves on to the next bar.
        while (bars.childCount > 1) bars.getChildAt(1).click(R.id.availability_delete_button)
        // Worked example: 07:00 UTC is nine hours after the day's start at 22:00 UTC the evening
        // before, which is 32,400,000 ms, so the thumb goes to 324; 15:00 UTC gives 612, and 07:15
        // UTC gives 333.
        bars.getChildAt(0).findViewById<RangeSeekBar>(R.id.availability_range_bar).setProgress(at(from), at(to))
        click(R.id.availability_accept_button)
    }

    /** Waits until the server holds Anna unavailable until one instant and from another. */
    private fun serverHoldsUnavailable(until: String, from: String) {
        // This is kept outside the lambda so the last body read can be reported if the wait fails.
        var sent = ""
        try {
            waitUntil("unavailable until $until and from $from") {
                sent = app.get("events/1/unavailability", "anna@example.com")
                // Each from/to pair is parsed as an offset date-time and turned into an instant,
                // so server times in any offset compare equal to the UTC instants given.
                val ranges = Regex("\"from\":\"([^\"]+)\",\"to\":\"([^\"]+)\"").findAll(sent).map { m -> m.groupValues.drop(1).map { OffsetDateTime.parse(it).toInstant() } }.toList()
                // The two ends may be in different ranges: one range must end at until, and some
                // range must start at from. If the wait throws an IllegalStateException, it is
                // rethrown as an AssertionError that carries the last body read.
                ranges.any { it[1] == Instant.parse(until) } && ranges.any { it[0] == Instant.parse(from) }
            }
        } catch (e: IllegalStateException) { throw AssertionError("server holds $sent", e) }
    }

    /** A time on the event's first day as the bars hold it (milliseconds from the day's start / 100000). */
    private fun at(time: String) =
        ((Instant.parse(time).toEpochMilli() - Instant.parse("2031-06-09T22:00:00Z").toEpochMilli()) / 100000).toFloat()

    /** The list row (a direct child of a RecyclerView) holding the view. */
    private fun rowOf(v: View): View = if (v.parent is RecyclerView) v else rowOf(v.parent as View)

    /**
     * Depth-first search for a clickable view. A view that has a listener, or any view that is not
     * a group, is returned as it is. Otherwise each child is searched, the first result that has a
     * listener wins, and the group itself is the fallback.
     */
    private fun View.clickable(): View =
        if (hasOnClickListeners() || this !is ViewGroup) this
        else (0 until childCount).map { getChildAt(it).clickable() }.firstOrNull { it.hasOnClickListeners() } ?: this
}

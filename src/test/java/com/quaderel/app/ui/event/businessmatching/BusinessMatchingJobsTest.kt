package com.quaderel.app.ui.event.businessmatching

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.EventApp
import com.quaderel.app.ui.event.availability.AvailabilityFragment
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragment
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

/**
 * E25, E26, E28, E29: the meetings component of event 1 (semi mode) for Anna: Bob's accepted meeting,
 * Carla's pending request, a new meeting with Bob.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessMatchingJobsTest {

    private val app = EventApp()

    @After
    fun stop() = app.stop()

    private val meetings = "events/1/components/25/meetings"

    private fun host(): BusinessMatchingFragment {
        app.activity.openEvent(1)
        app.activity.openComponent("Meetings")
        return app.activity.waitForScreen()
    }

    private fun accepted() = host().page<BusinessMatchingAcceptedFragment>().requireView()

    private fun pending(): View {
        val host = host()
        app.activity.findViewById<View>(R.id.main_toolbar).clickText(app.activity.getString(R.string.business_matching_pending_tab))
        return host.page<BusinessMatchingPendingFragment>().requireView()
    }

    private fun choosePerson(): View {
        accepted().click(R.id.bm_accepted_add_meeting_button)
        return app.activity.waitForScreen<BusinessMatchingChoosePersonFragment>().requireView()
    }

    @Test
    fun `E25 the meetings open with accepted and pending tabs`() {
        host()
        val toolbar = app.activity.findViewById<View>(R.id.main_toolbar)
        toolbar.waitForText(app.activity.getString(R.string.business_matching_accepted_tab))
        toolbar.waitForText(app.activity.getString(R.string.business_matching_pending_tab))
    }

    @Test
    fun `E26 accepted meetings are listed with the partner and message`() {
        val list = accepted()
        list.waitForText("Bob")
        list.waitForText("Coffee at the stand")
    }

    @Test
    fun `E28 the person chooser lists attendees and opens the meeting form for one`() {
        choosePerson().clickText("Bob")
        app.activity.waitForScreen<BusinessMatchingMeetingFragment>()
    }

    @Test
    fun `E29 a meeting proposed in a suggested slot reaches the invitee`() {
        choosePerson().clickText("Bob")
        val form = app.activity.waitForScreen<BusinessMatchingMeetingFragment>().requireView()
        val slots = form.findViewById<RecyclerView>(R.id.bm_meeting_suggested_time_slots_recycler_view)
        waitUntil("a suggested slot") { slots.isShown && slots.childCount > 0 }
        slots.getChildAt(0).clickable().performClick()
        form.click(R.id.bm_meeting_send_button)
        waitUntil("Bob invited") { "\"ingoing\":[{" in app.get(meetings, "bob@example.com") }
        waitUntil("back to the meetings") { app.activity.destination == R.id.businessMatchingFragment }
    }

    private fun View.clickable(): View =
        if (hasOnClickListeners() || this !is ViewGroup) this
        else (0 until childCount).map { getChildAt(it).clickable() }.firstOrNull { it.hasOnClickListeners() } ?: this
}

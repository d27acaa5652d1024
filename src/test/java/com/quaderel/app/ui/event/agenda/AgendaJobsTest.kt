package com.quaderel.app.ui.event.agenda

import android.view.View
import android.widget.RatingBar
import com.quaderel.app.ui.event.EventApp
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment
import com.quaderel.app.ui.event.agenda.session.SessionFragment
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionFragment
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingFragment
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragment
import com.quaderel.app.ui.event.click
import com.quaderel.app.ui.event.idle
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.openEvent
import com.quaderel.app.ui.event.page
import com.quaderel.app.ui.event.texts
import com.quaderel.app.ui.event.type
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import com.quaderel.app.ui.event.waitUntil
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.letsmanageit.events.R

/** The agenda of event 1 (its default component, opened with the event), its sessions, their discussion and rating. */
@RunWith(RobolectricTestRunner::class)
class AgendaJobsTest {

    private var app: EventApp? = null

    /**
     * Captured when the test instance is built, before any test changes it, so teardown can put
     * the zone back.
     */
    private val phoneZone = DateTimeZone.getDefault()

    /**
     * setCurrentMillisSystem undoes a fixed clock. Without these resets, later tests in the same
     * process would see the changed time and zone.
     */
    @After
    fun stop() { app?.stop(); DateTimeUtils.setCurrentMillisSystem(); DateTimeZone.setDefault(phoneZone) }

    private fun start(email: String = "anna@example.com") = EventApp(email).also { app = it }

    private fun EventApp.toolbar(): View = activity.findViewById(R.id.main_toolbar)

    /** The event opened: its default component, the agenda, comes up. */
    private fun EventApp.agenda(): AgendaFragment {
        activity.openEvent(1)
        // The fragment type is inferred from the return type, AgendaFragment.
        return activity.waitForScreen()
    }

    /** Taps the toolbar's tab with this title (a tab is selected by its tap, as TabLayout's tab view does). */
    private fun EventApp.tab(title: String) {
        // The tabs belong to the activity's app bar, not to a fragment, so this helper serves both
        // the agenda and the session screens.
        val tabs = activity.findViewById<MeetingAppBar>(R.id.main_toolbar).tabLayout
        // Tab titles appear only once the pages are set up, so this waits for the title before
        // looking for the tab.
        waitUntil("tab $title") { (0 until tabs.tabCount).any { tabs.getTabAt(it)?.text == title } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        // Lets the ViewPager switch pages before the test looks for the page's fragment.
        idle()
    }

    private fun EventApp.session(name: String): SessionFragment {
        // Always starts from the event: the agenda is opened and the session is tapped on the
        // general schedule page.
        agenda().page<GeneralScheduleFragment>().requireView().clickText(name)
        return activity.waitForScreen()
    }

    @Test
    fun `the agenda shows the general and my schedule tabs`() = with(start()) {
        agenda()
        toolbar().waitForText(activity.getString(R.string.agenda_general_schedule))
        toolbar().waitForText(activity.getString(R.string.agenda_my_schedule))
        Unit
    }

    @Test
    fun `the general schedule lists the sessions of the first day`() = with(start()) {
        // The phone is in UTC, the event in Warsaw (UTC+2 in June): the keynote (07:30 UTC) is listed at 09:30.
        DateTimeZone.setDefault(DateTimeZone.UTC)
        // The zone is set before the agenda opens, so the list is built under UTC.
        val list = agenda().page<GeneralScheduleFragment>().requireView()
        list.waitForText("Opening keynote")
        list.waitForText("09:30")
        list.waitForText("Mobile workshop")
        // texts() sees only shown views, and a session of a later day must not be among them.
        assertFalse(list.texts().any { "Closing panel" in it })
    }

    @Test
    fun `my schedule lists only the sessions the user attends`() = with(start()) {
        val agenda = agenda()
        tab(activity.getString(R.string.agenda_my_schedule))
        val mine = agenda.page<MyScheduleFragment>().requireView()
        mine.waitForText("Opening keynote")
        // A session the user doesn't attend is absent from this page.
        assertFalse(mine.texts().any { "Mobile workshop" in it })
    }

    @Test
    fun `an accepted meeting in my schedule opens for rescheduling`() = with(start()) {
        val agenda = agenda()
        tab(activity.getString(R.string.agenda_my_schedule))
        var row: View = agenda.page<MyScheduleFragment>().requireView().waitForText("Coffee at the stand")
        // Climbs from the matched text to the list row, the view whose parent is the RecyclerView,
        // so click() searches only that row's buttons.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.click(R.id.item_bm_accepted_reschedule_button)
        activity.waitForScreen<BusinessMatchingMeetingFragment>()
        Unit
    }

    @Test
    fun `a tapped session opens with description and discussion tabs`() = with(start()) {
        session("Opening keynote")
        toolbar().waitForText(activity.getString(R.string.session_description))
        toolbar().waitForText(activity.getString(R.string.session_discussion))
        Unit
    }

    @Test
    fun `attending a session registers the user on the server`() = with(start("carla@example.com")) {
        val details = session("Opening keynote").page<SessionDescriptionFragment>().requireView()
        details.waitForText("Opening keynote session.")
        // Once the server lists the new attendee, the same view is expected to swap the attend
        // button for a leave button.
        details.click(R.id.session_desc_attend_session_button)
        waitUntil("Carla among the attendees") { "Carla" in get("events/1/sessions/1/attendees") }
        waitUntil("leave button") { details.findViewById<View>(R.id.session_desc_leave_session_button).isShown }
    }

    @Test
    fun `the discussion shows the session's questions`() = with(start()) {
        val session = session("Opening keynote")
        tab(activity.getString(R.string.session_discussion))
        session.page<SessionDiscussionFragment>().requireView().waitForText("Will the slides be shared?")
        Unit
    }

    @Test
    fun `an asked question is posted and the form closes`() = with(start()) {
        val session = session("Opening keynote")
        tab(activity.getString(R.string.session_discussion))
        session.page<SessionDiscussionFragment>().requireView().click(R.id.session_discussion_post_question_fab)
        val form = activity.waitForScreen<AddDiscussionQuestionFragment>().requireView()
        // setText changes the field as typing would, so the form's text watchers see the question.
        form.type(R.id.add_question_edit_text, "Is there a recording?")
        Thread.sleep(400) // the length check waits for typing to pause
        form.click(R.id.add_question_button)
        // Polls the server's posts for the session until the question text shows up.
        waitUntil("question on the server") { "Is there a recording?" in get("events/1/sessions/1/discussion_posts") }
        // After posting, the form closes and the session screen is on top again.
        activity.waitForScreen<SessionFragment>()
        Unit
    }

    @Test
    fun `a session rating sends the chosen answer`() = with(start()) {
        // The app's clock (joda-time) stands after the keynote's start: only a started session can be rated.
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2031-06-10T08:00:00Z").millis)
        val details = session("Opening keynote").page<SessionDescriptionFragment>().requireView()
        details.waitForText("Opening keynote session.")
        details.click(R.id.rating_button_text_view)
        val form = activity.waitForScreen<SessionRatingFragment>().requireView()
        // The agenda's question is a scale: its first star picks its first answer ("Great").
        waitUntil("the question") { form.findViewById<RatingBar>(R.id.scale_rating_rating_bar)?.numStars == 3 }
        form.findViewById<RatingBar>(R.id.scale_rating_rating_bar).rating = 1f
        form.click(R.id.agenda_rating_send_feedback_button)
        // Matches the raw JSON text: the rating summary reports one review once the answer is
        // stored.
        waitUntil("rating on the server") { "\"reviews\":1" in get("events/1/sessions/1/rating") }
        activity.waitForScreen<SessionFragment>()
        Unit
    }
}

package com.quaderel.app.ui.event.agenda

import android.view.View
import com.quaderel.app.ui.event.EventApp
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment
import com.quaderel.app.ui.event.agenda.session.SessionFragment
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionFragment
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingFragment
import com.quaderel.app.ui.event.click
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.openEvent
import com.quaderel.app.ui.event.page
import com.quaderel.app.ui.event.texts
import com.quaderel.app.ui.event.type
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import com.quaderel.app.ui.event.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.letsmanageit.events.R

/** E5: the agenda of event 1 (its default component) and its tabs. */
@RunWith(RobolectricTestRunner::class)
class AgendaJobsTest {

    private var app: EventApp? = null

    @After
    fun stop() { app?.stop() }

    private fun start(email: String = "anna@example.com") = EventApp(email).also { app = it }

    private fun EventApp.toolbar(): View = activity.findViewById(R.id.main_toolbar)

    /** The event opened: its default component, the agenda, comes up. */
    private fun EventApp.agenda(): AgendaFragment {
        activity.openEvent(1)
        return activity.waitForScreen()
    }

    private fun EventApp.session(name: String): SessionFragment {
        agenda().page<GeneralScheduleFragment>().requireView().clickText(name)
        return activity.waitForScreen()
    }

    @Test
    fun `E5 the agenda shows the general and my schedule tabs`() = with(start()) {
        agenda()
        toolbar().waitForText(activity.getString(R.string.agenda_general_schedule))
        toolbar().waitForText(activity.getString(R.string.agenda_my_schedule))
        Unit
    }

    @Test
    fun `E6 the general schedule lists the sessions of the first day`() = with(start()) {
        val list = agenda().page<GeneralScheduleFragment>().requireView()
        list.waitForText("Opening keynote")
        list.waitForText("Mobile workshop")
        assertFalse(list.texts().any { "Closing panel" in it })
    }
}

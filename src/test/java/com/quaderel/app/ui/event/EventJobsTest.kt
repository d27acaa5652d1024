package com.quaderel.app.ui.event

import android.content.Intent
import android.view.View
import com.quaderel.app.ui.event.banner.BannerActivity
import com.quaderel.app.ui.event.info.EventInfoFragment
import com.quaderel.app.ui.event.speakers.SpeakersFragment
import com.quaderel.app.ui.event.tag.EventTagPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R

/** E1–E2: opening event 1, its side menu and its info. */
@RunWith(RobolectricTestRunner::class)
class EventJobsTest {

    private var app: EventApp? = null

    @After
    fun stop() { app?.stop() }

    private fun start(email: String = "anna@example.com") = EventApp(email).also { app = it }

    /** The activity the app started for this screen, as the user would see it come up. */
    private fun EventApp.started(screen: Class<*>): Intent {
        var intent: Intent? = null
        waitUntil(screen.simpleName) {
            intent = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            intent != null
        }
        return intent!!
    }

    @Test
    fun `E1 the side menu lists the visible components, admin first, and a tap opens one`() = with(start()) {
        activity.openEvent(1)
        activity.navigationManager.expandSideMenu()
        val menu = activity.findViewById<View>(R.id.side_menu_recycler_view)
        menu.waitForText("Speakers")
        val titles = menu.texts()
        assertEquals("Admin", titles.first())
        assertFalse("Banners" in titles)
        activity.openComponent("Speakers")
        activity.waitForScreen<SpeakersFragment>()
        assertEquals(R.id.speakersFragment, activity.destination)
    }

    @Test
    fun `E2 event info shows the event`() = with(start()) {
        activity.openEvent(1)
        activity.openComponent("About")
        activity.waitForScreen<EventInfoFragment>().requireView().waitForText("Tech Summit - talks, people and workshops.")
        Unit
    }
}

package com.quaderel.app.ui.event

import android.content.Intent
import android.view.View
import com.quaderel.app.ui.event.banner.BannerActivity
import com.quaderel.app.ui.event.info.EventInfoFragment
import com.quaderel.app.ui.event.speakers.SpeakersFragment
import com.quaderel.app.ui.event.tag.EventTagPickerActivity
import com.quaderel.data.database.RoomDB
import com.quaderel.data.storage.StorageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R

/** Opening event 1, its side menu, its info, the banner and the interest-tag picker it brings up. */
@RunWith(RobolectricTestRunner::class)
class EventJobsTest {

    /**
     * Stays null when start() never ran or EventApp's construction threw, so teardown then skips
     * stopping.
     */
    private var app: EventApp? = null

    @After
    fun stop() { app?.stop() }

    /**
     * Assigns the new app to the field before the test body runs, so teardown reaches it.
     */
    private fun start(email: String = "anna@example.com") = EventApp(email).also { app = it }

    /** The activity the app started for this screen, as the user would see it come up. */
    private fun EventApp.started(screen: Class<*>): Intent {
        // Set inside the wait's condition and read once the wait returns.
        var intent: Intent? = null
        waitUntil(screen.simpleName) {
            // Each nextStartedActivity call removes one Intent from the queue; generateSequence
            // ends at the first null. Intents for other classes are dropped on the way to the
            // wanted one.
            intent = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            intent != null
        }
        // Non-null here: waitUntil returns only once the condition has set it, and throws on
        // timeout.
        return intent!!
    }

    @Test
    fun `the side menu lists the visible components, admin first, and a tap opens one`() = with(start()) {
        activity.openEvent(1)
        activity.navigationManager.expandSideMenu()
        val menu = activity.findViewById<View>(R.id.side_menu_recycler_view)
        // The menu's rows arrive asynchronously; waiting for one row's text makes sure the list is
        // filled before all texts are read.
        menu.waitForText("Speakers")
        // texts() collects shown TextViews in child order, so first() is the text of the topmost
        // row.
        val titles = menu.texts()
        assertEquals("Admin", titles.first())
        assertFalse("Banners" in titles)
        activity.openComponent("Speakers")
        activity.waitForScreen<SpeakersFragment>()
        assertEquals(R.id.speakersFragment, activity.destination)
    }

    @Test
    fun `event info shows the event`() = with(start()) {
        activity.openEvent(1)
        activity.openComponent("About")
        activity.waitForScreen<EventInfoFragment>().requireView().waitForText("Tech Summit - talks, people and workshops.")
        Unit
    }

    @Test
    fun `the event's banner comes up on every second opening`() = with(start()) {
        // Reads the per-event banner counter from the same Room database the app uses.
        val storage = StorageManager(activity, RoomDB.getInstance(activity))
        activity.openEvent(1)
        // After the first opening the counter stands at 2, and no banner has been started yet.
        waitUntil("the first opening is counted") { storage.getCurrentBannerCounterForEvent(1) == 2 }
        // This check also drains the started-activity queue, so the banner Intent looked for later
        // can only come from the second opening.
        assertFalse(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == BannerActivity::class.java.name })
        // Back to the dashboard through the side menu, then the event is opened again
        activity.navigationManager.expandSideMenu()
        activity.findViewById<View>(R.id.side_menu_back_to_dashboard_button).performClick()
        waitUntil("the dashboard shows") { activity.destination == R.id.dashboardFragment }
        activity.openEvent(1)
        // Robolectric doesn't launch the banner, so it is built from the Intent the second opening
        // started.
        val banner = Robolectric.buildActivity(BannerActivity::class.java, started(BannerActivity::class.java)).setup().get()
        banner.window.decorView.waitForText("Meet the speakers tonight")
        Unit
    }

    @Test
    fun `a user without tags picks them and they are saved`() = with(start("bob@example.com")) {
        activity.openEvent(1)
        // For a user without tags, opening the event is enough to start the tag picker.
        val picker = Robolectric.buildActivity(EventTagPickerActivity::class.java, started(EventTagPickerActivity::class.java)).setup().get()
        picker.window.decorView.clickText("Investor")
        picker.window.decorView.click(R.id.event_tag_picker_save_button)
        // Saving finishes the picker; after that the profile is read back with a plain GET,
        // retried until the chosen tag appears.
        waitUntil("tags saved") { picker.isFinishing }
        waitUntil("Investor in bob's profile") { "Investor" in get("users/u2") }
    }

    @Test
    fun `tags that fail to load are asked for again a while later, and show once the server answers`() = with(start("bob@example.com")) {
        activity.openEvent(1)
        val intent = started(EventTagPickerActivity::class.java)
        // The server goes down after the picker's Intent is taken but before the picker is built,
        // so the picker's first tag request fails.
        support.server.down(true)
        val picker = Robolectric.buildActivity(EventTagPickerActivity::class.java, intent).setup().get()
        waitUntil("the tags are asked for") { support.server.calls("GET events/1/user_tags") > 0 }
        // Runs the looper for about half a second (20 rounds of 25 ms) and still expects a single
        // request: a failed load is not retried at once.
        repeat(20) { Thread.sleep(25); idle() }
        assertEquals(1, support.server.calls("GET events/1/user_tags"))
        support.server.down(false)
        // With the server back up, waitForText keeps idling the looper until the later retry loads
        // and shows the tags.
        picker.window.decorView.waitForText("Investor")
        Unit
    }
}

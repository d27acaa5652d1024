package com.quaderel.app.background

import android.content.Intent
import android.net.Uri
import com.quaderel.app.AppTestSupport.Companion.DAN
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import pl.letsmanageit.events.R

/** The launcher opened by an app link, and the app coming back to the foreground. */
class AppLinkJobsTest : BackgroundJobsBase() {

    @Test
    fun anAppLinkOpensTheSpeakerItNames() {
        app.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplinks.example/app/20/event/1/component/12/speakers/1"))
        // The manifest routes the link to the launcher.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertEquals(MainActivity::class.java.name, target?.activityInfo?.name)
        val main = app.start(MainActivity::class.java, link)
        main.waitForScreen<SpeakerProfileFragment>().requireView().waitForText("Eva talks about apps.")
    }

    @Test
    fun comingBackToTheForegroundRefreshesTheBadges() {
        app.signIn()
        // No realtime announcements: only the return to the foreground can bring the new thread.
        app.pusher.stop()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val main = controller.get()
            // Anna has read her only thread (seed): no inbox badge until Dan writes.
            app.waitUntil("the badges are loaded") { app.badge(main, 1) == "1" }
            assertNull(inboxBadge(main))
            controller.pause().stop()
            app.api(DAN, "inbox/threads", "POST", """{"userIds":["u1"],"message":"Hello Anna"}""")
            controller.restart().resume()
            app.waitUntil("the inbox badge counts Dan's new thread") { inboxBadge(main) == "1" }
        } finally {
            controller.pause().stop().destroy()
        }
    }
}

package com.quaderel.app.background

import android.content.Intent
import android.net.Uri
import com.quaderel.app.AppTestSupport.Companion.CARLA
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric
import pl.letsmanageit.events.R

/** B5–B6: the launcher opened with a link (as a notification opens it), and the app coming back to the foreground. */
class AppLinkJobsTest : EventComponentJobsBase() {

    private fun dashboardShows(main: MainActivity) =
        app.waitUntil("the dashboard shows") { app.destination(main) == R.id.dashboardFragment && app.fragment(main)?.view != null }

    @Test
    fun b5_aLinkToAComponentOpensItWhenItsEventOpens() {
        app.signIn()
        val main = app.start(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("1/component/22")))
        dashboardShows(main)
        main.mainViewModel.showEvent(1)
        waitFor(main, R.id.resourcesFragment)
        row(app.view(main, R.id.resources_categories_recycler_view), "Guides")
    }

    @Test
    fun b6_comingBackToTheForegroundRefreshesTheBadges() {
        app.signIn()
        app.pusher.stop()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        dashboardShows(main)
        assertNotEquals("1", app.badge(main, 1))
        controller.pause().stop()
        app.api(CARLA, "users/me/friend_invitations/u1", "POST")
        controller.restart().start().resume()
        app.waitUntil("the friends badge counts the invitation") { app.badge(main, 1) == "1" }
    }
}

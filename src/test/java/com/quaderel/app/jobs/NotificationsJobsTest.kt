/*
 * Opens the notifications tab at bottom-bar position 3 as a signed-in user. The tests check the
 * list, a refresh against a failing server, and the way from a notification's details into the
 * friends screen. notifications() returns only once a friend invitation is shown, so each test
 * starts from a loaded list.
 */
package com.quaderel.app.jobs

import android.app.Activity
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import org.junit.Test
import pl.letsmanageit.events.R

/** The notifications list, one notification's details. */
class NotificationsJobsTest : JobsTestBase() {

    private fun notifications() = signedInMain().also { main ->
        app.tabWhenShown(main, 3)
        app.waitUntil("notifications open") { app.destination(main) == R.id.notificationsFragment }
        app.waitForText(main, "Carla Diaz wants to be your friend")
    }

    /** Pulls the list to refresh: its listener runs as at the end of the swipe (the spinner's animation does not end here). */
    private fun pullToRefresh(main: Activity) {
        val list = app.view<SwipeRefreshLayout>(main, R.id.notifications_swipe_container)
        // The layout is set to refreshing first, which is the state its listener sees after a real
        // swipe.
        list.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(list) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // idle() runs the work the refresh posted before the caller checks the screen.
        app.idle()
    }

    @Test
    fun notificationsListsTheUsersNotifications() {
        val main = notifications()
        app.waitForText(main, "Friend invitation")
        // A refresh the server can't answer says so
        app.server.down(true)
        pullToRefresh(main)
        app.waitForText(main, main.getString(R.string.error_server_unavailable))
    }

    @Test
    fun aNotificationsDetailsLeadToTheInvitations() {
        val main = notifications()
        app.clickText(main, "Carla Diaz wants to be your friend")
        app.waitUntil("the details open") { app.destination(main) == R.id.notificationDetailsFragment }
        app.waitUntil("the details show the message") {
            app.view<TextView>(main, R.id.notification_details_description_text_view).text.contains("Carla Diaz")
        }
        // The action button of this friend-invitation notification leads to the friends screen.
        app.click(main, R.id.notification_details_action_button)
        app.waitUntil("the friends hub opens") { app.destination(main) == R.id.friendsFragment }
        // Position 1 of the friends pager is the page the action must land on.
        app.waitUntil("it shows the invitations") { app.view<ViewPager>(main, R.id.friends_viewpager).currentItem == 1 }
    }
}

package com.quaderel.app.jobs

import android.widget.TextView
import org.junit.Test
import pl.letsmanageit.events.R

/** G23 the notifications list, G24 one notification's details. */
class NotificationsJobsTest : JobsTestBase() {

    private fun notifications() = signedInMain().also { main ->
        app.tabWhenShown(main, 3)
        app.waitUntil("notifications open") { app.destination(main) == R.id.notificationsFragment }
        app.waitForText(main, "Carla Diaz wants to be your friend")
    }

    @Test
    fun g23_notificationsListsTheUsersNotifications() {
        val main = notifications()
        app.waitForText(main, "Friend invitation")
    }

    @Test
    fun g24_aNotificationsDetailsLeadToTheInvitations() {
        val main = notifications()
        app.clickText(main, "Carla Diaz wants to be your friend")
        app.waitUntil("the details open") { app.destination(main) == R.id.notificationDetailsFragment }
        app.waitUntil("the details show the message") {
            app.view<TextView>(main, R.id.notification_details_description_text_view).text.contains("Carla Diaz")
        }
        app.click(main, R.id.notification_details_action_button)
        app.waitUntil("the friends hub opens") { app.destination(main) == R.id.friendsFragment }
    }
}

/*
 * Sends a push through FCMService as Firebase delivers it, an ACTION_MESSAGING_EVENT Intent
 * carrying title, message, dl and from extras. It then reads the posted notification back from
 * Robolectric's NotificationManager shadow and replays the notification's content intent into
 * MainActivity. The user is signed in first, so the link in the push can land on the speakers
 * screen. Each check depends on the one before: the notification exists, its title and text match,
 * its intent targets the launcher, and that intent opens the speakers list.
 */
package com.quaderel.app.background

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.quaderel.app.firebase.FCMService
import com.quaderel.app.ui.event.speakers.SpeakersFragment
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push reaches the app's FCMService (as Firebase delivers it, an Intent), is shown as a notification, and tapping it opens its link. */
class PushJobsTest : BackgroundJobsBase() {

    @Test
    fun aPushIsShownAsANotificationThatOpensItsLink() {
        app.signIn()
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("title", "Speakers announced")
            .putExtra("message", "Meet Eva and Frank")
            .putExtra("dl", "https://deeplinks.example/app/20/event/1/component/12")
            .putExtra("from", "sender-1")
        // create() runs the service's onCreate, and startCommand(0, 1) then hands the push Intent
        // to onStartCommand with flags 0 and start id 1, as the system would when a message
        // arrives.
        Robolectric.buildService(FCMService::class.java, push).create().startCommand(0, 1)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test unless exactly one notification was posted, so both a missing
        // and a duplicated notification are caught here.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Speakers announced", shadowOf(notification).contentTitle)
        assertEquals("Meet Eva and Frank", shadowOf(notification).contentText)
        // Tapping it: Android starts the launcher with the notification's intent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        val main = app.start(MainActivity::class.java, tap)
        main.waitForScreen<SpeakersFragment>().requireView().waitForText("Eva")
    }
}

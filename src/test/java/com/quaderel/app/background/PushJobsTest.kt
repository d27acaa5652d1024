package com.quaderel.app.background

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.quaderel.app.firebase.FCMService
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** B1: a push reaches the app's FCMService (as Firebase delivers it, an Intent) and is shown as a notification. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    @Test
    fun b1_aPushIsShownAsANotificationThatOpensItsLink() {
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("title", "New message")
            .putExtra("message", "Bob: see you at the keynote")
            .putExtra("dl", "https://deeplinks.example/app/20/inbox/thread/1")
            .putExtra("from", "sender-1")
        Robolectric.buildService(FCMService::class.java, push).create().startCommand(0, 1)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New message", shadowOf(notification).contentTitle)
        assertEquals("Bob: see you at the keynote", shadowOf(notification).contentText)
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals("inbox/thread/1", opens.dataString)
    }
}

package com.quaderel.app.background

import com.quaderel.app.AppTestSupport.Companion.DAN
import org.junit.Assert.assertNull
import org.junit.Test

/** Realtime updates: a change another user makes on the server is announced through the Pusher stand-in. */
class RealtimeJobsTest : BackgroundJobsBase() {

    @Test
    fun aMessageFromAnotherUserIsAnnouncedAndCountedWhileTheAppRuns() {
        app.server.announceThrough(app.pusher)
        val main = openEvent()
        // Anna has read her only thread (seed): no inbox badge until Dan writes.
        app.waitUntil("the badges are loaded") { app.badge(main, 1) == "1" }
        app.waitUntil("the app listens to Anna's channel") { app.pusher.subscribed("user-u1") }
        assertNull(inboxBadge(main))
        app.api(DAN, "inbox/threads", "POST", """{"userIds":["u1"],"message":"Hello Anna"}""")
        app.waitUntil("the inbox badge counts Dan's new thread") { inboxBadge(main) == "1" }
    }
}

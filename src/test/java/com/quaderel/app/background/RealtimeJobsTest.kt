package com.quaderel.app.background

import com.quaderel.app.AppTestSupport.Companion.BOB
import com.quaderel.app.ui.event.EventComponentJobsBase
import org.junit.Test
import pl.letsmanageit.events.R

/** B2: realtime updates through the Pusher stand-in, as the server announces its changes. */
class RealtimeJobsTest : EventComponentJobsBase() {

    @Test
    fun b2_aPostByAnotherUserAppearsOnTheOpenFeedWall() {
        app.server.announceThrough(app.pusher)
        val main = component("Feed wall", R.id.feedWallFragment)
        app.waitForText(main, "Welcome to the summit!")
        app.waitUntil("the app listens to the event's channel") { app.pusher.subscribed("event-1") }
        app.api(BOB, "events/1/components/14/feedwall_channels/1/threads", "POST", """{"message":"Coffee is served in the lobby"}""")
        app.waitForText(main, "Coffee is served in the lobby")
    }

    @Test
    fun b2_aFriendInvitationUpdatesTheBadgeWhileTheAppRuns() {
        app.server.announceThrough(app.pusher)
        val main = openEvent()
        app.waitUntil("the app listens to Anna's channel") { app.pusher.subscribed("user-u1") }
        app.api(com.quaderel.app.AppTestSupport.CARLA, "users/me/friend_invitations/u1", "POST")
        app.waitUntil("the friends badge counts the invitation") { app.badge(main, 1) == "1" }
    }
}

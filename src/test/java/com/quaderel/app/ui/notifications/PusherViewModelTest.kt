/*
 * Checks that changes another user makes through the REST API reach a PusherViewModel over its
 * realtime channels. annasApp builds the view model from real storages over the ServerStack
 * database, with every scheduler on trampoline. It then waits until the PusherStub server sees the
 * event-1 and user-u1 subscriptions. signIn and call act as a second device over OkHttp. waitFor
 * polls while draining the main looper, so posted LiveData values arrive.
 */
package com.quaderel.app.ui.notifications

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.quaderel.data.storage.ServerStack
import com.quaderel.data.storage.user.UserStorage
import com.quaderel.data.storage.events.EventsStorage
import com.quaderel.data.storage.friends.FriendsStorage
import com.quaderel.data.storage.inbox.InboxStorage
import com.quaderel.data.storage.notifications.NotificationsStorage
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase
import com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCase
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase
import com.quaderel.domain.inbox.InboxLoader
import com.quaderel.domain.notifications.NotificationsUseCase
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.PusherStub

/** Changes other users make on the server reach the signed-in user's app through the realtime channels. */
@RunWith(RobolectricTestRunner::class)
class PusherViewModelTest {

    private val stack = ServerStack()
    private val db = stack.database
    /**
     * Started with port 0; the port actually in use is read back through port() when the Pusher
     * client is built.
     */
    private val pusherServer = PusherStub.start(0)
    /**
     * Trampoline runs each task on the current thread, so use-case work finishes inside the call
     * that triggered it rather than on background threads.
     */
    private val onTestThread = object : SchedulersFacade {
        override fun main() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
    }
    private val http = OkHttpClient()

    @After
    fun stop() {
        // The realtime server is stopped before the stack it was attached to.
        pusherServer.stop()
        stack.stop()
    }

    /** Anna's app, open on event 1, listening to the stand-in Pusher server. */
    private fun annasApp(): PusherViewModel {
        stack.server.announceThrough(pusherServer)
        stack.signIn("anna@example.com")
        // User u1 and event 1 match the channel names user-u1 and event-1 awaited below.
        stack.settings.setCurrentLoggedInUserId("u1")
        stack.settings.setCurrentEventId(1)
        // Connects over a plain WebSocket to the local port of pusherServer, with TLS off.
        val pusher = Pusher("test-key", PusherOptions().setHost("127.0.0.1").setWsPort(pusherServer.port()).setUseTLS(false))
        val friends = FriendsStorage(db, db.friendDao(), db.userDao(), db.friendInvitationDao(), stack.rest, stack.settings)
        val viewModel = PusherViewModel(
            stack.settings, PusherWrapper(pusher), Gson(),
            InboxLoader(InboxStorage(db, db.inboxThreadDao(), db.inboxMessageDao(), db.inboxThreadUserJoinDao(), db.userDao(), stack.rest,
                UserStorage(db.userDao(), db.friendDao(), stack.rest, stack.settings), stack.settings), onTestThread),
            NotificationsUseCase(NotificationsStorage(db, db.notificationDao(), stack.settings, stack.rest), onTestThread),
            LoadFriendInvitationsUseCase(friends, onTestThread),
            UpdateMyFriendsUseCase(friends, stack.settings, onTestThread),
            LoadEventWithComponentsUseCase(onTestThread, EventsStorage(db, db.eventDao(), db.componentDao(), db.userTagDao(), db.eventDayDao(), stack.rest))
        )
        // Returning before both subscriptions exist could let a change be announced before the app
        // listens, and the test would then time out.
        waitFor { pusherServer.subscribed("event-1") && pusherServer.subscribed("user-u1") }
        return viewModel
    }

    /** Another user's app: its own session on the server. */
    private fun signIn(email: String): String = call(null, "POST", "tokens", """{"email":"$email","password":"secret123"}""")["token"].asString

    private fun call(token: String?, method: String, path: String, body: String?): JsonObject {
        // A null token leaves out the Token header, which signIn needs because it has no token
        // yet.
        val request = Request.Builder().url(stack.server.apiUrl() + path).header("DeviceId", "other-device").header("AppId", "20")
            .method(method, body?.let { RequestBody.create(MediaType.get("application/json"), it) })
        token?.let { request.header("Token", it) }
        // use closes the response once its body is read. The body is parsed as one JSON object, so
        // an array or an empty body throws.
        http.newCall(request.build()).execute().use { return JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each round so main-thread
     * work and LiveData posts run between checks. On timeout, check throws IllegalStateException.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aFeedWallPostOfAnotherUserIsAnnouncedOnTheEventChannelAndMappedToAThreadUpdate() {
        val viewModel = annasApp()

        val bob = signIn("bob@example.com")
        // Component 14 and channel 2 here are the two values expected in ThreadUpdated(14, 2)
        // below.
        call(bob, "POST", "events/1/components/14/feedwall_channels/2/threads", """{"message":"Hello all"}""")

        waitFor { viewModel.pusherMessageLiveData.value != null }
        assertEquals(PusherMessageModel.ThreadUpdated(14, 2), viewModel.pusherMessageLiveData.value)
    }

    @Test
    fun aQuestionOfAnotherUserIsAnnouncedAsAnUpdateOfItsSession() {
        val viewModel = annasApp()

        call(signIn("bob@example.com"), "POST", "events/1/sessions/1/discussion_posts", """{"question":"Any slides?"}""")

        waitFor { viewModel.pusherMessageLiveData.value != null }
        val message = viewModel.pusherMessageLiveData.value as PusherMessageModel.AgendaSessionUpdated
        // The expected pair is component 11 and item 1, the session the question was posted to.
        assertEquals(11 to 1, message.componentId to message.itemId)
    }

    @Test
    fun aNewInboxThreadOfAnotherUserIsLoadedIntoTheInboxAndItsNotificationAnnounced() {
        val viewModel = annasApp()

        // The thread is addressed to u1, the user annasApp signed in.
        call(signIn("carla@example.com"), "POST", "inbox/threads", """{"userIds":["u1"],"message":"Lunch?"}""")

        waitFor { viewModel.pusherMessageLiveData.value != null }
        assertEquals(PusherMessageModel.Item, viewModel.pusherMessageLiveData.value)
        // Anna's inbox is loaded again, with Carla's thread.
        waitFor { db.query("SELECT COUNT(*) FROM inbox_messages WHERE message = ?", arrayOf("Lunch?")).use { it.moveToFirst() && it.getInt(0) > 0 } }
    }
}

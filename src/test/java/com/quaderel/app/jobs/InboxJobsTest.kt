/*
 * Drives the inbox through the screens of a signed-in MainActivity. Each test opens the inbox tab
 * with inbox(), waits on visible text or on the navigation destination, and then checks the result
 * on screen or by asking the server as another user through app.api. Loads and navigation finish
 * after a click returns, so each state is awaited with app.waitUntil rather than asserted at once.
 * JUnit makes a new class instance for each test, so each test gets its own AppTestSupport from
 * JobsTestBase and signs in afresh.
 */
package com.quaderel.app.jobs

import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.AppTestSupport.Companion.BOB
import com.quaderel.app.AppTestSupport.Companion.CARLA
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.global.inbox.InboxFragment
import com.quaderel.app.ui.global.inbox.threads_recycler.InboxThreadsRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import pl.letsmanageit.events.R

/** The inbox, choosing a recipient, a chat thread. */
class InboxJobsTest : JobsTestBase() {

    /**
     * Selects bottom-bar position 2 and returns the activity only once the destination is the
     * inbox fragment, so callers can look up its views straight away.
     */
    private fun inbox() = signedInMain().also { main ->
        app.tabWhenShown(main, 2)
        app.waitUntil("the inbox opens") { app.destination(main) == R.id.inboxFragment }
    }

    @Test
    fun inboxListsThreadsAndOpensOne() {
        val main = inbox()
        // Once this message text is shown, the thread list has been fetched and drawn.
        app.waitForText(main, "Hi Bob, see you there.")
        // The row is Bob's: his initials, and his name for the thread that has none
        app.waitUntil("the row shows Bob") { app.rows(main, R.id.inbox_threads_recycler_view).single().containsAll(listOf("BS", "Bob Smith")) }
        app.clickText(main, "Hi Bob, see you there.")
        app.waitUntil("the thread opens") { app.destination(main) == R.id.inboxThreadFragment }
    }

    @Test
    fun aReusedRowShowsNoneOfBobsAvatarForAThreadWithoutAUser() {
        val main = inbox()
        app.waitForText(main, "Hi Bob, see you there.")
        // createViewHolder with view type 0 builds a holder outside the list's layout, so rows can
        // be bound directly without scrolling.
        val list = app.view<RecyclerView>(main, R.id.inbox_threads_recycler_view)
        val adapter = list.adapter as InboxThreadsRecyclerAdapter
        // The first item of the adapter's current list is BOB's thread, the only one loaded.
        val bobs = adapter.currentList!![0]!!
        val holder = adapter.createViewHolder(list, 0)
        holder.bind(bobs) {}
        val picture = holder.itemView.findViewById<ImageView>(R.id.avatar_image_view)
        // Setting a drawable by hand puts the view in the state a finished image load leaves it,
        // without waiting on a real load.
        picture.setImageDrawable(ColorDrawable(0)) // as Bob's picture once loaded
        // The row is reused for a thread whose user was deleted, with no picture
        holder.bind(bobs.copy(users = emptyList())) {}
        // Both the picture and the initials must be cleared, so the reused row keeps nothing from
        // the earlier bind.
        assertNull(picture.drawable)
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.avatar_placeholder_text_view).text.toString())
    }

    @Test
    fun sentMessageReachesTheOtherUser() {
        val main = inbox()
        app.waitForText(main, "Hi Bob, see you there.")
        app.clickText(main, "Hi Bob, see you there.")
        app.waitForText(main, "Hi Anna!")
        app.type(main, R.id.inbox_message_comment_edit_text, "Lunch at noon?")
        app.click(main, R.id.inbox_message_send_button)
        // Querying as BOB proves that the message was stored for the recipient, not only drawn
        // locally.
        app.waitUntil("Bob has the message") { app.api(BOB, "inbox/threads/1/messages").toString().contains("Lunch at noon?") }
        // The message must also show in the thread, with no connection-offline text on screen.
        app.waitForText(main, "Lunch at noon?")
        assertFalse(app.shows(main, main.getString(R.string.connection_offline_text)))
    }

    @Test
    fun newMessageToAFriendOpensTheirThread() {
        // This PUT runs before the activity starts, so the recipient picker's first load already
        // includes u3.
        app.api(ANNA, "users/me/friend_invitations/u3", "PUT") // Carla becomes a friend, with no thread yet
        val main = inbox()
        app.click(main, R.id.inbox_add_thread_button)
        app.waitUntil("the recipient picker opens") { app.destination(main) == R.id.addInboxThreadFragment }
        app.waitForText(main, "Bob Smith")
        app.clickText(main, "Bob Smith")
        // Picking a friend who already has a thread opens that thread, which is recognised by its
        // earlier message.
        app.waitUntil("Bob's thread opens") { app.destination(main) == R.id.inboxThreadFragment }
        app.waitForText(main, "Hi Anna!")
        // A friend with no thread yet: the first message starts one
        main.onBackPressed()
        app.waitUntil("the recipient picker shows again") { app.destination(main) == R.id.addInboxThreadFragment }
        app.waitForText(main, "Carla Diaz")
        app.clickText(main, "Carla Diaz")
        app.waitUntil("a new thread with Carla opens") { app.destination(main) == R.id.inboxThreadFragment }
        app.type(main, R.id.inbox_message_comment_edit_text, "Welcome, Carla!")
        app.click(main, R.id.inbox_message_send_button)
        // The check goes through Carla's thread list, not a thread id, because this first message
        // creates the thread and the test does not know its id.
        app.waitUntil("Carla has the message") { app.api(CARLA, "inbox/threads").toString().contains("Welcome, Carla!") }
    }

    @Test
    fun aNewMessageBadgesTheInboxUntilItsThreadIsRead() {
        // This runs before signedInMain, so the running app receives the server's announcements
        // through app.pusher.
        app.server.announceThrough(app.pusher)
        val main = signedInMain()
        // Posted as BOB, the message is unread for ANNA, the signed-in user.
        app.api(BOB, "inbox/threads/1/messages", "POST", """{"message":"Are you coming?","tempId":"t1"}""")
        // badge(main, 2) reads the inbox tab's badge text; one unread thread gives "1".
        app.waitUntil("the inbox tab shows one unread thread") { app.badge(main, 2) == "1" }
        app.tabWhenShown(main, 2)
        app.waitForText(main, "Are you coming?")
        app.clickText(main, "Are you coming?")
        app.waitUntil("the thread opens") { app.destination(main) == R.id.inboxThreadFragment }
        // null means no badge is shown, which is the state expected once the opened thread is
        // read.
        app.waitUntil("the badge goes once the thread is read") { app.badge(main, 2) == null }
    }

    @Test
    fun aPageThatFailedToLoadLoadsOnTheNextScroll() {
        // 25 newer threads fill the first page, so Bob's thread comes on the second
        for (i in 1..25) {
            // Each recipient needs an account, and the userId from the user-creation response
            // becomes the thread's recipient. Twenty-five new threads plus BOB's make 26 in all.
            val id = app.api(ANNA, "users", "POST", """{"email":"pal$i@example.com","password":"secret123"}""").asJsonObject["userId"].asString
            app.api(ANNA, "inbox/threads", "POST", """{"recipientsIds":["$id"],"message":"Note $i"}""")
        }
        val main = inbox()
        val inbox = app.fragment(main) as InboxFragment
        // The list may fill from the main screen's fetch first: wait for the inbox's own first page too
        app.waitUntil("the first page shows") { app.rows(main, R.id.inbox_threads_recycler_view).size == 25 && !inbox.isLoading() }
        val list = app.view<RecyclerView>(main, R.id.inbox_threads_recycler_view)
        // Earlier GETs of the thread list are counted, so the wait below looks for one more
        // request whatever came before.
        val calls = app.server.calls("GET inbox/threads")
        // With the server down, the request for the second page fails.
        app.server.down(true)
        // Scrolling to the last of the 25 rows is what asks for the next page.
        list.scrollToPosition(24)
        app.waitUntil("the second page is asked for") { app.server.calls("GET inbox/threads") > calls }
        // Scrolling again asks for the page only once the failure has reached the inbox
        app.waitUntil("the failed page is no longer loading") { !inbox.isLoading() }
        app.server.down(false)
        // Scrolling to the top and idling lets the list settle, so the next scroll to row 24 is a
        // new one that can ask for the page again.
        list.scrollToPosition(0)
        app.idle()
        list.scrollToPosition(24)
        // 26 rows are the first page of 25 plus BOB's thread from the second page.
        app.waitUntil("the second page shows") { app.rows(main, R.id.inbox_threads_recycler_view).size == 26 }
    }
}

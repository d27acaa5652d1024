package com.quaderel.app.jobs

import com.quaderel.app.AppTestSupport.Companion.BOB
import org.junit.Test
import pl.letsmanageit.events.R

/** G20 the inbox, G21 choosing a recipient, G22 a chat thread. */
class InboxJobsTest : JobsTestBase() {

    private fun inbox() = signedInMain().also { main ->
        app.tabWhenShown(main, 2)
        app.waitUntil("the inbox opens") { app.destination(main) == R.id.inboxFragment }
    }

    @Test
    fun g20_inboxListsThreadsAndOpensOne() {
        val main = inbox()
        app.waitForText(main, "Hi Bob, see you there.")
        app.clickText(main, "Hi Bob, see you there.")
        app.waitUntil("the thread opens") { app.destination(main) == R.id.inboxThreadFragment }
    }

    @Test
    fun g22_sentMessageReachesTheOtherUser() {
        val main = inbox()
        app.waitForText(main, "Hi Bob, see you there.")
        app.clickText(main, "Hi Bob, see you there.")
        app.waitForText(main, "Hi Anna!")
        app.type(main, R.id.inbox_message_comment_edit_text, "Lunch at noon?")
        app.click(main, R.id.inbox_message_send_button)
        app.waitUntil("Bob has the message") { app.api(BOB, "inbox/threads/1/messages").toString().contains("Lunch at noon?") }
        app.waitForText(main, "Lunch at noon?")
    }

    @Test
    fun g21_newMessageToAFriendOpensTheirThread() {
        val main = inbox()
        app.click(main, R.id.inbox_add_thread_button)
        app.waitUntil("the recipient picker opens") { app.destination(main) == R.id.addInboxThreadFragment }
        app.waitForText(main, "Bob Smith")
        app.clickText(main, "Bob Smith")
        app.waitUntil("Bob's thread opens") { app.destination(main) == R.id.inboxThreadFragment }
        app.waitForText(main, "Hi Anna!")
    }

    @Test
    fun g20_aNewMessageBadgesTheInboxUntilItsThreadIsRead() {
        app.server.announceThrough(app.pusher)
        val main = signedInMain()
        app.api(BOB, "inbox/threads/1/messages", "POST", """{"message":"Are you coming?","tempId":"t1"}""")
        app.waitUntil("the inbox tab shows one unread thread") { app.badge(main, 2) == "1" }
        app.tabWhenShown(main, 2)
        app.waitForText(main, "Are you coming?")
        app.clickText(main, "Are you coming?")
        app.waitUntil("the thread opens") { app.destination(main) == R.id.inboxThreadFragment }
        app.waitUntil("the badge goes once the thread is read") { app.badge(main, 2) == null }
    }
}

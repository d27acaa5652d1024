/*
 * Drives InboxStorage through ServerStack: threads and messages are fetched over REST into the
 * in-memory database and read back through the storage or straight through the DAOs. The storage
 * gets its own UserStorage built on the same database, REST client and settings. Each test signs
 * in before any inbox call and stops the server afterwards.
 */
package com.quaderel.data.storage

import com.quaderel.data.storage.inbox.InboxStorage
import com.quaderel.data.storage.user.UserStorage
import com.quaderel.domain.inbox.GetInboxMessagesDomainBody
import com.quaderel.domain.inbox.GetInboxThreadsDomainBody
import com.quaderel.domain.inbox.SendInboxMessageDomainBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Inbox threads and messages are fetched into the database and read back from there. */
@RunWith(RobolectricTestRunner::class)
class InboxStorageTest {

    private val stack = ServerStack()
    private val db = stack.database

    private val inbox = InboxStorage(
        db, db.inboxThreadDao(), db.inboxMessageDao(), db.inboxThreadUserJoinDao(), db.userDao(), stack.rest,
        UserStorage(db.userDao(), db.friendDao(), stack.rest, stack.settings), stack.settings
    )

    @After
    fun stopServer() = stack.stop()

    @Test
    fun aFetchedThreadIsReadBackAndASentMessageIsStored() {
        stack.signIn("anna@example.com")

        inbox.getInboxThreads(GetInboxThreadsDomainBody(null)).blockingGet()
        // Messages are fetched only after the thread list, so thread 1 is stored before
        // getInboxThread reads it.
        inbox.getInboxMessages(GetInboxMessagesDomainBody(1, null)).blockingGet()
        val thread = inbox.getInboxThread(1).blockingGet()

        val sent = inbox.sendInboxMessage(SendInboxMessageDomainBody(thread.id, "See you at noon")).blockingGet()

        assertEquals(1, thread.id)
        assertEquals("See you at noon", sent.text)
        // getMessagesFromThread gives a paging factory; its data source is cast to Room's
        // LimitOffsetDataSource so loadRange can read the first ten rows synchronously, and the
        // set must hold the two fetched messages plus the one just sent.
        assertEquals(setOf(1, 2, sent.id), db.inboxMessageDao().getMessagesFromThread(1).create().let { it as androidx.room.paging.LimitOffsetDataSource<com.quaderel.data.database.model.inbox.InboxMessageDB> }
            .loadRange(0, 10).map { it.id }.toSet())
    }

    @Test
    fun aPageFetchedBeforeTheServerKnowsOfALocalReadLeavesTheThreadRead() {
        stack.signIn("bob@example.com")
        // Sending as one user and then signing in as another leaves thread 1 with an unread
        // message for the second user, which the first count shows as 1.
        stack.rest.sendInboxMessage(1, "Are you coming?", "t1").blockingGet()
        stack.signIn("anna@example.com")
        inbox.getInboxThreads(GetInboxThreadsDomainBody(null)).blockingGet()
        assertEquals(1, inbox.countUnreadThreads().blockingFirst())

        // Only the local read time changes here; the refetch that follows brings back the server's
        // unread state, and the expected count of 0 shows the newer local read time outweighs it.
        db.inboxThreadDao().updateLocalReadAt(1, System.currentTimeMillis()) // opened here, the server not told yet
        inbox.getInboxThreads(GetInboxThreadsDomainBody(null)).blockingGet()

        assertEquals(0, inbox.countUnreadThreads().blockingFirst())
    }
}

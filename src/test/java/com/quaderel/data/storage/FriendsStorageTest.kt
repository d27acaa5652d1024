/*
 * Runs FriendsStorage against the in-memory database and the app's REST client, which ServerStack
 * points at its local server, so every call goes through a real request, the response mapping and
 * the database write. Each test signs in through the stack first, because requests take their
 * session from the shared settings, and the @After hook stops the server once the test ends.
 * Results are read back either through observeFriendInvitations, which emits the stored invitation
 * list, or straight from the friends table.
 */
package com.quaderel.data.storage

import com.quaderel.data.storage.friends.FriendsStorage
import com.quaderel.domain.friends.invitations.InvitationsListItem
import com.quaderel.domain.friends.myfriends.SearchFriendsDomainBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Friend invitations and friends, kept in the database as the server has them. */
@RunWith(RobolectricTestRunner::class)
class FriendsStorageTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own server and
     * database and no state carries over between tests.
     */
    private val stack = ServerStack()
    private val database = stack.database
    private val friends = FriendsStorage(
        database, database.friendDao(), database.userDao(), database.friendInvitationDao(), stack.rest, stack.settings
    )

    @After
    fun stopServer() = stack.stop()

    /**
     * Reads the table with a raw query: generateSequence keeps stepping the cursor until
     * moveToNext returns false, which yields null and ends the sequence, and use closes the cursor
     * even if a read throws.
     */
    private fun storedFriendIds(): List<String> =
        database.query("SELECT userId FROM friends", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }

    @Test
    fun anInvitationTheUserSendsIsStoredUntilItIsCancelled() {
        stack.signIn("dan@example.com")

        // blockingGet waits for the request and the database write to finish, so the observation
        // below already sees the stored invitation.
        friends.sendInvitation("u2").blockingGet()
        assertEquals(
            listOf("u2"),
            friends.observeFriendInvitations().blockingFirst().filterIsInstance<InvitationsListItem.SentInvitation>().map { it.user.id }
        )

        friends.cancelInvitation("u2").blockingGet()
        assertTrue(friends.observeFriendInvitations().blockingFirst().isEmpty())
    }

    @Test
    fun acceptingAReceivedInvitationMakesTheInviterAFriendAndDropsTheInvitation() {
        // Carla has invited Anna.
        stack.signIn("anna@example.com")
        // The received invitation reaches the database only through this load; without it the list
        // below would be empty.
        friends.loadFriendInvitations().blockingGet()
        assertEquals(
            listOf("u3"),
            friends.observeFriendInvitations().blockingFirst().filterIsInstance<InvitationsListItem.ReceivedInvitation>().map { it.user.id }
        )

        friends.acceptInvitation("u3").blockingGet()

        assertEquals(listOf("u3"), storedFriendIds())
        assertTrue(friends.observeFriendInvitations().blockingFirst().isEmpty())
    }

    @Test
    fun friendSearchPagesOnAfterTheLastFriendItGot() {
        // Anna's friends: Bob, then Carla once her invitation is accepted.
        stack.signIn("anna@example.com")
        friends.acceptInvitation("u3").blockingGet()

        // Calls the REST client directly rather than the storage; the key names the last friend id
        // already received, so the second page starts after u2 and holds only u3.
        val firstPage = stack.rest.searchFriends(SearchFriendsDomainBody("", 1)).blockingGet().users.map { it.id }
        val afterBob = stack.rest.searchFriends(SearchFriendsDomainBody("", 1, key = "u2")).blockingGet().users.map { it.id }

        assertEquals(listOf("u2", "u3"), firstPage)
        assertEquals(listOf("u3"), afterBob)
    }
}

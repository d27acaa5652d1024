/*
 * Runs UserStorage over ServerStack: signing in puts the session in the shared settings,
 * loadCurrentlyLoggedInUser fetches the user and stores both the row and its id, and
 * getLocalCurrentUser reads the row back wrapped in an optional value. The second test checks that
 * clearAllData on the settings removes the session, the id and the stored user.
 */
package com.quaderel.data.storage

import com.quaderel.data.storage.user.UserStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user: the session and the user stored on sign-in, all of it gone on sign-out. */
@RunWith(RobolectricTestRunner::class)
class UserStorageTest {

    private val stack = ServerStack()
    private val database = stack.database
    private val users = UserStorage(database.userDao(), database.friendDao(), stack.rest, stack.settings)

    @After
    fun stopServer() = stack.stop()

    @Test
    fun signingInStoresTheSessionAndLoadingTheUserStoresTheUserAndItsId() {
        stack.signIn("anna@example.com")
        assertTrue(stack.settings.isAuthorized())
        // The refresh token is only checked for being non-empty, since its value comes from the
        // server.
        assertTrue(stack.settings.refreshToken.isNotEmpty())

        users.loadCurrentlyLoggedInUser().blockingGet()

        assertEquals("u1", stack.settings.getCurrentLoggedInUserId())
        // value holds the stored user row; the !! fails the test if nothing was stored.
        assertEquals("Anna", users.getLocalCurrentUser().blockingGet().value!!.firstName)
    }

    @Test
    fun signingOutWithAllDataClearedForgetsTheSessionAndTheUser() {
        stack.signIn("anna@example.com")
        users.loadCurrentlyLoggedInUser().blockingGet()

        stack.settings.clearAllData()

        assertFalse(stack.settings.isAuthorized())
        assertNull(stack.settings.getCurrentLoggedInUserId())
        // The value is null because clearAllData empties the user table as well as the settings.
        assertNull(users.getLocalCurrentUser().blockingGet().value)
    }
}

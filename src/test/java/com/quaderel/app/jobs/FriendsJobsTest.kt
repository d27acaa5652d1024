package com.quaderel.app.jobs

import androidx.viewpager.widget.ViewPager
import com.quaderel.app.AppTestSupport.Companion.ANNA
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.letsmanageit.events.R

/** G17 the friends hub, G18 my friends and people you may know, G19 invitations. */
class FriendsJobsTest : JobsTestBase() {

    private fun friends() = signedInMain().also { main ->
        app.tab(main, 1)
        app.waitUntil("the friends hub opens") { app.destination(main) == R.id.friendsFragment }
    }

    @Test
    fun g17_friendsHubHasMyFriendsAndInvitationsTabs() {
        val main = friends()
        app.waitForText(main, main.getString(R.string.friends_my_friends))
        app.clickText(main, main.getString(R.string.friends_invitations))
        app.waitUntil("the invitations tab is selected") { app.view<ViewPager>(main, R.id.friends_viewpager).currentItem == 1 }
    }

    @Test
    fun g18_myFriendsListsFriendsAndPeopleYouMayKnow() {
        val main = friends()
        app.waitUntil("Bob is listed as a friend") { "Bob Smith" in app.rows(main, R.id.friends_recycler_view).flatten() }
        app.waitForText(main, main.getString(R.string.friends_people_you_may_know))
    }

    @Test
    fun g19_acceptingAnInvitationMakesFriends() {
        val main = friends()
        app.view<ViewPager>(main, R.id.friends_viewpager).currentItem = 1
        app.waitForText(main, "Carla Diaz")
        app.click(main, R.id.accept_button)
        app.waitUntil("Carla is Anna's friend") { app.api(ANNA, "users/me/friends").toString().contains("Carla") }
        assertEquals(R.id.friendsFragment, app.destination(main))
    }
}

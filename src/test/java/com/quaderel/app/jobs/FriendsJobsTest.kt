/*
 * Walks the friends features reached from the bottom bar's tab at position 1, against the seeded
 * server. The helpers chain so that each test starts from a known screen: friends builds on
 * signedInMain, and invitations builds on friends. texts collects the text of every TextView under
 * a view, and tapInRow uses it to press a button in the row that shows a given name. Results are
 * checked both on screen and through the API as the signed-in user.
 */
package com.quaderel.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quaderel.app.AppTestSupport
import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.AppTestSupport.Companion.DAN
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import pl.letsmanageit.events.R

/** Signing in from a gated tab, the friends hub, my friends, people you may know and search, invitations. */
class FriendsJobsTest : JobsTestBase() {

    private fun friends() = signedInMain().also { main ->
        app.tabWhenShown(main, 1)
        // Waiting on the navigation destination rather than on text confirms that the tab switch
        // itself has finished.
        app.waitUntil("the friends hub opens") { app.destination(main) == R.id.friendsFragment }
    }

    private fun invitations() = friends().also { main ->
        app.clickText(main, main.getString(R.string.friends_invitations))
        app.waitForText(main, "Carla Diaz")
        // The tab reloads the invitations as it shows; an answer given before that load lands would be overwritten by it.
        val settled = System.currentTimeMillis() + 500
        app.waitUntil("the invitations tab has loaded") { System.currentTimeMillis() > settled }
    }

    /** Taps the button [id] in the row of [list] that shows [text]. */
    private fun tapInRow(main: Activity, list: Int, text: String, id: Int) {
        val rows = app.view<RecyclerView>(main, list)
        // first throws if no attached child shows the text, so only rows the RecyclerView has laid
        // out can be tapped.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(text) }
        row.findViewById<View>(id).performClick()
        app.idle()
    }

    /**
     * Walks the view tree depth first and returns each TextView's text in child order. Subclasses
     * such as buttons are included, other views add nothing, and an empty group gives an empty
     * list.
     */
    private fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anonymousUserSignsInFromTheFriendsTabAndGetsThere() {
        val main = app.launchMain()
        app.tabWhenShown(main, 1)
        // For an anonymous user the friends tab starts AuthorizeActivity, which startNext then
        // launches so the login can be typed.
        assertEquals(AuthorizeActivity::class.java.name, app.startedClass(main))
        val auth = app.startNext(main)
        app.type(auth, R.id.login_email_edit_text, ANNA)
        app.type(auth, R.id.login_password_edit_text, "secret123")
        app.click(auth, R.id.login_login_button)
        app.waitUntil("Anna is signed in") { auth.isFinishing }
        app.returnTo(main, auth)
        // After the sign-in result returns, the app goes on to the friends hub the user first
        // tapped, with no second tap.
        app.waitUntil("the friends hub opens") { app.destination(main) == R.id.friendsFragment }
        app.waitForText(main, "Bob Smith")
    }

    @Test
    fun friendsHubHasMyFriendsAndInvitationsTabs() {
        val main = friends()
        app.waitForText(main, main.getString(R.string.friends_my_friends))
        app.clickText(main, main.getString(R.string.friends_invitations))
        app.waitUntil("the invitations tab is selected") { app.view<ViewPager>(main, R.id.friends_viewpager).currentItem == 1 }
        app.waitForText(main, "Carla Diaz")
        // Back to the hub from another tab: its pages are the ones already added, shown again.
        app.tabWhenShown(main, 2)
        app.waitUntil("the inbox opens") { app.destination(main) == R.id.inboxFragment }
        app.tabWhenShown(main, 1)
        app.waitUntil("the friends hub opens again") { app.destination(main) == R.id.friendsFragment }
        app.waitForText(main, "Bob Smith")
    }

    @Test
    fun myFriendsListsFriendsAndPeopleYouMayKnowAndOpensAProfile() {
        val main = friends()
        app.waitForText(main, main.getString(R.string.friends_people_you_may_know))
        // The name is matched only inside the people-you-may-know layout, so the same name
        // elsewhere on screen does not satisfy the wait.
        app.waitUntil("Carla is someone Anna may know") { "Carla" in texts(app.view(main, R.id.people_you_may_know_layout)) }
        app.waitForText(main, "Bob Smith")
        app.clickText(main, "Bob Smith")
        app.waitUntil("Bob's profile opens") { app.destination(main) == R.id.userProfileFragment }
        app.waitForText(main, "Globex")
    }

    @Test
    fun searchingFriendsOpensThePickedProfile() {
        val main = friends()
        app.waitForText(main, "Bob Smith")
        app.click(main, R.id.appbar_search_button)
        assertEquals(SearchActivity::class.java.name, app.startedClass(main))
        val search = app.startNext(main)
        app.type(search, R.id.search_edit_text, "Bob")
        app.waitForText(search, "Bob Smith")
        app.clickText(search, "Bob Smith")
        // Picking a result finishes the search activity; returnTo passes that result back, and
        // MainActivity then opens the picked profile.
        app.waitUntil("the search returns") { search.isFinishing }
        app.returnTo(main, search)
        app.waitUntil("Bob's profile opens") { app.destination(main) == R.id.userProfileFragment }
        app.waitForText(main, "Globex")
    }

    @Test
    fun acceptingAnInvitationMakesFriends() {
        val main = invitations()
        app.waitUntil("the friends tab counts the invitation") { app.badge(main, 1) == "1" }
        tapInRow(main, R.id.invitations_recycler_view, "Carla Diaz", R.id.accept_button)
        app.waitUntil("Carla is Anna's friend") { app.api(ANNA, "users/me/friends").toString().contains("Carla") }
        // Both conditions must hold at once: the badge is gone, which badge reports as null, and
        // the row has left the list.
        app.waitUntil("the invitation and its badge go") { app.badge(main, 1) == null && "Carla Diaz" !in texts(app.view(main, R.id.invitations_recycler_view)) }
    }

    @Test
    fun decliningRemovesAnInvitationAndANewOneShowsAtOnce() {
        // Links server changes to the realtime channel, which the final step relies on to show the
        // new invitation without a reload.
        app.server.announceThrough(app.pusher)
        val main = invitations()
        tapInRow(main, R.id.invitations_recycler_view, "Carla Diaz", R.id.ignore_button)
        app.waitUntil("Carla's invitation is gone") { !app.api(ANNA, "users/me/friend_invitations").toString().contains("u3") }
        app.waitUntil("the list no longer shows Carla") { "Carla Diaz" !in texts(app.view(main, R.id.invitations_recycler_view)) }
        assertFalse(app.api(ANNA, "users/me/friends").toString().contains("Carla"))

        app.api(DAN, "users/me/friend_invitations/u1", "POST")
        app.waitUntil("Dan's invitation shows") { "Dan Lee" in texts(app.view(main, R.id.invitations_recycler_view)) }
    }
}

/** Taps a bottom tab once the bar has its tabs (the dashboard sets the bar up after its first load). */
internal fun AppTestSupport.tabWhenShown(activity: android.app.Activity, position: Int) {
    // childCount must exceed position, so position 1 needs at least two tab views in the bar
    // before tab is called.
    waitUntil("the bottom bar shows its tabs") { view<android.view.ViewGroup>(activity, pl.letsmanageit.events.R.id.main_bottom_navigation).childCount > position }
    tab(activity, position)
}

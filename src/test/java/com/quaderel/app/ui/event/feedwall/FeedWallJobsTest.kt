/*
 * Covers the feed wall of event 1: listing threads, commenting on a thread, posting, editing an
 * own post, and a comment's options for an author whose name has a percent sign. UI steps go
 * through app helpers on the activity. Each change is confirmed by reading the component's
 * resources from the server as the seeded user through serverText. Posting and editing both have
 * to wait for the post screen's view model to mark the text valid before the send tap, and
 * isLengthChecked reads that flag.
 */
package com.quaderel.app.ui.event.feedwall

import androidx.lifecycle.ViewModelProviders
import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.event.feedwall.post.PostFeedWallThreadFragment
import com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadViewModel
import com.quaderel.app.ui.main.MainActivity
import org.junit.Test
import pl.letsmanageit.events.R

/** The feed wall of event 1 (component 14, channel "General"), a thread with its comments, writing and editing a post. */
class FeedWallJobsTest : EventComponentJobsBase() {

    private fun feedWall() = component("Feed wall", R.id.feedWallFragment)

    /** Send does nothing until the post screen has checked the text's length, once it settles. */
    private fun waitUntilLengthChecked(main: MainActivity) = app.waitUntil("the post's length is checked") { isLengthChecked(main) }

    /**
     * The flag is read from the view model scoped to the post fragment with the fragment's own
     * factory, so it is the same instance the screen uses; a null value counts as not checked.
     */
    private fun isLengthChecked(main: MainActivity): Boolean {
        val post = app.fragment(main) as PostFeedWallThreadFragment
        return ViewModelProviders.of(post, post.viewModelFactory).get(FeedWallThreadViewModel::class.java).threadValidationLiveData.value == true
    }

    /**
     * Returns the server's reply for a path under component 14 as text, so the checks are plain
     * substring tests.
     */
    private fun serverText(path: String) = app.api(ANNA, "events/1/components/14/$path").toString()

    @Test
    fun theChannelsThreadsAreListed() {
        val main = feedWall()
        app.waitForText(main, "Welcome to the summit!")
        app.waitForText(main, "Who is going to the workshop?")
    }

    @Test
    fun aThreadShowsItsCommentsAndTakesANewOne() {
        val main = feedWall()
        app.waitForText(main, "Who is going to the workshop?")
        app.clickText(main, "Who is going to the workshop?")
        waitFor(main, R.id.feedWallThreadFragment)
        app.waitForText(main, "Me!")
        app.type(main, R.id.thread_comment_edit_text, "Count me in too")
        // The send button must be enabled before the tap, so the test waits for it rather than
        // tapping once.
        app.waitUntil("send is enabled") { app.view<android.view.View>(main, R.id.thread_send_button).isEnabled }
        app.click(main, R.id.thread_send_button)
        app.waitUntil("the server has the comment") { "Count me in too" in serverText("feedwall_threads/2/comments") }
    }

    @Test
    fun aNewPostIsPublishedAndTheFeedWallShowsIt() {
        val main = feedWall()
        // The button posts to the wall's channel, known once the wall has loaded
        app.waitForText(main, "Welcome to the summit!")
        app.click(main, R.id.feedwall_add_post_fab)
        waitFor(main, R.id.postFeedWallThreadFragment)
        app.type(main, R.id.post_thread_edit_text, "Lunch at noon in hall B")
        waitUntilLengthChecked(main)
        app.click(main, R.id.post_thread_send_button)
        app.waitUntil("the server has the post") { "Lunch at noon in hall B" in serverText("feedwall_channels/1/threads") }
        // After publishing, the app must return to the wall before the new post's row is looked
        // up.
        waitFor(main, R.id.feedWallFragment)
        // The newest post of the server's clock sorts below the seeded ones: the list is scrolled to it
        row(app.view(main, R.id.feedwall_recycler_view), "Lunch at noon in hall B")
        row(app.view(main, R.id.feedwall_recycler_view), "Welcome to the summit!")
    }

    @Test
    fun anOwnPostIsEditedFromItsOptions() {
        // The post is created on the server as the seeded user before the wall opens, so it is
        // listed as that user's own post and offers an edit option.
        app.api(ANNA, "events/1/components/14/feedwall_channels/1/threads", "POST", """{"message":"Coffee at ten"}""")
        val main = feedWall()
        // The options are opened from the row's three-dot button. The popup is awaited next
        // because its edit button is tapped through the activity right after.
        row(app.view(main, R.id.feedwall_recycler_view), "Coffee at ten").findViewById<android.view.View>(R.id.vh_3_dots_button).performClick()
        app.waitUntil("the post's options show") { app.popup()?.contentView?.findViewById<android.view.View>(R.id.thread_options_edit_button)?.isShown == true }
        app.click(main, R.id.thread_options_edit_button)
        waitFor(main, R.id.postFeedWallThreadFragment)
        app.waitForText(main, "Coffee at ten")
        // The post reloads from the server and refills the box: type over it until the edit stays and is checked
        app.waitUntil("the edit is typed and checked") {
            val edit = app.view<android.widget.EditText>(main, R.id.post_thread_edit_text)
            // Each pass retypes the text if a reload has replaced it and returns false; only when
            // the text has stayed does the pass go on to the length check.
            if (edit.text.toString() != "Coffee at eleven") { edit.setText("Coffee at eleven"); false } else isLengthChecked(main)
        }
        app.click(main, R.id.post_thread_send_button)
        app.waitUntil("the server has the edit") { "Coffee at eleven" in serverText("feedwall_channels/1/threads") }
        waitFor(main, R.id.feedWallFragment)
        row(app.view(main, R.id.feedwall_recycler_view), "Coffee at eleven")
    }

    @Test
    fun aCommentsOptionsShowForAnAuthorWithAPercentSignInTheName() {
        // The surname with a percent sign is saved on the server first, so the comment author's
        // name shown in the options contains it.
        app.api(ANNA, "users/me", "PUT", """{"lastName":"Nowak 100%"}""")
        val main = feedWall()
        app.waitForText(main, "Who is going to the workshop?")
        app.clickText(main, "Who is going to the workshop?")
        waitFor(main, R.id.feedWallThreadFragment)
        // A long press, not a tap, brings up the comment's options.
        row(app.view(main, R.id.thread_comments_recycler_view), "Me!").performLongClick()
        app.waitUntil("the comment's options show") { app.popup()?.contentView?.findViewById<android.view.View>(R.id.comment_options_user_profile_button)?.isShown == true }
        // The percent sign must come through literally in the options text.
        app.waitForText(main, "Open Anna Nowak 100%'s profile")
    }
}

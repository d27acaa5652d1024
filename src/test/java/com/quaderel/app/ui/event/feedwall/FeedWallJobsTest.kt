package com.quaderel.app.ui.event.feedwall

import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.ui.event.EventComponentJobsBase
import org.junit.Test
import pl.letsmanageit.events.R

/** E31–E33: the feed wall of event 1 (component 14, channel "General"), a thread with its comments, writing a post. */
class FeedWallJobsTest : EventComponentJobsBase() {

    private fun feedWall() = component("Feed wall", R.id.feedWallFragment)

    private fun serverText(path: String) = app.api(ANNA, "events/1/components/14/$path").toString()

    @Test
    fun e31_theChannelsThreadsAreListed() {
        val main = feedWall()
        app.waitForText(main, "Welcome to the summit!")
        app.waitForText(main, "Who is going to the workshop?")
    }

    @Test
    fun e32_aThreadShowsItsCommentsAndTakesANewOne() {
        val main = feedWall()
        app.waitForText(main, "Who is going to the workshop?")
        app.clickText(main, "Who is going to the workshop?")
        waitFor(main, R.id.feedWallThreadFragment)
        app.waitForText(main, "Me!")
        app.type(main, R.id.thread_comment_edit_text, "Count me in too")
        app.waitUntil("send is enabled") { app.view<android.view.View>(main, R.id.thread_send_button).isEnabled }
        app.click(main, R.id.thread_send_button)
        app.waitUntil("the server has the comment") { "Count me in too" in serverText("feedwall_threads/2/comments") }
        app.waitForText(main, "Count me in too")
    }

    @Test
    fun e33_aNewPostIsPublishedAndTheFeedWallShowsIt() {
        val main = feedWall()
        app.click(main, R.id.feedwall_add_post_fab)
        waitFor(main, R.id.postFeedWallThreadFragment)
        // The post's length is checked after the text settles: the empty text first disables send
        app.waitUntil("send is disabled") { !app.view<android.view.View>(main, R.id.post_thread_send_button).isEnabled }
        app.type(main, R.id.post_thread_edit_text, "Lunch at noon in hall B")
        app.waitUntil("send is enabled") { app.view<android.view.View>(main, R.id.post_thread_send_button).isEnabled }
        app.click(main, R.id.post_thread_send_button)
        app.waitUntil("the server has the post") { "Lunch at noon in hall B" in serverText("feedwall_channels/1/threads") }
        waitFor(main, R.id.feedWallFragment)
        // The newest post of the server's clock sorts below the seeded ones: the list is scrolled to it
        row(app.view(main, R.id.feedwall_recycler_view), "Lunch at noon in hall B")
        row(app.view(main, R.id.feedwall_recycler_view), "Welcome to the summit!")
    }
}

/*
 * Opens the News component of event 1 and checks that each of the channel's three posts has a row
 * in its list.
 */
package com.quaderel.app.ui.event.socialmedia

import com.quaderel.app.ui.event.EventComponentJobsBase
import org.junit.Test
import pl.letsmanageit.events.R

/** The news of event 1 (component 23, channel "Summit news", three posts). */
class SocialMediaJobsTest : EventComponentJobsBase() {

    @Test
    fun theNewsFeedShowsTheChannelsPosts() {
        val main = component("News", R.id.socialMediaFragment)
        val list = app.view<androidx.recyclerview.widget.RecyclerView>(main, R.id.social_media_recycler_view)
        // Looks up each post by its text, from number 3 down to 1.
        for (n in 3 downTo 1) row(list, "Update number $n")
    }
}

/*
 * Checks the videos component of event 1 in three ways: the category list with a count per
 * category, a category item handing its link to an outside viewer as an ACTION_VIEW intent, and a
 * search that returns each match once. Each test opens the component afresh through component()
 * and then works on the recycler views of the current screen.
 */
package com.quaderel.app.ui.event.audiovisuals

import android.content.Intent
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R

/** The videos of event 1 (component 28: "Keynotes" with two links, "Workshops" empty). */
class AudioVisualsJobsTest : EventComponentJobsBase() {

    private fun videos(): MainActivity = component("Videos", R.id.audioVisualsFragment)

    @Test
    fun theCategoriesAreListedWithTheirCounts() {
        val main = videos()
        val keynotes = row(app.view(main, R.id.audio_visuals_categories_recycler_view), "Keynotes")
        assertNotNull(textIn(keynotes, "2"))
        // No assertion follows this call, because finding the row is the check: the empty category
        // must still be listed.
        row(app.view(main, R.id.audio_visuals_categories_recycler_view), "Workshops")
    }

    @Test
    fun anItemOfACategoryOpensItsLink() {
        val main = videos()
        tapText(app.view(main, R.id.audio_visuals_categories_recycler_view), "Keynotes")
        waitFor(main, R.id.audioVisualsCategoryFragment)
        tapText(app.view(main, R.id.audio_visuals_category_recycler_view), "Closing keynote video")
        val viewer = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("https://videos.example/closing", viewer.dataString)
    }

    @Test
    fun searchListsEachMatchingItemOnce() {
        val main = videos()
        app.click(main, R.id.appbar_search_button)
        val search = app.startNext(main)
        app.type(search, R.id.search_edit_text, "keynote")
        app.waitForText(search, "Opening keynote video")
        // Only cells ending in the item title's suffix count, so other text in the rows is
        // ignored. Sorting makes the comparison independent of result order, and the exact
        // two-item list catches an item that appears twice.
        val titles = app.rows(search, R.id.search_results_recycler_view).flatten().filter { it.endsWith("keynote video") }
        assertEquals(listOf("Closing keynote video", "Opening keynote video"), titles.sorted())
    }
}

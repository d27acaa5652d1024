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
}

/*
 * Opens the resources of event 1 and enters the Guides category through guides. The tests then
 * check the two ways a resource opens: a web link leaves the app through an ACTION_VIEW intent,
 * while an HTML resource is loaded into the in-app WebView. Robolectric shadows read the started
 * intent and the WebView's last loaded data, with no browser or renderer involved.
 */
package com.quaderel.app.ui.event.resources

import android.content.Intent
import android.webkit.WebView
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R

/** The resources of event 1 (component 22, category "Guides": HTML "Venue guide", WWW "Website"). */
class ResourcesJobsTest : EventComponentJobsBase() {

    private fun guides(): MainActivity = component("Resources", R.id.resourcesFragment).also { main ->
        tapText(app.view(main, R.id.resources_categories_recycler_view), "Guides")
        waitFor(main, R.id.resourcesCategoryFragment)
    }

    @Test
    fun aWebResourceOpensInTheBrowser() {
        val main = guides()
        tapText(app.view(main, R.id.resources_recycler_view), "Website")
        // Robolectric records the intent the activity asked to start without launching it;
        // nextStartedActivity takes the next one from that record.
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://events.example/1", browser.dataString)
    }

    @Test
    fun anHtmlResourceIsShownInTheApp() {
        val main = guides()
        tapText(app.view(main, R.id.resources_recycler_view), "Venue guide")
        // Right after the tap, the WebView may not exist yet or may have nothing loaded, so both
        // are null-checked while waiting.
        app.waitUntil("the resource's page loads") {
            main.findViewById<WebView>(R.id.resource_web_view)?.let { shadowOf(it).lastLoadData?.data } != null
        }
        assertTrue(shadowOf(main.findViewById<WebView>(R.id.resource_web_view)).lastLoadData.data.contains("<h1>Venue guide</h1>"))
    }
}

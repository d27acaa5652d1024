/*
 * Walks the venues component of event 1. categories returns the fragment's view paired with the
 * activity, and map taps Hotels and returns the map screen's view the same way. The tests look for
 * text in those views, or in the window of the venue details dialog.
 */
package com.quaderel.app.ui.event.venues

import android.view.View
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.waitForText
import org.junit.Assert.assertFalse
import org.junit.Test
import pl.letsmanageit.events.R

/** The venue categories of event 1, a category's venues under the map and a venue's details. */
class VenuesJobsTest : EventComponentJobsBase() {

    /**
     * The pair puts the fragment's root view first and the activity second; callers destructure it
     * in that order.
     */
    private fun categories() = component("Venues", R.id.venuesCategoriesFragment).let { app.fragment(it)!!.requireView() to it }

    private fun map() = categories().let { (view, main) ->
        view.clickText("Hotels")
        waitFor(main, R.id.venuesMapFragment)
        app.fragment(main)!!.requireView() to main
    }

    @Test
    fun `the categories are listed with their venue counts`() {
        val list = categories().first
        list.waitForText("Hotels")
        list.waitForText("Restaurants")
        // One category's venue count is expected to show in parentheses as (2).
        list.waitForText("(2)")
    }

    @Test
    fun `a category's venues are listed under the map`() {
        map().first.waitForText("Grand Hotel")
    }

    @Test
    fun `a tapped venue shows its details`() {
        val (view, main) = map()
        view.clickText("Grand Hotel")
        waitFor(main, R.id.venueDetailsDialogFragment)
        // The details dialog draws in its own window, so its text is searched from the dialog's
        // decor view rather than the activity's.
        val details = app.latestDialog()!!.window!!.decorView
        details.waitForText("Next to the venue.")
        // The hotel has no website: no link to one shows.
        assertFalse(details.findViewById<View>(R.id.venue_details_visit_website_text_view).isShown)
    }
}

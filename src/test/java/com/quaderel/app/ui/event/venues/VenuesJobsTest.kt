package com.quaderel.app.ui.event.venues

import com.quaderel.app.ui.event.EventApp
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.openComponent
import com.quaderel.app.ui.event.openEvent
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E21–E23: the venue categories of event 1, a category's venues on the map and a venue's details. */
@RunWith(RobolectricTestRunner::class)
class VenuesJobsTest {

    private val app = EventApp()

    @After
    fun stop() = app.stop()

    private fun categories(): VenuesCategoriesFragment {
        app.activity.openEvent(1)
        app.activity.openComponent("Venues")
        return app.activity.waitForScreen()
    }

    private fun map(): VenuesMapFragment {
        categories().requireView().clickText("Hotels")
        return app.activity.waitForScreen()
    }

    @Test
    fun `E21 the categories are listed with their venue counts`() {
        val list = categories().requireView()
        list.waitForText("Hotels")
        list.waitForText("(1)")
    }

    @Test
    fun `E22 a category's venues are listed on the map screen`() {
        map().requireView().waitForText("Grand Hotel")
    }

    @Test
    fun `E23 a tapped venue shows its details`() {
        map().requireView().clickText("Grand Hotel")
        val popup = app.activity.waitForScreen<VenueDetailsDialogFragment>()
        popup.dialog!!.window!!.decorView.waitForText("Next to the venue.")
    }
}

package com.quaderel.app.ui.event.exhibitors

import com.quaderel.app.ui.event.EventApp
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragment
import com.quaderel.app.ui.event.openComponent
import com.quaderel.app.ui.event.openEvent
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The exhibitors of event 1 and one exhibitor's details. */
@RunWith(RobolectricTestRunner::class)
class ExhibitorsJobsTest {

    private val app = EventApp()

    @After
    fun stop() = app.stop()

    private fun exhibitors(): ExhibitorsFragment {
        app.activity.openEvent(1)
        app.activity.openComponent("Exhibitors")
        return app.activity.waitForScreen()
    }

    @Test
    fun `the exhibitors are listed, VIP and regular`() {
        val list = exhibitors().requireView()
        list.waitForText("Initech")
        list.waitForText("Umbrella")
    }

    @Test
    fun `a tapped exhibitor shows its details`() {
        exhibitors().requireView().clickText("Umbrella")
        app.activity.waitForScreen<ExhibitorDetailsFragment>().requireView().waitForText("Umbrella shows its products.")
    }
}

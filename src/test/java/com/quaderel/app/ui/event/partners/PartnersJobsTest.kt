/*
 * Walks the partners component of event 1 from the category list into one partner's details and on
 * to its contact person. partners() opens the event and the component and waits for the list
 * fragment. details() builds on it by tapping a seeded partner, so each test reaches its screen by
 * navigating from the start on a fresh harness.
 */
package com.quaderel.app.ui.event.partners

import com.quaderel.app.ui.event.EventApp
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.openComponent
import com.quaderel.app.ui.event.openEvent
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The partners of event 1 by category, a partner's details and its contact person. */
@RunWith(RobolectricTestRunner::class)
class PartnersJobsTest {

    private val app = EventApp()

    @After
    fun stop() = app.stop()

    private fun partners(): PartnersFragment {
        app.activity.openEvent(1)
        app.activity.openComponent("Partners")
        return app.activity.waitForScreen()
    }

    /**
     * The partner's details fragment is what waitForScreen returns once the tap has opened it.
     */
    private fun details(): PartnerDetailsFragment {
        partners().requireView().clickText("Globex")
        return app.activity.waitForScreen()
    }

    @Test
    fun `the partners are listed under their category`() {
        val list = partners().requireView()
        list.waitForText("Gold partners")
        list.waitForText("Globex")
    }

    @Test
    fun `a partner's details show its contact data to a signed-in user`() {
        val view = details().requireView()
        // The details must show the partner's contact address and contact person to the harness's
        // signed-in user.
        view.waitForText("hello@globex.example")
        view.waitForText("Gina")
    }

    @Test
    fun `a contact person opens from the partner's details`() {
        details().requireView().clickText("Gina")
        // The contact person's screen must show the partner's name, which ties the opened contact
        // to this partner.
        app.activity.waitForScreen<ContactPersonFragment>().requireView().waitForText("Globex")
    }
}

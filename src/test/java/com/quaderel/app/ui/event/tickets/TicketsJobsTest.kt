package com.quaderel.app.ui.event.tickets

import android.view.View
import android.widget.TextView
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.letsmanageit.events.R

/** Anna's tickets (an event ticket "Standard pass" for Tech Summit) and one ticket's QR popup. */
class TicketsJobsTest : EventComponentJobsBase() {

    /** The side menu's tickets button, as the user taps it inside the event. */
    private fun tickets(): MainActivity = openEvent().also { main ->
        if (!main.navigationManager.isSideMenuExpanded()) main.navigationManager.expandSideMenu()
        // The button shows once the signed-in user's profile is in the menu.
        app.waitUntil("the tickets button shows") { main.findViewById<View>(R.id.side_menu_event_tickets_button).isShown }
        app.click(main, R.id.side_menu_event_tickets_button)
        waitFor(main, R.id.ticketsFragment)
    }

    @Test
    fun myEventTicketIsListed() {
        val main = tickets()
        // The row shows from the stored event first; the reservation fills it in once the tickets load
        app.waitUntil("Tech Summit's row names its ticket") {
            row(app.view(main, R.id.tickets_event_recycler_view), "Tech Summit")
                .findViewById<TextView>(R.id.item_ticket_subname_text_view).text.toString() == "Standard pass"
        }
    }

    @Test
    fun aTicketOpensItsQrCode() {
        val main = tickets()
        // The row takes the tap once its reservation has loaded
        row(app.view(main, R.id.tickets_event_recycler_view), "Standard pass").performClick()
        app.waitUntil("the ticket popup shows") { app.latestDialog()?.findViewById<View>(R.id.ticket_dialog_qr_image_view) != null }
        app.waitForText(main, "Anna")
        assertEquals("Tech Summit", app.view<TextView>(main, R.id.ticket_dialog_event_text_view).text.toString())
    }
}

package com.quaderel.app.background

import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import org.junit.Assert.assertNotEquals
import org.junit.Test
import pl.letsmanageit.events.R

/** B7: every REST call refreshes an expired session token first, and server failures reach the screens as their errors. */
class TokenJobsTest : EventComponentJobsBase() {

    @Test
    fun b7_anExpiredTokenIsRefreshedAndTheCallsGoOn() {
        app.server.tokenLifetime(1)
        val main = openEvent()
        val first = main.mainViewModel.userToken
        Thread.sleep(1500)
        openComponent(main, "Resources", R.id.resourcesFragment)
        row(app.view(main, R.id.resources_categories_recycler_view), "Guides")
        main.navigationManager.expandSideMenu()
        app.click(main, R.id.side_menu_event_tickets_button)
        waitFor(main, R.id.ticketsFragment)
        row(app.view(main, R.id.tickets_event_recycler_view), "Tech Summit")
        assertNotEquals(first, main.mainViewModel.userToken)
    }

    @Test
    fun b7_aFailingServerIsReportedAsUnavailable() {
        app.server.down(true)
        val auth = app.start(AuthorizeActivity::class.java)
        app.type(auth, R.id.login_email_edit_text, com.quaderel.app.AppTestSupport.ANNA)
        app.type(auth, R.id.login_password_edit_text, com.quaderel.app.AppTestSupport.PASSWORD)
        app.click(auth, R.id.login_login_button)
        app.waitForText(auth, auth.getString(R.string.error_server_unavailable))
    }
}

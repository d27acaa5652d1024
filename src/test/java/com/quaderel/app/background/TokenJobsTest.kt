package com.quaderel.app.background

import com.quaderel.app.ui.event.speakers.SpeakersFragment
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import org.junit.Assert.assertNotEquals
import org.junit.Test
import pl.letsmanageit.events.R

/** B7: an expired session token is refreshed through the token service before the call goes on. */
class TokenJobsTest : BackgroundJobsBase() {

    @Test
    fun b7_anExpiredTokenIsRefreshedAndTheCallGoesOn() {
        app.server.tokenLifetime(1)
        val main = openEvent()
        val first = main.mainViewModel.userToken
        Thread.sleep(1200)
        // The server no longer takes the first token: the speakers load only with a refreshed one.
        openComponent(main, "Speakers", R.id.speakersFragment)
        main.waitForScreen<SpeakersFragment>().requireView().waitForText("Eva")
        assertNotEquals(first, main.mainViewModel.userToken)
    }
}

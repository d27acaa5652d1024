package com.quaderel.app.background

import com.quaderel.app.ui.event.speakers.SpeakersFragment
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import com.quaderel.app.AppTestSupport.Companion.ANNA
import org.junit.Test
import pl.letsmanageit.events.R

/** An expired session token is refreshed through the token service before the call goes on; a refused refresh signs the user out. */
class TokenJobsTest : BackgroundJobsBase() {

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallGoesOn() {
        app.server.tokenLifetime(1)
        val main = openEvent()
        val first = main.mainViewModel.userToken
        Thread.sleep(1200)
        // The server no longer takes the first token: the speakers load only with a refreshed one.
        openComponent(main, "Speakers", R.id.speakersFragment)
        main.waitForScreen<SpeakersFragment>().requireView().waitForText("Eva")
        // Eva may show from the local store first; the speakers' call refreshes the token as it goes on.
        app.waitUntil("the token is refreshed") { main.mainViewModel.userToken != first }
    }

    @Test
    fun aSessionEndedOnTheServerSignsTheUserOut() {
        app.server.tokenLifetime(1)
        app.signIn()
        val main = app.launchMain()
        app.server.signOutEverywhere(ANNA)
        Thread.sleep(1200)
        // The expired token's refresh is refused (invalid_refresh_token): the app signs Anna out, the dashboard asks her to sign in.
        main.mainViewModel.showEvent(1)
        app.waitUntil("Anna is signed out") { !main.mainViewModel.isAuthorized }
        app.waitForText(main, main.getString(R.string.create_account_title))
    }
}

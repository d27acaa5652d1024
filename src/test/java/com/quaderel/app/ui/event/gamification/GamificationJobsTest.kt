package com.quaderel.app.ui.event.gamification

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R

/** E44–E46: the networking game of event 1 (component 29): info and own QR popups, a scanned player, the timer. */
class GamificationJobsTest : EventComponentJobsBase() {

    private fun dialogHas(id: Int) = app.latestDialog()?.findViewById<View>(id) != null

    private fun game(): MainActivity = component("Networking game", R.id.gamificationFragment).also { main ->
        app.waitUntil("the info popup shows the first time") { dialogHas(R.id.gamification_info_ok_button) }
        app.click(main, R.id.gamification_info_ok_button)
    }

    /** Taps the scanner and hands back a successful scan, as QrReaderActivity does. */
    private fun scanPlayer(main: MainActivity) {
        app.click(main, R.id.gamification_scanner_button)
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(QrReaderActivity::class.java.name, scan.component!!.className)
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, Intent())
        app.waitUntil("the scanned player shows") { dialogHas(R.id.gamification_friend_start_button) }
    }

    @Test
    fun e44_myQrCodeIsShown() {
        val main = game()
        app.click(main, R.id.gamification_my_qr_button)
        app.waitUntil("the QR popup shows") { dialogHas(R.id.gamification_qr_image_view) }
    }

    @Test
    fun e45_aScannedPlayerIsShown() {
        val main = game()
        scanPlayer(main)
        app.waitForText(main, "Testowy")
    }

    @Test
    fun e46_startingWithThePlayerRunsTheTimer() {
        val main = game()
        scanPlayer(main)
        app.click(main, R.id.gamification_friend_start_button)
        waitFor(main, R.id.gamificationTimerFragment)
        app.waitUntil("the time shows") { app.view<TextView>(main, R.id.gamification_timer_time_text_view).text.isNotBlank() }
        assertTrue(app.view<View>(main, R.id.gamification_timer_cancel_button).isShown)
    }
}

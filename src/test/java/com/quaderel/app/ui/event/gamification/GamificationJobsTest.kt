/*
 * Tests the networking game of event 1, opened from its side menu entry. game() opens it and
 * closes the info popup that shows first. scanPlayer() grants the camera, starts the QR reader,
 * feeds it a generated code for another player's profile link, and returns to the game once the
 * reader finishes. The tests check the user's own QR popup by decoding its bitmap with the same QR
 * library, the scanned player's popup, and a timer round that ends on the stop confirmation.
 */
package com.quaderel.app.ui.event.gamification

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import github.nisrulz.qreader.QREader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R

/** The networking game of event 1 (component 29): info and own QR popups, a scanned player, the timer. */
class GamificationJobsTest : EventComponentJobsBase() {

    /**
     * True when the newest dialog has a view with this id; when there is no dialog, the safe calls
     * give null and the result is false.
     */
    private fun dialogHas(id: Int) = app.latestDialog()?.findViewById<View>(id) != null

    /** Opens the game from the side menu the first time: its info popup shows over it, and is closed. */
    private fun game(): MainActivity = openEvent().also { main ->
        main.navigationManager.expandSideMenu()
        tapText(main.findViewById(R.id.side_menu_recycler_view), "Networking game")
        app.waitUntil("the info popup shows the first time") { dialogHas(R.id.gamification_info_ok_button) }
        app.click(main, R.id.gamification_info_ok_button)
        waitFor(main, R.id.gamificationFragment)
    }

    private fun qrCode(text: String): Bitmap {
        // The writer's output is a 200 by 200 bit matrix; each set bit becomes a black pixel and
        // each clear bit a white one, so the reader gets a plain two-tone image.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        return Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 200) for (y in 0 until 200) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    /** Taps the scanner and shows it another player's profile code, as the QR reader sees it. */
    private fun scanPlayer(main: MainActivity) {
        // The camera permission is granted before the tap so that opening the scanner is not held
        // up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.click(main, R.id.gamification_scanner_button)
        // The test checks that the tap started the QR reader before startNext brings that activity
        // up.
        assertEquals(QrReaderActivity::class.java.name, app.startedClass(main))
        val scanner = app.startNext(main)
        QREader.showToCamera(qrCode("https://deeplinks.example/app/20/user/uuid-u2"))
        // The reader finishing itself is the sign that it accepted the code; only then is control
        // handed back to the game.
        app.waitUntil("the scanner accepts the code") { scanner.isFinishing }
        app.returnTo(main, scanner)
        app.waitUntil("the scanned player shows") { dialogHas(R.id.gamification_friend_start_button) }
    }

    @Test
    fun myQrPopupShowsMyCode() {
        val main = game()
        // Both buttons say what they do.
        assertTrue(app.view<TextView>(main, R.id.gamification_my_qr_button).text.isNotBlank())
        assertTrue(app.view<TextView>(main, R.id.gamification_scanner_button).text.isNotBlank())
        app.click(main, R.id.gamification_my_qr_button)
        app.waitUntil("the QR popup shows") { dialogHas(R.id.gamification_qr_image_view) }
        val bitmap = (app.view<ImageView>(main, R.id.gamification_qr_image_view).drawable as BitmapDrawable).bitmap
        // The pixels are copied out row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The decoded text only has to contain the user's code, and the assertion message is the
        // decoded text itself.
        assertTrue(text, text.contains("qr-u1"))
    }

    @Test
    fun aScannedPlayerIsShown() {
        val main = game()
        scanPlayer(main)
        app.waitForText(main, "Testowy")
    }

    @Test
    fun theTimerRunsWithThePlayerUntilTheRoundIsStopped() {
        val main = game()
        scanPlayer(main)
        app.click(main, R.id.gamification_friend_start_button)
        waitFor(main, R.id.gamificationTimerFragment)
        // The timer text is polled until it holds something, since it may be empty when the timer
        // screen first opens.
        app.waitUntil("the time shows") { app.view<TextView>(main, R.id.gamification_timer_time_text_view).text.isNotBlank() }
        app.click(main, R.id.gamification_timer_cancel_button)
        app.waitForText(main, "Stop the round with Testowy Kalisz?")
        app.click(main, R.id.gamification_timer_cancel_stop_button)
        // The game's info popup opens with it every time (nothing records it as seen)
        app.waitUntil("the game shows again") { app.destination(main) in listOf(R.id.gamificationFragment, R.id.gamificationInfoDialogFragment) }
        // getBackStackEntry throws when the destination is not on the back stack, so a failure of
        // the call shows that the timer screen has been removed.
        assertTrue(runCatching { app.nav(main).getBackStackEntry(R.id.gamificationTimerFragment) }.isFailure)
    }
}

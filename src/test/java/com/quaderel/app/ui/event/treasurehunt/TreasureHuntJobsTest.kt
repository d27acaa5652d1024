/*
 * Runs the treasure hunt of event 1 end to end. openWithIntro taps the hunt in the side menu and
 * waits for its intro dialog, and treasureHunt also dismisses that dialog. scanTreasure grants the
 * camera permission, starts the QR reader activity and shows it a generated QR bitmap. The tests
 * read the leaderboard and the score, check the server's treasure list through app.api for ANNA,
 * and sign in as BOB to scan a treasure already found.
 */
package com.quaderel.app.ui.event.treasurehunt

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.AppTestSupport.Companion.BOB
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import github.nisrulz.qreader.QREader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R

/**
 * The treasure hunt of event 1 (component 17, its intro enabled; Bob has scanned the 10-point
 * "Golden badge", "Hidden map" is worth 25), its intro popup and the treasures popup.
 */
class TreasureHuntJobsTest : EventComponentJobsBase() {

    /**
     * Returns null when the newest dialog is not the intro, so the same check serves to wait for
     * the intro to open and to close.
     */
    private fun introButton(): View? = app.latestDialog()?.findViewById(R.id.treasure_onboarding_ok_button)

    /** Opens the hunt from the side menu the first time: its intro popup shows over it. */
    private fun openWithIntro(email: String = ANNA): MainActivity = openEvent(email = email).also { main ->
        main.navigationManager.expandSideMenu()
        tapText(main.findViewById(R.id.side_menu_recycler_view), "Treasure hunt")
        app.waitUntil("the intro shows") { introButton() != null }
    }

    private fun treasureHunt(email: String = ANNA): MainActivity = openWithIntro(email).also { main ->
        app.click(main, R.id.treasure_onboarding_ok_button)
        waitFor(main, R.id.treasureHuntFragment)
    }

    /** What the simulated camera sees: [text] as a QR code. */
    private fun qrCode(text: String): Bitmap {
        // Encodes the text into a 200x200 bit matrix. Each set bit becomes a black pixel and each
        // clear bit a white one, giving a bitmap that the QR reader can decode.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        return Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 200) for (y in 0 until 200) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    /** Taps the scanner and shows it treasure [id]'s code, as the QR reader sees it. */
    private fun scanTreasure(main: MainActivity, id: Int): Activity {
        // Grants CAMERA to the application before the scanner button is tapped, so the reader
        // activity starts with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.click(main, R.id.treasure_hunt_scanner_button)
        assertEquals(QrReaderActivity::class.java.name, app.startedClass(main))
        // Turns the started intent into a running activity and returns it, so the test can watch
        // whether it finishes.
        val scanner = app.startNext(main)
        // The treasure id is the last segment of the deep link, so ids 1 and 2 point at different
        // treasures.
        QREader.showToCamera(qrCode("https://deeplinks.example/app/20/event/1/treasure_hunt_component/17/$id"))
        return scanner
    }

    @Test
    fun theLeaderboardShowsThePointsAndAScannedTreasureAddsMine() {
        val main = treasureHunt()
        val bob = row(app.view(main, R.id.treasure_hunt_recycler_view), "Bob")
        // BOB's 10 points come from the Golden badge he scanned in the seed data.
        assert(textIn(bob, "10") != null) { "Bob's row shows no 10 points" }

        val scanner = scanTreasure(main, 2)
        // An accepted code finishes the scanner, and returnTo then brings the main activity back
        // so its score can refresh.
        app.waitUntil("the scanner accepts the treasure") { scanner.isFinishing }
        app.returnTo(main, scanner)
        // The expected score is exactly the 25 points of treasure 2, Hidden map.
        app.waitUntil("my points show 25") { app.view<TextView>(main, R.id.treasure_hunt_score_text_view).text.toString() == "25" }
        // single fails if the server lists no treasure with id 2, or more than one.
        val hiddenMap = app.api(ANNA, "events/1/components/17/treasures").asJsonArray.map { it.asJsonObject }.single { it["id"].asInt == 2 }
        assertEquals(true, hiddenMap["scannedByMe"].asBoolean)
    }

    @Test
    fun aTreasureFoundBeforeIsRefusedWithTheServersReason() {
        val main = treasureHunt(BOB)
        val scanner = scanTreasure(main, 1)
        // BOB has already scanned treasure 1, so the server refuses the scan and the scanner shows
        // the server's reason.
        app.waitForText(scanner, "Already found")
        // The scanner is still open after the refusal, unlike the accepted scan that finished it.
        assertFalse(scanner.isFinishing)
    }

    @Test
    fun theIntroShowsOnceWithTheComponentsTitle() {
        val main = openWithIntro()
        app.waitForText(main, "Hunt for treasures")
        app.waitForText(main, "Scan the codes hidden at the venue")
        app.click(main, R.id.treasure_onboarding_ok_button)
        app.waitUntil("the intro closes") { introButton() == null }
        // Leaving for the quiz and coming back re-enters the hunt, where the intro must not show
        // again.
        openComponent(main, "Quiz", R.id.quizFragment)
        openComponent(main, "Treasure hunt", R.id.treasureHuntFragment)
        // Waiting for BOB's row makes sure the fragment has loaded before the intro check, so an
        // intro that opened late would still be caught.
        row(app.view(main, R.id.treasure_hunt_recycler_view), "Bob")
        assertNull(introButton())
    }

    @Test
    fun theLegendListsTheTreasuresAndTheHunt() {
        val main = treasureHunt()
        app.waitUntil("the legend button shows") { app.view<View>(main, R.id.appbar_info_button).isShown }
        app.click(main, R.id.appbar_info_button)
        // The treasures popup is recognised by its OK button in the newest dialog.
        app.waitUntil("the treasures popup shows") { app.latestDialog()?.findViewById<View>(R.id.treasure_prizes_ok_button) != null }
        app.waitForText(main, "Collect points by finding treasures")
        row(app.view(main, R.id.treasure_prizes_recycler_view), "Golden badge")
        row(app.view(main, R.id.treasure_prizes_recycler_view), "Hidden map")
    }
}

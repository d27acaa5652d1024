/*
 * Covers search, the QR scanner, and the filter and sort popups. qrCode() draws text as a 200 by
 * 200 black-and-white QR bitmap, which QREader.showToCamera hands to the scanner. scanner() grants
 * camera permission, starts MainActivity and opens QrReaderActivity from its unauthorized-state
 * button. The popups are opened by navigating with argument bundles, and their choices are read
 * back from the activity-scoped FilterViewModel and SortViewModel.
 */
package com.quaderel.app.jobs

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.AppTestSupport.Companion.DAN
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.common.logging.SortViewModel
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.model.sort.SortItem
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.event.openComponent
import com.quaderel.app.ui.event.openEvent
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import github.nisrulz.qreader.QREader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R

/** Search, QR scanner (an event code opens the event; a code that is no event link is refused), filter popup, sort popup. */
class ToolsJobsTest : JobsTestBase() {

    private fun grantCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    /** What the simulated camera sees: [text] as a QR code. */
    private fun qrCode(text: String): Bitmap {
        // matrix[x, y] is true for a dark module, so each of the 200 by 200 pixels is set black or
        // white to match.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        return Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 200) for (y in 0 until 200) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    private fun scanner(): Pair<Activity, Activity> {
        grantCamera()
        val main = app.launchMain()
        // The QR button on the signed-out main screen opens the scanner.
        app.click(main, R.id.qr_code_unauthorized_button)
        assertEquals(QrReaderActivity::class.java.name, app.startedClass(main))
        return main to app.startNext(main)
    }

    @Test
    fun searchPicksAnEventAndOpensItsDetails() {
        val main = signedInMain(DAN)
        app.click(main, R.id.appbar_search_button)
        assertEquals(SearchActivity::class.java.name, app.startedClass(main))
        val search = app.startNext(main)
        app.type(search, R.id.search_edit_text, "Partners")
        app.waitForText(search, "Partners Day")
        app.clickText(search, "Partners Day")
        // Search finishes with the picked event as its result, and returnTo hands that result to
        // main, which then starts JoinEventActivity.
        app.waitUntil("search returns the pick") { search.isFinishing }
        app.returnTo(main, search)
        app.waitUntil("the event's details open") { app.startedClass(main) == JoinEventActivity::class.java.name }
        // The speakers' search, on the screen event 1's side menu opens, finds its speakers.
        main.openEvent(1)
        main.openComponent("Speakers")
        // flatten joins every row's texts, so any text containing Frank means the speakers list
        // has loaded.
        app.waitUntil("the speakers show") { app.rows(main, R.id.speakers_recycler_view).flatten().any { "Frank" in it } }
        app.view<View>(main, R.id.appbar_search_button).performClick()
        val speakerSearch = app.startNext(main)
        app.type(speakerSearch, R.id.search_edit_text, "Eva")
        app.waitForText(speakerSearch, "Green")
    }

    @Test
    fun scanningAnEventCodeOpensTheEvent() {
        val (main, scanner) = scanner()
        // Text in the event-link form must be accepted, and the scanner then finishes with
        // RESULT_OK.
        QREader.showToCamera(qrCode("https://deeplinks.example/app/20/event/1"))
        app.waitUntil("the scanner returns the code") { scanner.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        app.returnTo(main, scanner)
        // Any destination other than the dashboard counts as the event having opened.
        app.waitUntil("the event opens") { app.destination(main) != R.id.dashboardFragment }
    }

    @Test
    fun aCodeThatIsNoEventLinkIsRefused() {
        val (_, scanner) = scanner()
        // Plain text is no event link, so the scanner shows the invalid-code message and stays
        // open.
        QREader.showToCamera(qrCode("hello"))
        app.waitForText(scanner, scanner.getString(R.string.qr_code_invalid))
        assertFalse(scanner.isFinishing)
    }

    @Test
    fun filterPopupAppliesTheTickedFilters() {
        val main = app.launchMain()
        // Both filters start ticked; tapping Workshops unticks it, so the applied selections read
        // [true, false].
        val items = arrayOf(FilterItem("talks", "Talks", "#1E88E5", true), FilterItem("workshops", "Workshops", "#43A047", true))
        app.navigate(main, R.id.filterDialogFragment, bundleOf("filterItems" to items, "eventColors" to null))
        app.waitForText(main, "Workshops")
        app.clickText(main, "Workshops")
        app.click(main, R.id.filter_apply_button)
        // ViewModelProviders.of(activity) returns the activity-scoped FilterViewModel, and its
        // filtersLiveData must already hold the choices once apply has been tapped.
        val applied = ViewModelProviders.of(main as androidx.fragment.app.FragmentActivity)[FilterViewModel::class.java].filtersLiveData.value!!
        assertEquals(listOf(true, false), applied.map { it.isSelected })
        app.waitUntil("the popup closes") { app.destination(main) == R.id.dashboardFragment }
        // Reopened on the applied filters, an unticked one is dropped by Cancel.
        app.navigate(main, R.id.filterDialogFragment, bundleOf("filterItems" to applied.toTypedArray(), "eventColors" to null))
        app.clickText(main, "Talks")
        app.click(main, R.id.filter_cancel_button)
        // applied is the list read earlier, and after Cancel its selections must still be [true,
        // false] even though Talks was tapped.
        assertEquals(listOf(true, false), applied.map { it.isSelected })
    }

    @Test
    fun sortPopupHandsBackThePickedOrder() {
        val main = app.launchMain()
        // Newest starts selected; after Most popular is picked, it must be the single selected
        // item.
        val items = arrayOf(SortItem("newest", "Newest", true), SortItem("popular", "Most popular"))
        app.navigate(main, R.id.sortDialogFragment, bundleOf("sortItems" to items, "eventColors" to null))
        app.waitForText(main, "Most popular")
        app.clickText(main, "Most popular")
        // The pick alone closes the popup, with no confirm button, as the wait below checks.
        val sorted = ViewModelProviders.of(main as androidx.fragment.app.FragmentActivity)[SortViewModel::class.java].sortItemsLiveData.value!!
        assertEquals("popular", sorted.single { it.isSelected }.id)
        app.waitUntil("the popup closes") { app.destination(main) == R.id.dashboardFragment }
        assertNotEquals(R.id.sortDialogFragment, app.destination(main))
    }
}

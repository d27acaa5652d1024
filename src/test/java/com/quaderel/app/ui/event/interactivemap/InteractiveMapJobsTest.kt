package com.quaderel.app.ui.event.interactivemap

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.quaderel.app.ui.event.EventApp
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragment
import com.quaderel.app.ui.event.openComponent
import com.quaderel.app.ui.event.openEvent
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import com.quaderel.app.ui.event.waitUntil
import com.quaderel.app.ui.widget.interactivemap.InteractiveMapSurfaceView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.letsmanageit.events.R

/** E24: the floor map of event 1; a tapped stand lists its exhibitors, one opens its details. */
@RunWith(RobolectricTestRunner::class)
class InteractiveMapJobsTest {

    private val app = EventApp()

    @After
    fun stop() = app.stop()

    private fun View.surface(): InteractiveMapSurfaceView? = when (this) {
        is InteractiveMapSurfaceView -> this
        is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).surface() }.firstOrNull()
        else -> null
    }

    private fun View.tap(x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun `E24 a tapped stand lists its exhibitors and one opens`() = with(app) {
        activity.openEvent(1)
        activity.openComponent("Map")
        val view = activity.waitForScreen<InteractiveMapFragment>().requireView()
        waitUntil("the stand drawn") { view.surface()?.figuresBehaviourSubject?.value?.any { it.locationName == "Initech stand" } == true }
        val stand = view.surface()!!.figuresBehaviourSubject.value!!.first { it.locationName == "Initech stand" }.rect
        view.surface()!!.tap(stand.centerX(), stand.centerY())
        view.findViewById<View>(R.id.interactive_map_bottom_sheet_dialog).waitForText("Initech stand")
        view.findViewById<View>(R.id.im_bottom_sheet_recycler_view).clickText("Initech")
        activity.waitForScreen<ExhibitorDetailsFragment>().requireView().waitForText("Initech shows its products.")
        Unit
    }
}

/*
 * Taps a stand on the floor map of event 1 and follows it to an exhibitor's details. surface()
 * searches the view tree depth-first for the map's surface view, and tap() sends that view a down
 * event and an up event at one point. The stand's rectangle is taken from the figures the surface
 * publishes, so the tap lands at the stand's centre.
 */
package com.quaderel.app.ui.event.interactivemap

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.event.clickText
import com.quaderel.app.ui.event.waitForText
import com.quaderel.app.ui.widget.interactivemap.InteractiveMapSurfaceView
import org.junit.Test
import pl.letsmanageit.events.R

/** The floor map of event 1; a tapped stand lists its exhibitors, one opens its details. */
class InteractiveMapJobsTest : EventComponentJobsBase() {

    private fun View.surface(): InteractiveMapSurfaceView? = when (this) {
        is InteractiveMapSurfaceView -> this
        is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).surface() }.firstOrNull()
        else -> null
    }

    private fun View.tap(x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // The up event is stamped 50 ms after the down event at the same point, so the pair reads
        // as a short tap, not a drag.
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun `a tapped stand lists its exhibitors and one opens`() {
        val main = component("Map", R.id.interactiveMapFragment)
        val view = app.fragment(main)!!.requireView()
        // The surface is looked up again on each poll, since its figures may appear only after the
        // fragment's view exists.
        app.waitUntil("the stand drawn") { view.surface()?.figuresBehaviourSubject?.value?.any { it.locationName == "Initech stand" } == true }
        val stand = view.surface()!!.figuresBehaviourSubject.value!!.first { it.locationName == "Initech stand" }.rect
        view.surface()!!.tap(stand.centerX(), stand.centerY())
        // The bottom sheet naming the stand shows that the tap hit the right figure; its list then
        // offers the stand's exhibitors.
        view.findViewById<View>(R.id.interactive_map_bottom_sheet_dialog).waitForText("Initech stand")
        view.findViewById<View>(R.id.im_bottom_sheet_recycler_view).clickText("Initech")
        waitFor(main, R.id.exhibitorDetailsFragment)
        app.fragment(main)!!.requireView().waitForText("Initech shows its products.")
    }
}

/*
 * Sets the elevation of targetAppBarLayout according to how far the reporting AppBarLayout has
 * collapsed. The elevation scales from zero up to targetElevation, and it returns to zero when the
 * offset is zero. targetAppBarLayout need not be the layout that reports the offset.
 */
package com.quaderel.app.ui.widget.meetingappbar

import com.google.android.material.appbar.AppBarLayout
import com.quaderel.app.extension.dpToPx
import kotlin.math.abs

/**
 * Show/hide view elevation - depend on AppBarLayout offset change.
 */
class AppBarElevationOffsetListener(
    private val targetAppBarLayout: AppBarLayout
) : AppBarLayout.OnOffsetChangedListener {

    private val targetElevation = dpToPx(4f)

    //region Interface implementation - AppBarLayout.OnOffsetChangedListener

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val absOffset = abs(offset)

        if (absOffset > 0) {
            val fullDelta = appBarLayout.totalScrollRange - absOffset
            // Example: a scroll range of 200, a height of 200 and an offset of -150 give a
            // fullDelta of 50 and a percentage of 0.75. A negative result is skipped and the
            // previous elevation stays.
            val currentDeltaPercentage =
                1 - (fullDelta.toFloat() / targetAppBarLayout.height.toFloat())
            val elevation = targetElevation * (currentDeltaPercentage)

            if (elevation >= 0) {
                targetAppBarLayout.elevation = elevation
            }
        } else {
            targetAppBarLayout.elevation = 0f
        }
    }

    //endregion
}

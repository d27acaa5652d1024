package com.quaderel.app.common.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Turns horizontal flings into swipe callbacks: a fling to the left is onSwipeLeft, to the right
 * onSwipeRight. Mostly vertical or short flings are ignored.
 */
abstract class SimpleGestureListener : GestureDetector.SimpleOnGestureListener() {

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    /** True, so the detector goes on to report the fling of this gesture. */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val start = e1 ?: return false
        val distanceX = e2.x - start.x
        val distanceY = e2.y - start.y
        if (abs(distanceX) <= abs(distanceY) ||
            abs(distanceX) < SWIPE_DISTANCE_THRESHOLD ||
            abs(velocityX) < SWIPE_VELOCITY_THRESHOLD
        ) {
            return false
        }
        if (distanceX < 0) onSwipeLeft() else onSwipeRight()
        return true
    }

    private companion object {
        const val SWIPE_DISTANCE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}

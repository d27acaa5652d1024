package com.quaderel.app.extension

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

private const val EXPAND_DURATION_MS = 300L

/**
 * Grows the view from a line through its centre to its full height; the dialogs call it once the
 * view has a measured height.
 */
fun View.expandFromCenter() {
    pivotY = measuredHeight / 2f
    scaleY = 0f
    animate().scaleY(1f).setDuration(EXPAND_DURATION_MS).setInterpolator(DecelerateInterpolator()).start()
}

fun View.animateExpandCenter() = expandFromCenter()

fun onHeightMeasured(view: View) = view.expandFromCenter()

/**
 * Runs block once, on the first layout pass that gives the view a size.
 */
inline fun <T : View> T.afterMeasured(crossinline block: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        }
    })
}

/*
 * Requests focus on a view once layout has given it a nonzero size, then unregisters itself so
 * later layout passes do nothing.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import android.view.View
import android.view.ViewTreeObserver
import com.rengwuxian.materialedittext.MaterialEditText

/**
 * The view must be a MaterialEditText, or the cast below throws.
 */
class FocusOnMeasureListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {

    private var actionInvoked: Boolean = false

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {

            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // Guards against a second focus request if this listener runs again.
            if (!actionInvoked) {
                actionInvoked = true
                (view as MaterialEditText).requestFocus()
            }
        }
    }
}

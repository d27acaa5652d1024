package com.quaderel.app.ui.widget.dialog

import android.view.MotionEvent
import android.view.View

/**
 * Custom touch listener to pass the MotionEvent to the parameter "rootViewTouchHandler"
 */
internal class RootTouchListener(
    private val rootViewTouchHandler: (view: View, motionEvent: MotionEvent) -> Boolean
) : View.OnTouchListener {
    /**
     * The handler's result is returned unchanged; true consumes the touch.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return rootViewTouchHandler(view, motionEvent)
    }
}

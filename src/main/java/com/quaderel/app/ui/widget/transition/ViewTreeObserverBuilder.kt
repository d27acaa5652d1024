/*
 * Runs an action once after the next global layout pass of a view, so code that needs measured
 * sizes can read them.
 */
package com.quaderel.app.ui.widget.transition

import android.view.View
import android.view.ViewTreeObserver

object ViewTreeObserverBuilder {

    fun build(animatedView: View, action: () -> Unit) {
        val viewTreeObserver = animatedView.viewTreeObserver
        // If the observer is no longer alive, no listener is added and the action never runs.
        if (viewTreeObserver.isAlive) {
            addOnGlobalLayoutListener(
                viewTreeObserver,
                animatedView,
                action
            )
        }
    }

    private fun addOnGlobalLayoutListener(
        observer: ViewTreeObserver,
        view: View,
        action: () -> Unit
    ) {
        // One-shot listener: removes itself before running the action
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The observer is looked up again because the one captured at registration may no
                // longer be alive.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action.invoke()
            }
        })
    }
}

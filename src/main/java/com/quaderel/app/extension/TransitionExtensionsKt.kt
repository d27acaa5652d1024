/*
 * Adds a one-shot end listener to a Transition and returns the Transition for chaining.
 */
package com.quaderel.app.extension

import androidx.transition.Transition

fun Transition.doOnEnd(onEndCallback: () -> Unit): Transition {
    return this.addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            onEndCallback.invoke()
            // The listener removes itself after running, so a reused transition does not repeat
            // the callback.
            transition.removeListener(this)
        }

        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {}
    })
}

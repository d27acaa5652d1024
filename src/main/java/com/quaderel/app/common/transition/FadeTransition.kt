package com.quaderel.app.common.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

/**
 * Fades every target view from fromAlpha to toAlpha, whatever its alpha was before (e.g. 0 to 1
 * as a screen's content comes in behind its shared elements).
 */
class FadeTransition(
    private val fromAlpha: Float,
    private val toAlpha: Float,
    private val timeInterpolator: TimeInterpolator
) : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) {
        transitionValues.values[PROPERTY_ALPHA] = fromAlpha
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values[PROPERTY_ALPHA] = toAlpha
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        val view = endValues?.view ?: startValues?.view ?: return null
        return ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha).apply {
            interpolator = timeInterpolator
        }
    }

    private companion object {
        const val PROPERTY_ALPHA = "quaderel:fadeTransition:alpha"
    }
}

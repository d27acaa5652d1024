/*
 * Builds a 300 ms accelerating fade-in or fade-out animator from XML animator resources, picked by
 * the appearing flag; build loads the resource and then overrides its duration and interpolator.
 */
package com.quaderel.app.ui.widget.transition

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import pl.letsmanageit.events.R

object FadeAnimatorBuilder {

    private const val ANIM_DURATION_MILLIS = 300L

    fun build(animatedView: View, isAppearing: Boolean): Animator {
        val animator = getFadeAnimation(isAppearing, animatedView)
        animator.duration = ANIM_DURATION_MILLIS
        animator.interpolator = AccelerateInterpolator()
        return animator
    }

    /**
     * The view supplies only the context: loadAnimator sets no target, so the caller must attach
     * the animator to a view.
     */
    private fun getFadeAnimation(isAppearing: Boolean, view: View): Animator {
        return if (isAppearing) {
            AnimatorInflater.loadAnimator(
                view.context,
                R.animator.fade_in_animation
            )
        } else {
            AnimatorInflater.loadAnimator(
                view.context,
                R.animator.fade_out_animation
            )
        }
    }
}

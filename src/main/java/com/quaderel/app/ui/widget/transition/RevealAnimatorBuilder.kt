/*
 * Builds a 300 ms accelerating circular reveal or hide for a view. The view is clipped to a circle
 * around the given center, and the circle's radius runs between zero and the view's larger side.
 */
package com.quaderel.app.ui.widget.transition

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import kotlin.math.max

object RevealAnimatorBuilder {

    private const val ANIM_DURATION_MILLIS = 300L

    fun build(animatedView: View, centerX: Int, centerY: Int, isGrowing: Boolean): Animator {
        // The radius comes from the current size, so a 400x300 view gives 400. Before layout both
        // sides are 0, so the circle stays at radius 0.
        val animator = createRevealAnimation(
            isGrowing,
            animatedView,
            centerX,
            centerY,
            max(animatedView.width, animatedView.height).toFloat()
        )
        animator.duration = ANIM_DURATION_MILLIS
        animator.interpolator = AccelerateInterpolator()
        return animator
    }

    private fun createRevealAnimation(
        isGrowing: Boolean,
        view: View,
        centerX: Int,
        centerY: Int,
        finalRadius: Float
    ): Animator = if (isGrowing) {
        ViewAnimationUtils.createCircularReveal(
            view,
            centerX,
            centerY,
            0f,
            finalRadius
        )
    } else {
        ViewAnimationUtils.createCircularReveal(
            view,
            centerX,
            centerY,
            finalRadius,
            0f
        )
    }

}

/*
 * Builds a 300 ms accelerating translationY animation that slides a view between its final offset
 * and an edge offset chosen by direction and the appearing flag.
 */
package com.quaderel.app.ui.widget.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

object SlideAnimatorBuilder {

    private const val ANIM_DURATION_MILLIS = 300L

    fun build(
        animatedView: View,
        finalYPosition: Float,
        bottomDirection: Boolean,
        isAppearing: Boolean
    ): Animator {
        val animator = getSlideAnimation(
            animatedView,
            finalYPosition,
            bottomDirection,
            isAppearing
        )
        animator.duration = ANIM_DURATION_MILLIS
        animator.interpolator = AccelerateInterpolator()
        return animator
    }

    private fun getSlideAnimation(
        view: View,
        yFinalPosition: Float,
        bottomDirection: Boolean,
        isAppearing: Boolean
    ): Animator {
        val startY: Float
        var endY: Float

        // The edge offset is the view's own height for the bottom direction and 0 for the top. For
        // example, with height 200 and bottom direction, appearing goes from 200 to finalY and
        // disappearing goes from finalY to 200.
        val height = view.height.toFloat()

        // Appearing slides from the edge to the final position, disappearing slides back to the edge
        startY = if (isAppearing) {
            if (bottomDirection) {
                height
            } else {
                0f
            }
        } else {
            yFinalPosition
        }

        endY = yFinalPosition

        if (!isAppearing) {
            endY = if (bottomDirection) {
                height
            } else {
                0f
            }
        }

        // Values are translation offsets from the laid-out position, not absolute coordinates, so
        // 0 means the view's layout position.
        return ObjectAnimator.ofFloat(
            view,
            "translationY",
            startY,
            endY
        )
    }
}

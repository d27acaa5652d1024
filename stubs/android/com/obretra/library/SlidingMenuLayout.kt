// Stand-in for the sliding-menu library's layout: holds the menu and, over it, the content, which
// moves aside (and is transformed) as the menu opens, by drag or by call.
package com.obretra.library

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.obretra.library.gravity.SlideGravity
import com.obretra.library.transform.BaseTransformation
import kotlin.math.abs

class SlidingMenuLayout(context: Context) : FrameLayout(context), SlidingNavigation {
    private lateinit var menuView: View
    private lateinit var rootView: View
    private lateinit var gravity: SlideGravity
    private lateinit var transformation: BaseTransformation
    private var dragDistance = 0f
    private var contentClickable = true
    private var locked = false
    private var progress = 0f
    private var animator: ValueAnimator? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val edge = 32 * resources.displayMetrics.density
    private var downX = 0f
    private var downProgress = 0f
    private var dragging = false

    internal fun setup(menu: View, root: View, gravity: SlideGravity, dragDistance: Float, transformation: BaseTransformation, contentClickable: Boolean) {
        menuView = menu
        rootView = root
        this.gravity = gravity
        this.dragDistance = dragDistance
        this.transformation = transformation
        this.contentClickable = contentClickable
        addView(menu)
        addView(root)
        setProgress(0f)
    }

    override fun isMenuOpened() = progress == 1f

    override fun isMenuLocked() = locked

    override fun setMenuLocked(locked: Boolean) {
        this.locked = locked
    }

    override fun openMenu(animated: Boolean) = moveTo(1f, animated)

    override fun closeMenu(animated: Boolean) = moveTo(0f, animated)

    private fun moveTo(target: Float, animated: Boolean) {
        animator?.cancel()
        if (!animated) return setProgress(target)
        animator = ValueAnimator.ofFloat(progress, target).apply {
            duration = 200
            addUpdateListener { setProgress(it.animatedValue as Float) }
            start()
        }
    }

    private fun setProgress(value: Float) {
        progress = value
        menuView.visibility = if (value == 0f) INVISIBLE else VISIBLE
        rootView.translationX = gravity.sign * dragDistance * value
        transformation.transform(value, rootView)
    }

    /** Where x is on the content, as moved aside. */
    private fun onContent(x: Float) = x >= rootView.left + rootView.translationX && x < rootView.right + rootView.translationX

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downProgress = progress
                dragging = false
                return progress > 0f && !contentClickable && onContent(event.x)
            }
            MotionEvent.ACTION_MOVE -> {
                val fromEdge = if (gravity == SlideGravity.LEFT) downX < edge else downX > width - edge
                dragging = !locked && abs(event.x - downX) > touchSlop && (progress > 0f || fromEdge)
                return dragging
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (dragging) {
                setProgress((downProgress + gravity.sign * (event.x - downX) / dragDistance).coerceIn(0f, 1f))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) moveTo(if (progress > 0.5f) 1f else 0f, true) else if (progress > 0f) closeMenu()
                dragging = false
            }
        }
        return true
    }

    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable("super", super.onSaveInstanceState())
        putBoolean("opened", progress > 0.5f)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as Bundle
        super.onRestoreInstanceState(bundle.getParcelable("super"))
        setProgress(if (bundle.getBoolean("opened")) 1f else 0f)
    }
}

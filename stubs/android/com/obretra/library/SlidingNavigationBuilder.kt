// Stand-in for the sliding-menu library's builder: puts a menu beneath an activity's content.
package com.obretra.library

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obretra.library.gravity.SlideGravity
import com.obretra.library.transform.BaseTransformation
import com.obretra.library.transform.CompositeTransformation
import com.obretra.library.transform.ElevationTransformation
import com.obretra.library.transform.ScaleTransformation
import com.obretra.library.transform.YTranslationTransformation
import pl.letsmanageit.events.R

class SlidingNavigationBuilder(private val activity: Activity) {
    private val density = activity.resources.displayMetrics.density
    private var menuLayout = 0
    private var gravity = SlideGravity.LEFT
    private var dragDistance = 180 * density
    private var menuOpened = false
    private var menuLocked = false
    private var contentClickable = true
    private var savedState: Bundle? = null
    private val transformations = mutableListOf<BaseTransformation>()

    fun withMenuLayout(layout: Int) = apply { menuLayout = layout }
    fun withGravity(gravity: SlideGravity) = apply { this.gravity = gravity }
    fun withDragDistance(dp: Int) = apply { dragDistance = dp * density }
    fun withMenuOpened(opened: Boolean) = apply { menuOpened = opened }
    fun withMenuLocked(locked: Boolean) = apply { menuLocked = locked }

    /** When false, a tap on the content of an opened menu closes the menu. */
    fun withContentClickableWhenMenuOpened(clickable: Boolean) = apply { contentClickable = clickable }

    /** With a saved state the menu comes back as it was, not as withMenuOpened says. */
    fun withSavedState(state: Bundle?) = apply { savedState = state }
    fun withRootViewScale(scale: Float) = apply { transformations.add(ScaleTransformation(scale)) }
    fun withRootViewElevation(dp: Int) = apply { transformations.add(ElevationTransformation(dp * density)) }
    fun withRootViewYTranslation(dp: Int) = apply { transformations.add(YTranslationTransformation(dp * density)) }

    /** Moves the activity's content into a SlidingMenuLayout, over the inflated menu. */
    fun inject(): SlidingNavigation {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val root = content.getChildAt(0)
        content.removeView(root)
        val layout = SlidingMenuLayout(activity)
        layout.id = R.id.sliding_menu_root_layout
        val menu = LayoutInflater.from(activity).inflate(menuLayout, layout, false)
        layout.setup(menu, root, gravity, dragDistance, CompositeTransformation(transformations), contentClickable)
        layout.setMenuLocked(menuLocked)
        content.addView(layout)
        if (savedState == null && menuOpened) layout.openMenu(false)
        return layout
    }
}

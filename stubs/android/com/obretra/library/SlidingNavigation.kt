// Stand-in for the sliding-menu library's SlidingNavigation: a side menu beneath the activity's
// content, opened by moving the content aside.
package com.obretra.library

interface SlidingNavigation {
    fun isMenuOpened(): Boolean

    fun isMenuLocked(): Boolean

    /** A locked menu can't be dragged open or closed by the user. */
    fun setMenuLocked(locked: Boolean)

    fun openMenu(animated: Boolean = true)

    fun closeMenu(animated: Boolean = true)
}

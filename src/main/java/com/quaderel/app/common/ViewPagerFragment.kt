package com.quaderel.app.common

import androidx.fragment.app.Fragment

/**
 * A page of a ViewPager: told when it becomes the page the user sees (onVisible) and when it
 * stops being it (onInVisible), including when the host pauses.
 */
abstract class ViewPagerFragment : Fragment() {

    protected var isPageVisible = false
        private set

    fun isFragmentVisible(): Boolean = isPageVisible

    abstract fun onVisible()

    abstract fun onInVisible()

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) updateVisibility(isVisibleToUser)
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        updateVisibility(userVisibleHint)
    }

    override fun onPause() {
        super.onPause()
        updateVisibility(false)
    }

    private fun updateVisibility(visible: Boolean) {
        if (visible == isPageVisible) return
        isPageVisible = visible
        if (visible) onVisible() else onInVisible()
    }
}

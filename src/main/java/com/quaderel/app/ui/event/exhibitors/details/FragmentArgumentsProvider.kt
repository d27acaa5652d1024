/*
 * Function object that returns the fragment's arguments bundle on each call and fails fast when
 * none are set.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    /**
     * Call this only after arguments are attached to the fragment. A null bundle throws
     * IllegalStateException naming the fragment.
     */
    private fun getNavArguments(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    override fun invoke(): Bundle {
        return getNavArguments()
    }
}

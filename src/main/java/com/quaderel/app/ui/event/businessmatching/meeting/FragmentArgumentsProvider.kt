/*
 * Supplies a fragment's arguments bundle on demand as a function value, and throws rather than
 * returning null when the fragment has no arguments.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

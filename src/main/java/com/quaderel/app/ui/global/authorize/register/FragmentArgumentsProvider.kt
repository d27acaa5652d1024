/*
 * Reads a fragment's arguments bundle when called, exposed as a no-argument function.
 */
package com.quaderel.app.ui.global.authorize.register

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle {
        return getFragmentArguments()
    }

    fun getFragmentArguments(): Bundle {
        // Missing arguments throw IllegalStateException naming the fragment.
        return checkNotNull(fragment.arguments) {
            "Fragment $fragment has null arguments"
        }
    }

}

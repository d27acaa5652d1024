/*
 * Hands back the wrapped fragment's argument Bundle on each call, reading it fresh every time.
 */
package com.quaderel.app.ui.global.dashboard

import android.os.Bundle
import androidx.fragment.app.Fragment

class DashboardFragmentNavArgsProvider(private val fragment: Fragment) : Function0<Bundle> {

    override fun invoke(): Bundle {
        // Missing arguments fail right here with the fragment named, rather than silently yielding
        // an empty Bundle.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

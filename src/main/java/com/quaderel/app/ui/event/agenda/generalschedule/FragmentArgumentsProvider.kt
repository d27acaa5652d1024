/*
 * Returns the fragment's argument Bundle, read again on every call, and throws
 * IllegalStateException when the fragment has none.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider<T: Fragment>(private val fragment: T): () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

/*
 * Maps a count to true only above zero, so 0 and negatives give false.
 */
package com.quaderel.data.storage.agenda

import androidx.arch.core.util.Function

internal object PositiveCountPredicate : Function<Int, Boolean> {
    override fun apply(input: Int): Boolean {
        return isPositive(input)
    }

    private fun isPositive(count: Int): Boolean {
        return count > 0
    }
}

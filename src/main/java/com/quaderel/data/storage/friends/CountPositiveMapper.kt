/*
 * Maps a count to true only when it is above zero, so zero or negatives give false.
 */
package com.quaderel.data.storage.friends

import androidx.arch.core.util.Function

object CountPositiveMapper : Function<Int, Boolean> {

    override fun apply(count: Int) = count > 0
}

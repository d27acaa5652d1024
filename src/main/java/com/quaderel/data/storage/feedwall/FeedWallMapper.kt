package com.quaderel.data.storage.feedwall

import androidx.arch.core.util.Function

/**
 * Wraps a Kotlin lambda so it can be passed where an arch Function is expected.
 */
internal class FeedWallMapper<I, O>(private val transform: (I) -> O) : Function<I, O> {

    /**
     * Forwards each input straight to transform; nothing is cached or checked.
     */
    override fun apply(input: I): O {
        return transform(input)
    }

}

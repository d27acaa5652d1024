package com.quaderel.data.storage.feedwall

import androidx.a.a.c.a_2

/**
 * Wraps a Kotlin lambda so it can be passed where a_2 is expected.
 */
internal class FeedWallMapper<I, O>(private val transform: (I) -> O) : a_2<I, O> {

    /**
     * Forwards each input straight to transform; nothing is cached or checked.
     */
    override fun a(input: I): O {
        return transform(input)
    }

}

package com.quaderel.data.storage.inbox

import io.reactivex.b.f

/**
 * Adapts a Kotlin function to the io.reactivex.b.f interface.
 */
internal class InboxFunction<I, O>(private val transform: (I) -> O) : f<I, O> {

    /**
     * Pure pass-through; any exception from transform reaches the caller unchanged.
     */
    override fun b(input: I): O {
        return transform(input)
    }

}

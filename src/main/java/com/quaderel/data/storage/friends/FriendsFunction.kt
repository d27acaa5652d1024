package com.quaderel.data.storage.friends

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to the RxJava Function interface.
 */
internal class FriendsFunction<I, O>(private val transform: (I) -> O) : Function<I, O> {

    /**
     * Pure pass-through; any exception from transform reaches the caller unchanged.
     */
    override fun apply(input: I): O {
        return transform(input)
    }

}

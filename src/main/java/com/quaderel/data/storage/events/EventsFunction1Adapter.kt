package com.quaderel.data.storage.events

import io.reactivex.functions.Function

/**
 * Wraps a Kotlin function as an RxJava [Function].
 */
class EventsFunction1Adapter<T : Any, R : Any>(private val function: (T) -> R) : Function<T, R> {
    /**
     * Delegates to the wrapped lambda so Kotlin functions can feed RxJava operators.
     */
    override fun apply(t: T): R {
        return function(t)
    }
}
